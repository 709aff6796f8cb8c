/* Stand-in for the Bukkit API, which no registry here serves: only what this plug-in and the example server call. */
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
	String getName();

	Block getBlockAt(int x, int y, int z);

	Block getBlockAt(Location location);
}
