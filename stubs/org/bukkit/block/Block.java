/* Stand-in for the Bukkit API, which no registry here serves: only what this plug-in and the example server call. */
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	Material getType();

	void setType(Material type);

	BlockState getState();
}
