/*
 * Opens the remote furnace stored for a player, following the same two forms as the chest command:
 * the sender's own furnace with no argument, or another online player's with one. World and block
 * coordinates come from the config keys under the owner's name, as written by the set-furnace
 * command. The world must be loaded and the block must still be a furnace; more than one argument
 * prints usage.
 */
package Commands;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Furnace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;

public class furnace {
	public static void onfurnace(CommandSender sender, Command cmd, String label, String[] args, Plugin plugin) {
		if(cmd.getName().equalsIgnoreCase("furnace")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(args.length == 0) {
					if(player.hasPermission("mobilecraft.furnace")) {
						// Only the world key decides whether a furnace was set; absent coordinates
						// would read as 0.
						if(plugin.getConfig().getString(player.getName() + ".furnace.world")==null) {
							player.sendMessage("§cCould not detect your private Remote-Furnace! Set it by using /setfurnace");
						} else {
							String world = plugin.getConfig().getString(player.getName() + ".furnace.world");
							int x = plugin.getConfig().getInt(player.getName() + ".furnace.x");
							int y = plugin.getConfig().getInt(player.getName() + ".furnace.y");
							int z = plugin.getConfig().getInt(player.getName() + ".furnace.z");
							Location loc = null;
							try {
								// An unloaded or unknown world makes getWorld return null, and
								// requireNonNull turns that into an exception that the catch
								// reports as an unset furnace.
								loc = new Location(Objects.requireNonNull(Bukkit.getWorld(world)), x, y, z);
							} catch (Exception ex) {
								player.sendMessage("§cCould not detect your private Remote-Furnace! Set it by using /setfurnace");
								return;
							}
							// A lit furnace is a separate Material, so both types are accepted;
							// both carry a Furnace block state, so the cast below holds.
							if(loc.getWorld().getBlockAt(loc).getType() == Material.FURNACE || loc.getWorld().getBlockAt(loc).getType() == Material.BURNING_FURNACE) {
								Furnace furnaceState = (Furnace) loc.getWorld().getBlockAt(loc).getState();
								Inventory inventory = furnaceState.getInventory();
								player.openInventory(inventory);
							} else {
								player.sendMessage("§cYour private furnace doesn't exist any more");
								return;
							}
						}
					} else {
						player.sendMessage("§cYou don't have the permission to do that!");
					}
				} else if(args.length == 1) {
					// Config keys are built from args[0] as typed, not from the matched online
					// player's name.
					if(player.hasPermission("mobilecraft.furnace.other")) {
						if(Bukkit.getPlayer(args[0]) == null) {
							player.sendMessage("§cThe selected player isn't online!");
							return;
						} else {
							if(plugin.getConfig().getString(args[0] + ".furnace.world")==null) {
								player.sendMessage("§cThe selected player doesn't own a private furnace!");
								return;
							} else {
								String world = plugin.getConfig().getString(args[0] + ".furnace.world");
								int x = plugin.getConfig().getInt(args[0] + ".furnace.x");
								int y = plugin.getConfig().getInt(args[0] + ".furnace.y");
								int z = plugin.getConfig().getInt(args[0] + ".furnace.z");
								Location loc = null;
								try {
									loc = new Location(Objects.requireNonNull(Bukkit.getWorld(world)), x, y, z);
								} catch (Exception ex) {
									player.sendMessage("§cThe selected player doesn't own a private furnace!");
									return;
								}
								// This is the same lit-or-unlit test, re-checked at open time
								// because the block may have changed since it was stored.
								if(loc.getWorld().getBlockAt(loc).getType() == Material.FURNACE || loc.getWorld().getBlockAt(loc).getType() == Material.BURNING_FURNACE) {
									Furnace furnaceState = (Furnace) loc.getWorld().getBlockAt(loc).getState();
									Inventory inventory = furnaceState.getInventory();
									player.openInventory(inventory);
									player.sendMessage("§aFurnace of " + args[0] + " opened!");
								} else {
									player.sendMessage("§cThe fornace of the selected player doesn't exist any more");
									return;
								}
							}
						}
					}
				} else {
					player.sendMessage("§cUsage: /furnace");
				}
			} else {
				sender.sendMessage("Only a player can use that command!");
			}
		}
	}
}
