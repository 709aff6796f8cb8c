/* Stand-in for the Bukkit API, which no registry here serves: only what this plug-in and the example server call. */
package org.bukkit;

import org.bukkit.entity.Player;

public interface Server {
	/** The online player of that name, ignoring case, or null. */
	Player getPlayer(String name);

	/** The loaded world of that name, or null. */
	World getWorld(String name);
}
