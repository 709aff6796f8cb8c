/* Stand-in for the Bukkit API, which no registry here serves: only what this plug-in and the example server call. */
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public interface Chest extends BlockState, InventoryHolder {
	/** The chest's 27 slots, or the 54 of the double chest it is a half of. */
	Inventory getInventory();
}
