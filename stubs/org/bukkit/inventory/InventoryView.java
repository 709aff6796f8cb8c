/* Stand-in for the Bukkit API, which no registry here serves: only what this plug-in and the example server call. */
package org.bukkit.inventory;

/** What a player has open; kept for the methods' signatures, nothing here reads it. */
public abstract class InventoryView {
}
