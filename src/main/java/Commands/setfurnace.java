/*
 * Registers the furnace directly below the player as their remote furnace. It stores the world
 * name and block coordinates under the player's name and saves the config at once. There is no
 * double-block check and no coordinate offset like the one used for chests.
 */
package Commands;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class setfurnace {
	public static void onsetfurnace(CommandSender sender, Command cmd, String label, String[] args, Plugin plugin) {
		if(cmd.getName().equalsIgnoreCase("setfurnace")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission("mobilecraft.furnace")) {
					Location loc = player.getLocation();
					// The cast truncates, so feet at y 64.0 give 63 and feet at 63.5 give 62, one
					// full block down.
					int locYnew = (int) (loc.getY() - 1.0);
					Location locnew = new Location(loc.getWorld(), loc.getX(), locYnew, loc.getZ());
					// Lit and unlit furnaces are different Materials, so either one passes;
					// anything else ends the command before config is touched.
					if(!(locnew.getWorld().getBlockAt(locnew).getType() == Material.FURNACE || locnew.getWorld().getBlockAt(locnew).getType() == Material.BURNING_FURNACE)) {
						player.sendMessage("§cThere's no furnace below you!");
						return;
					}
						plugin.getConfig().set(player.getName() + ".furnace.world", locnew.getWorld().getName());
						plugin.getConfig().set(player.getName() + ".furnace.x", locnew.getBlockX());
						plugin.getConfig().set(player.getName() + ".furnace.y", locnew.getBlockY());
						plugin.getConfig().set(player.getName() + ".furnace.z", locnew.getBlockZ());
						// Saving immediately keeps the stored furnace across restarts, and the
						// furnace command reads these same keys.
						plugin.saveConfig();
						player.sendMessage("§aYour furnace has been set to the furnice below you!");
					
				} else {
					player.sendMessage("§cYou don't have the permission to do that!");
				}
			} else {
				sender.sendMessage("Only a player can use that command!");
			}
		}
	}
}
