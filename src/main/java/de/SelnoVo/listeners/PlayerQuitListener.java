/*
 * When a player leaves, replaces the quit broadcast with a prefixed minus-sign line and runs
 * resetPlayer on the departing player.
 */
package de.SelnoVo.listeners;

import de.SelnoVo.main.Main;
import de.SelnoVo.methods.resetPlayer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener{

	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		e.setQuitMessage(Main.prefix + "§7[§c-§7] §e " + p.getName());
		resetPlayer.resetPlayer(p);
	}
}
