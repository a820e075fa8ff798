// Stand-in for the server's API.
package org.bukkit.command;

/**
 * Empty, unlike Bukkit's Command, which carries a name and usage.
 */
public class Command {
}
