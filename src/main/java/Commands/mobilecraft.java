/*
 * Sends a fixed four-line banner with version and author lines to any sender, ignoring the
 * arguments.
 */
package Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class mobilecraft {
	public static void onmobilecraft(CommandSender sender, Command cmd, String label, String[] args) {
		sender.sendMessage("§e--MobileCraft--");
		sender.sendMessage("§dVersion: 1.0");
		sender.sendMessage("§dAutor: ExampleDev");
		sender.sendMessage("§e--MobileCraft--");
	}
}
