/*
 * Empties a player's inventory and armor slots and refills hunger.
 */
package de.SelnoVo.methods;

import org.bukkit.entity.Player;

public class resetPlayer {

	public static void resetPlayer(Player p) {
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.setFoodLevel(20);
	}
}
