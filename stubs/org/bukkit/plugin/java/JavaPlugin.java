// Stand-in for the server's API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
	private boolean copyDefaults;
	private PluginDescriptionFile description;
	private Path configFile;

	public void init(PluginDescriptionFile description, Path dataFolder) {
		this.description = description;
		configFile = dataFolder.resolve("config.yml");
	}

	public PluginDescriptionFile getDescription() { return description; }
	/**
	 * The file is never read here, while Bukkit's getConfig loads config.yml on its first call;
	 * only reloadConfig reads it.
	 */
	public FileConfiguration getConfig() { return new FileConfiguration(); }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	public void reloadConfig() {
		try {
			// New values are merged over the earlier ones, while Bukkit replaces the whole
			// configuration.
			values.putAll(new Yaml().load(new String(Files.readAllBytes(configFile), "UTF-8")));
		} catch (NoSuchFileException e) {
			// no config.yml yet
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		try {
			Files.createDirectories(configFile.getParent());
			Files.write(configFile, new Yaml().dumpAsMap(values).getBytes("UTF-8"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public class FileConfiguration {
		public String getString(String path) { return (String) values.getOrDefault(path, defaults.get(path)); }
		public FileConfiguration options() { return this; }
		public void copyDefaults(boolean copy) { copyDefaults = copy; }
	}
}
