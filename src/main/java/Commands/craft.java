/*
 * Opens a crafting-grid window without needing a real crafting table. With no argument it opens
 * the grid for the sender; with one argument it opens it for the named online player. The console
 * can only use the one-argument form, and any other argument count prints usage.
 */
package Commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class craft {
	public static void onCraft(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("craft")) {
			if(args.length == 0) {
				if(sender instanceof Player) {
					Player player = (Player) sender;
					if(player.hasPermission("mobilecraft.craft")) {
						// A null location makes Bukkit use the player's own location, and force
						// set to true opens the grid even though no crafting table stands there.
						player.openWorkbench(null, true);
					} else {
						player.sendMessage("§cYou don't have the permission to do that!");
					}
				} else {
					sender.sendMessage("Usage for console: 'craft PLAYER'");
				}
			} else if(args.length == 1){
				if(sender instanceof Player) {
					Player player = (Player) sender;
					if(player.hasPermission("mobilecraft.craft.other")) {
						// Bukkit.getPlayer resolves the name only among online players, so an
						// offline name gives null here.
						if(Bukkit.getPlayer(args[0]) == null) {
							player.sendMessage("§cPlayer not found!");
						} else {
							Bukkit.getPlayer(args[0]).openWorkbench(null, true);
							player.sendMessage("§aWorkbench opened to " + args[0]);
						}
					} else {
						player.sendMessage("§cUsage: /craft");
					}
				} else if(Bukkit.getPlayer(args[0]) == null) {
					sender.sendMessage("Player not found!");
				} else {
					Bukkit.getPlayer(args[0]).openWorkbench(null, true);
					sender.sendMessage("Workbench opened to " + args[0]);
				}
			} else {
				if(sender instanceof Player) {
					sender.sendMessage("§cUsage: /craft");
				} else {
					sender.sendMessage("Usage: 'craft PLAYER'");
				}
			}
		}
	}
}
