// Stand-in for the server: loads the plug-in and hands it typed commands.
package org.bukkit;

import java.nio.file.Paths;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * Only an exact name is found here, ignoring case; Bukkit's getPlayer also falls back to an
	 * online player whose name starts with the given text.
	 */
	public Player getPlayer(String name) { return players.get(name); }

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Map<String, Object> yaml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yaml.get("main")).getConstructor().newInstance();
		plugin.init(new PluginDescriptionFile(yaml), Paths.get("plugins", (String) yaml.get("name")));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");) {
			String[] words = line.split(" +");
			if (words[0].equals("join")) {
				server.players.put(words[1], new Player(server, words[1]));
			} else if (words[0].equals("op")) {
				server.getPlayer(words[1]).op = true;
			} else if (words[0].equals("perm")) {
				server.getPlayer(words[1]).permissions.add(words[2]);
			} else if (words[0].equals("as")) {
				dispatch(plugin, yaml, server.getPlayer(words[1]), Arrays.copyOfRange(words, 2, words.length));
			} else {
				dispatch(plugin, yaml, new CommandSender(server, null), words);
			}
		}
		plugin.onDisable();
	}

	private static void dispatch(JavaPlugin plugin, Map<String, Object> yaml, CommandSender sender, String[] words) {
		String label = words[0].toLowerCase();
		for (Map.Entry<String, Map<String, Object>> command : ((Map<String, Map<String, Object>>) yaml.get("commands")).entrySet()) {
			if (command.getKey().equals(label) || ((List<?>) command.getValue().get("aliases")).contains(label)) {
				if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage((String) command.getValue().get("usage"));
				}
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}
}
