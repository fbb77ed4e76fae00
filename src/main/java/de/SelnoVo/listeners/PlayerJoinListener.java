/*
 * When a player joins, runs resetPlayer, replaces the join broadcast with a prefixed plus-sign
 * line, and calls updateKit so the kit matches the player's current level.
 */
package de.SelnoVo.listeners;

import de.SelnoVo.main.Main;
import de.SelnoVo.methods.resetPlayer;
import de.SelnoVo.methods.updateKit;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		resetPlayer.resetPlayer(p);
		
		e.setJoinMessage(Main.prefix + "§7[§a+§7] §e " + p.getName());
		updateKit.updateKit(p);
	}
}
