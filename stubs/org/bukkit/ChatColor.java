// Stand-in for the server's API.
package org.bukkit;

public interface ChatColor {
	String GREEN = "\u00a7a", RED = "\u00a7c", BLUE = "\u00a79";
}
