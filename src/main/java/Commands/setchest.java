/*
 * Registers the chest the player stands on as their remote chest. It finds the block just below
 * the player's feet, flags it as double when a chest sits beside it, and writes the world name,
 * block coordinates and flag under the player's name. It then saves the config so the chest
 * command can read them later.
 */
package Commands;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class setchest {
	public static void onsetchest(CommandSender sender, Command cmd, String label, String[] args, Plugin plugin) {
		if(cmd.getName().equalsIgnoreCase("setchest")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission("mobilecraft.chest")) {
					Location loc = player.getLocation();
					// Block the player is standing on
					Location locnew = new Location(loc.getWorld(), loc.getX(), loc.getY()-0.3, loc.getZ());
					if(locnew.getWorld().getBlockAt(locnew).getType() == Material.CHEST) {
						// A chest next to it on either horizontal axis makes it a double chest
						boolean isdoublechest = false;
						// Any adjacent chest sets the flag, even one not joined to this chest; the
						// chest command later checks the real inventory holder and falls back to a
						// single inventory.
						if(locnew.getWorld().getBlockAt(locnew.getBlockX()+1, locnew.getBlockY(), locnew.getBlockZ()).getType() == Material.CHEST) {
							isdoublechest = true;
						} else if(locnew.getWorld().getBlockAt(locnew.getBlockX()-1, locnew.getBlockY(), locnew.getBlockZ()).getType() == Material.CHEST) {
							isdoublechest = true;
						} else if(locnew.getWorld().getBlockAt(locnew.getBlockX(), locnew.getBlockY(), locnew.getBlockZ()+1).getType() == Material.CHEST) {
							isdoublechest = true;
						} else if(locnew.getWorld().getBlockAt(locnew.getBlockX(), locnew.getBlockY(), locnew.getBlockZ()-1).getType() == Material.CHEST) {
							isdoublechest = true;
						}
						// Integer block coordinates are stored so the chest command rebuilds
						// exactly this block, keyed by the player's current name.
						plugin.getConfig().set(player.getName() + ".chest.world", locnew.getWorld().getName());
						plugin.getConfig().set(player.getName() + ".chest.x", locnew.getBlockX());
						plugin.getConfig().set(player.getName() + ".chest.y", locnew.getBlockY());
						plugin.getConfig().set(player.getName() + ".chest.z", locnew.getBlockZ());
						plugin.getConfig().set(player.getName() + ".chest.isdouble", isdoublechest);
						// saveConfig writes the values to disk, so the setting survives a restart.
						plugin.saveConfig();
						player.sendMessage("§aYour chest has been set to the chest below you!");
					} else {
						player.sendMessage("§cThere's no chest below you!");
					}
				} else {
					player.sendMessage("§cYou don't have the permission to do that!");
				}
			} else {
				sender.sendMessage("Only a player can use that command!");
			}
		}
	}
}
