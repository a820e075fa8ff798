// Stand-in for the server's API.
package org.bukkit.command;

import java.util.*;

import org.bukkit.Server;

public class CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public boolean op;
	private final Server server;
	protected final String name;

	public CommandSender(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public Server getServer() { return server; }
	/**
	 * Ops get nothing extra here, while in Bukkit ops hold permissions whose default is op.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public boolean isOp() { return op; }
	public void sendMessage(String message) { System.out.println(name == null ? message : "[" + name + "] " + message); }
}
