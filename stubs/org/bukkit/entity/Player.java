/* Stand-in for the Bukkit API, which no registry here serves: only what this plug-in and the example server call. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface Player extends CommandSender {
	String getName();

	Location getLocation();

	boolean hasPermission(String name);

	InventoryView openWorkbench(Location location, boolean force);

	InventoryView openInventory(Inventory inventory);
}
