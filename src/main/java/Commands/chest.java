/*
 * Opens a remote chest's inventory for the player who runs the command. With no argument it opens
 * the sender's own chest; with one argument it opens the chest of another online player. The
 * world, the block coordinates and a double-chest flag are read from plugin config keys under the
 * owner's name, as written by the set-chest command. The world must be loaded and the block must
 * still be a chest before anything opens. Console senders only get a refusal message.
 */
package Commands;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.block.DoubleChest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;

public class chest {
	/**
	 * The command-name test lets a shared dispatcher pass every command here; any other name falls
	 * through and does nothing.
	 */
	public static void onchest(CommandSender sender, Command cmd, String label, String[] args, Plugin plugin) {
		if(cmd.getName().equalsIgnoreCase("chest")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(args.length == 0) {
					if(player.hasPermission("mobilecraft.chest")) {
						// A missing world key is the only test for "no chest set"; missing x, y or
						// z keys would quietly read as 0 through getInt.
						if(plugin.getConfig().getString(player.getName() + ".chest.world")==null) {
							player.sendMessage("§cCould not detect your private Remote-Chest! Set it by using /setchest");
						} else {
							String world = plugin.getConfig().getString(player.getName() + ".chest.world");
							int x = plugin.getConfig().getInt(player.getName() + ".chest.x");
							int y = plugin.getConfig().getInt(player.getName() + ".chest.y");
							int z = plugin.getConfig().getInt(player.getName() + ".chest.z");
							boolean isdoublechest = plugin.getConfig().getBoolean(player.getName() + ".chest.isdouble");
							Location loc = null;
							try {
								// Bukkit.getWorld returns null for a world that isn't loaded, and
								// requireNonNull turns that into an exception, so the catch
								// reports an unloaded world the same way as an unset chest.
								loc = new Location(Objects.requireNonNull(Bukkit.getWorld(world)), x, y, z);
							} catch (Exception ex) {
								player.sendMessage("§cCould not detect your private Remote-Chest! Set it by using /setchest");
								return;
							}
							// The type check guards the Chest casts below, because the stored
							// block may have been broken or replaced since it was recorded.
							if(loc.getWorld().getBlockAt(loc).getType() == Material.CHEST) {
								if(isdoublechest == false) {
									Chest chestState = (Chest) loc.getWorld().getBlockAt(loc).getState();
									Inventory inventory = chestState.getInventory();
									player.openInventory(inventory);
								} else {
									Chest chestState = (Chest) loc.getWorld().getBlockAt(loc).getState();
									// A chest joined to a neighbour has a DoubleChest as its
									// inventory holder, and that holder's inventory spans both
									// halves.
									InventoryHolder holder = chestState.getInventory().getHolder();
									if( holder instanceof DoubleChest) {
										DoubleChest doubleChest = (DoubleChest) holder;
										player.openInventory(doubleChest.getInventory());
									} else {
										// The stored flag said double but the holder is a single
										// chest, for example because the neighbour was removed, so
										// the single inventory is opened instead.
										Chest chestState2 = (Chest) loc.getWorld().getBlockAt(loc).getState();
										Inventory inventory2 = chestState2.getInventory();
										player.openInventory(inventory2);
									}
								} 
							} else {
								player.sendMessage("§cYour private chest doesn't exist any more");
								return;
							}
						}
					} else {
						player.sendMessage("§cYou don't have the permission to do that!");
					}
				} else if(args.length == 1) {
					// The target only has to be online; the config is then read with args[0]
					// exactly as typed, so it must match the case of the name stored when that
					// player set the chest.
					if(player.hasPermission("mobilecraft.chest.other")) {
						if(Bukkit.getPlayer(args[0]) == null) {
							player.sendMessage("§cThe selected player isn't online!");
							return;
						} else {
							if(plugin.getConfig().getString(args[0] + ".chest.world")==null) {
								player.sendMessage("§cThe selected player doesn't own a private chest!");
							} else {
								String world = plugin.getConfig().getString(args[0] + ".chest.world");
								int x = plugin.getConfig().getInt(args[0] + ".chest.x");
								int y = plugin.getConfig().getInt(args[0] + ".chest.y");
								int z = plugin.getConfig().getInt(args[0] + ".chest.z");
								boolean isdoublechest = plugin.getConfig().getBoolean(args[0] + ".chest.isdouble");
								Location loc = null;
								try {
									loc = new Location(Objects.requireNonNull(Bukkit.getWorld(world)), x, y, z);
								} catch (Exception ex) {
									player.sendMessage("§cThe selected player doesn't own a private chest!");
									return;
								}
								if(loc.getWorld().getBlockAt(loc).getType() == Material.CHEST) {
									if(isdoublechest == false) {
										Chest chestState = (Chest) loc.getWorld().getBlockAt(loc).getState();
										Inventory inventory = chestState.getInventory();
										player.openInventory(inventory);
										player.sendMessage("§aChest of " + args[0] + " opened");
									} else {
										Chest chestState = (Chest) loc.getWorld().getBlockAt(loc).getState();
										InventoryHolder holder = chestState.getInventory().getHolder();
										if( holder instanceof DoubleChest) {
											DoubleChest doubleChest = (DoubleChest) holder;
											player.openInventory(doubleChest.getInventory());
										} else {
											Chest chestState2 = (Chest) loc.getWorld().getBlockAt(loc).getState();
											Inventory inventory2 = chestState2.getInventory();
											player.openInventory(inventory2);
										}
									}
								} else {
									player.sendMessage("§cThe chest of the selected player doesn't exist any more");
								}
							}
						}
					}
				}
			} else {
				sender.sendMessage("Only a player can use that command!");
			}
		}
	}
}
