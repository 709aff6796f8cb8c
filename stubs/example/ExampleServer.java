/* Example of the server's part, which a real game server does and no registry here serves: it loads
 * the plug-in that plugin.yml names, keeps the world "world" and the players online, and hands each
 * typed command to the plug-in. Start: mvn -q compile exec:java [-Dexec.args=SERVER_FOLDER]; the
 * lines it reads are in the README. */
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer implements Server {
	private final Map<String, Player> players = new HashMap<>();
	private final World world = new ExampleWorld("world");
	private final PrintStream out;

	private ExampleServer(PrintStream out) {
		this.out = out;
	}

	public Player getPlayer(String name) {
		// Only the exact name, ignoring case, finds a player here; Bukkit's server also matches an
		// online player whose name starts with the given text.
		return players.get(name.toLowerCase());
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public static void main(String[] args) throws Exception {
		run(new File(args.length > 0 ? args[0] : "."), new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)),
				new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
	}

	/** Runs the plug-in in the server folder on the lines of in, until "stop" or their end. */
	@SuppressWarnings("unchecked")
	public static void run(File folder, BufferedReader in, PrintStream out) throws Exception {
		ExampleServer server = new ExampleServer(out);
		Bukkit.setServer(server);
		Map<String, Object> description = new Yaml().load(ExampleServer.class.getResourceAsStream("/plugin.yml"));
		Map<String, Object> commands = (Map<String, Object>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
		CommandSender console = message -> out.println("[console] " + message);
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words[0].equals("setblock")) {
					server.world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).setType(Material.valueOf(words[4]));
				} else if (words[0].equals("join")) {
					Location location = new Location(server.world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
					server.players.put(words[1].toLowerCase(), server.new ExamplePlayer(words[1], location, Arrays.asList(words).subList(5, words.length)));
				} else if (words.length > 1 && words[1].startsWith("/")) {
					Player player = server.getPlayer(words[0]);
					if (player == null) {
						out.println("No player " + words[0] + " is online");
					} else {
						server.dispatch(plugin, commands, player, Arrays.copyOfRange(words, 1, words.length));
					}
				} else if (!words[0].isEmpty()) {
					server.dispatch(plugin, commands, console, words);
				}
			} catch (RuntimeException ex) {
				out.println("Cannot do \"" + line + "\": " + ex);
			}
		}
		plugin.onDisable();
	}

	/** Hands the typed command to the plug-in under the name plugin.yml registers, matched ignoring case. */
	private void dispatch(JavaPlugin plugin, Map<String, Object> commands, CommandSender sender, String[] words) {
		String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
		for (String name : commands.keySet()) {
			if (name.equalsIgnoreCase(label)) {
				// The boolean onCommand returns is ignored here; Bukkit sends the command's usage
				// from plugin.yml when it is false.
				plugin.onCommand(sender, new Command(name) {
				}, label, Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}

	class ExamplePlayer implements Player {
		private final String name;
		private final Location location;
		private final List<String> permissions;

		ExamplePlayer(String name, Location location, List<String> permissions) {
			this.name = name;
			this.location = location;
			this.permissions = permissions;
		}

		public String getName() {
			return name;
		}

		public Location getLocation() {
			return location;
		}

		public boolean hasPermission(String permission) {
			// Only the permissions typed on the join line count, with none of the defaults or
			// child permissions that Bukkit applies.
			return permissions.contains(permission);
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		public InventoryView openWorkbench(Location location, boolean force) {
			out.println(name + " opened workbench (10 slots)");
			// Returns null, where Bukkit returns the view it opened.
			return null;
		}

		public InventoryView openInventory(Inventory inventory) {
			out.println(name + " opened " + inventory);
			return null;
		}
	}
}
