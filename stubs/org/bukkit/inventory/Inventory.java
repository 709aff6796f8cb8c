/* Stand-in for the Bukkit API, which no registry here serves: only what this plug-in and the example server call. */
package org.bukkit.inventory;

public interface Inventory {
	InventoryHolder getHolder();
}
