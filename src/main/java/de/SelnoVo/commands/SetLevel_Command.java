/*
 * Handles /setlevel for players with the GunGame.SetLevel permission. It sets the level of the
 * caller or of a named online player to the given number, then calls updateKit so that player's
 * equipment matches the new level. Zero arguments print usage, one argument sets the caller and
 * two set the named target.
 */
package de.SelnoVo.commands;

import de.SelnoVo.main.Main;
import de.SelnoVo.methods.updateKit;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetLevel_Command implements CommandExecutor {
	
	String prefix = Main.prefix;
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders skip every branch and get no reply. The method still returns true, so
		// Bukkit never prints the command's own usage text.
		if(cmd.getName().equalsIgnoreCase("setlevel") && sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("GunGame.SetLevel")) {
				if(args.length == 1) {
					// parseInt throws NumberFormatException for non-numeric text, and the only
					// bound checked here is that the value is at most 10.
					int Level = Integer.parseInt(args[0]);
					if(Level <= 10) {
						p.setLevel(Level);
						p.sendMessage(prefix + "§aDu bist nun Level §e" + Level +"!");
						updateKit.updateKit(p);
					} else {
						p.sendMessage(prefix + "§cDas maximale Level ist 10!");
					}
				} else if(args.length == 0) {
					p.sendMessage(prefix + "§7/setlevel {Zahl} | Setzt deine Level");
					p.sendMessage(prefix + "§7/setlevel [Name] {Zahl} | Setzt die Level eines anderen Spielers");
				} else if(args.length == 2) {
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null) {
						int Level = Integer.parseInt(args[1]);
						if(Level <= 10) {
							t.setLevel(Level);
							p.sendMessage(prefix + "§aDer Spieler §e" + t.getName() + " §aist nun Level §e" + Level);
							t.sendMessage(prefix + "§aDein Level wurde von §e" + p.getName() + " §ageupdated!");
							t.sendMessage(prefix + "§aNeues Level: §e" + Level);
							updateKit.updateKit(t);	
						} else {
							p.sendMessage(prefix + "§cDas maximale Level ist 10!");
						}
					} else {
						p.sendMessage(prefix + "§cDer Spieler ist nicht online!");
					}	
				}
			
				
			} else {
				p.sendMessage("§cKeine Rechte, um diesen Command auszuführen!");
			}
		} 
		return true;
	}

}
