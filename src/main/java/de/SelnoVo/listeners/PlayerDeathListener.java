/*
 * Handles a player's death. It keeps inventory and level but clears the drops and dropped
 * experience, and lowers the victim's level by one, never below 0. When a player made the kill,
 * that player gains one level; resetPlayer and updateKit then bring the kits in line with the new
 * levels.
 */
package de.SelnoVo.listeners;

import de.SelnoVo.methods.resetPlayer;
import de.SelnoVo.methods.updateKit;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Player k = p.getKiller();
		e.setKeepInventory(true);
		e.setKeepLevel(true);
		
		// getKiller returns null for deaths not caused by a player, which fails this check and
		// leads to the else branch, where the death message is suppressed.
		if(k instanceof Player) {
//			Death Message
			e.setDeathMessage("§c" + p.getName() + " §7wurde von §a" + k.getName() + " §7getötet!");
			
//			Killing:
			e.setDroppedExp(0);
			e.getDrops().clear();
			p.setLevel(Math.max(p.getLevel() -1, 0));
			k.setLevel(k.getLevel() + 1);
			p.playSound(p.getLocation(), Sound.ZOMBIE_DEATH, 3.0F, 2.0F);
			k.playSound(k.getLocation(), Sound.LEVEL_UP, 3.0F, 2.0F);
			
//			Rest:
			resetPlayer.resetPlayer(p);
			updateKit.updateKit(p);
			updateKit.updateKit(k);
			if(p.getLevel() != 0) {
				p.sendMessage("§7[§c-1 Level§7]");
			} else {
				p.sendMessage("§cDu hast bereits das tiefste Level erreicht!");
			}
			// This test runs after the increment, so a killer going from 9 to 10 gets the
			// highest-level text here and updateKit also sends its own level-10 message.
			if(k.getLevel() < 10) {
				k.sendMessage("§7[§a+1 Level §7]");
			} else {
				k.sendMessage("§aDu hast bereits das höchste Level erreicht!");
			}
		} else {
			e.setDeathMessage(null);
			e.setDroppedExp(0);
			e.getDrops().clear();
			resetPlayer.resetPlayer(p);
			p.setLevel(Math.max(p.getLevel() - 1, 0));
			p.playSound(p.getLocation(), Sound.ZOMBIE_DEATH, 3.0F, 2.0F);
			updateKit.updateKit(p);
			if(p.getLevel() != 0) {
				p.sendMessage("§7[§c-1 Level§7]");
			} else {
				p.sendMessage("§cDu hast bereits das tiefste Level erreicht!");
			}
		}
	}

}
