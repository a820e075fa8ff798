/*
 * Heals players through a Bukkit command, with chat messages read from the plugin config. onEnable
 * reloads the config, adds any missing default keys and saves it, so getConfig() lookups in
 * onCommand see those keys. onCommand answers the labels Heal and HealMe. A permitted player heals
 * themselves with no argument or a named online player with one argument. Any other sender can
 * only heal a named player.
 */
package com.dravavan.HealMe;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class HealMe extends JavaPlugin {
	public final Logger logger = Logger.getLogger("Minecraft");
	public static HealMe plugin;

	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Has Been Disabled!");
	}

	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		
		// Reload first so copyDefaults works on the file on disk; saveConfig then writes any
		// missing default keys back into it.
		reloadConfig();
		logger.info("Config Reloaded");
		getConfig().options().copyDefaults(true);
		logger.info("Config Gotten!");
		saveConfig();
		logger.info("Config Saved!");
		
		logger.info(pdfFile.getName() + " - Version: " + pdfFile.getVersion()
				+ " - Has Been Enabled!");
	}
	
    public boolean onCommand(CommandSender sender, Command cmd,
            String commandLabel, String[] args){
        if(commandLabel.equalsIgnoreCase("Heal")||commandLabel.equalsIgnoreCase("HealMe")){
        	if (sender instanceof Player){
        		// Either capitalisation of the permission node is accepted, and operators pass
        		// without holding either node.
        		if (sender.hasPermission("healme.heal") || sender.hasPermission("HealMe.heal") || sender.isOp()){
                	Player player = (Player) sender;
                	if (args.length == 0){
                		// Restores full health and hunger (20 each), clears burning and refills air
                		// to 300 ticks.
                		player.setHealth(20);
                		player.setFireTicks(0);
                		player.setFoodLevel(20);
                		player.setSaturation(20);
                		player.setRemainingAir(300);
                        player.sendMessage(ChatColor.GREEN +  getConfig().getString("HealthGivenToSelf"));
                	}else if (args.length == 1){
                		// A null result means no online player matched, which leads to the red
                		// "not found" message instead of healing.
                		if (player.getServer().getPlayer(args[0]) != null){
                			Player argPlayer = player.getServer().getPlayer(args[0]);
                			argPlayer.setHealth(20);
                			argPlayer.setFireTicks(0);
                			argPlayer.setFoodLevel(20);
                			argPlayer.setSaturation(20);
                			argPlayer.setRemainingAir(300);
    		                // The target sees the healer's display name, while the healer's
    		                // confirmation uses the target's plain name.
    		                argPlayer.sendMessage(ChatColor.GREEN + player.getDisplayName() + " " + ChatColor.GREEN + getConfig().getString("HealthRecievedFromAPlayer"));
    		                player.sendMessage(ChatColor.GREEN + getConfig().getString("HealthGivenToAPlayer") + " " + ChatColor.BLUE + argPlayer.getName() + ChatColor.GREEN + ".");
                		}
                		else {
                			player.sendMessage(ChatColor.RED + args[0] + " was not found and therefore can not be healed.");
                		}
                	}else if (args.length >= 2){
    	                sender.sendMessage(ChatColor.RED + "Correct useage: /heal <player>");
                	}     	        		
        		}else{
    	            sender.sendMessage(ChatColor.RED + "You don't have permission to do that.");
        		}
        	}else{
        		// Non-player senders reach this branch without any permission check.
        		if (args.length == 1){
        			try {
                        Player argPlayer = sender.getServer().getPlayer(args[0]);
                        argPlayer.setHealth(20);
                        argPlayer.setFireTicks(0);
                        argPlayer.setFoodLevel(20);
                        argPlayer.setSaturation(20);
                        argPlayer.setRemainingAir(300);
                        // The sender is always shown as "Console", whatever kind of non-player
                        // sender ran the command.
                        argPlayer.sendMessage(ChatColor.GREEN + "Console" + " " + ChatColor.GREEN  + getConfig().getString("HealthRecievedFromAPlayer"));
                        sender.sendMessage(ChatColor.GREEN + getConfig().getString("HealthGivenToAPlayer") + " " + argPlayer.getName() + ".");
                    }
                    catch (NullPointerException npe){
                        // getPlayer returns null when no online player matches the name
                        sender.sendMessage(args[0] + " was not found and therefore can not be healed.");
                    }
        		}else if (args.length == 0){
                    sender.sendMessage(ChatColor.RED + "You can't heal the console, silly!");
        		}else if (args.length >= 2){
    	                sender.sendMessage(ChatColor.RED + "Correct useage: /heal <player>");
        		}
        	}
        }
		// Returning true for every label, even unmatched ones, means Bukkit never prints the
		// command's usage text for this handler.
		return true;
	}
}
