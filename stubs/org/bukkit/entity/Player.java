// Stand-in for the server's API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final Map<String, Object> values = new HashMap<>();

	public Player(Server server, String name) {
		super(server, name);
	}

	public String getName() { return name; }
	public String getDisplayName() { return name; }
	public void setHealth(double health) { set("health", health); }
	public void setFoodLevel(int foodLevel) { set("food", foodLevel); }
	public void setSaturation(float saturation) { set("saturation", saturation); }
	public void setFireTicks(int fireTicks) { set("fire", fireTicks); }
	public void setRemainingAir(int remainingAir) { set("air", remainingAir); }

	/**
	 * Every change is printed here, while Bukkit's Player setters print nothing.
	 */
	private void set(String key, Object value) {
		values.put(key, value);
		System.out.println(name + " " + key + " " + value);
	}
}
