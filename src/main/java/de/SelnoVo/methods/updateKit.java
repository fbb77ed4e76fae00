/*
 * Equips a player according to their experience level, using a fixed ladder of tiers from 0 to 10
 * built with setItem. Each tier overwrites hotbar slot 0 and only the armor slots it names, and
 * slots a tier does not name keep whatever they held. A level below 0 matches no branch and
 * changes nothing. Callers must set the level before calling, since the level is read once at the
 * start.
 */
package de.SelnoVo.methods;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

public class updateKit {

	public static void updateKit(Player p) {
		
		int Level = p.getLevel();
		
		// Level 0 writes only the weapon slot, so armor from a higher level is left in place.
		if(Level == 0) {
			p.getInventory().setItem(0, setItem.setItem(p, Material.WOOD_AXE));
			} else if(Level == 1) {
				p.getInventory().setItem(0, setItem.setItem(p, Material.WOOD_AXE));
				p.getInventory().setChestplate(setItem.setItem(p, Material.LEATHER_CHESTPLATE));
			} else if(Level == 2) {
				p.getInventory().setItem(0, setItem.setItem(p, Material.WOOD_AXE));
				p.getInventory().setChestplate(setItem.setItem(p, Material.LEATHER_CHESTPLATE));		
				p.getInventory().setLeggings(setItem.setItem(p, Material.LEATHER_LEGGINGS));
			} else if(Level == 3) {
				p.getInventory().setItem(0, setItem.setItem(p, Material.WOOD_AXE));
				p.getInventory().setChestplate(setItem.setItem(p, Material.LEATHER_CHESTPLATE));
				p.getInventory().setLeggings(setItem.setItem(p, Material.LEATHER_LEGGINGS));	
				p.getInventory().setHelmet(setItem.setItem(p, Material.LEATHER_HELMET));
				p.getInventory().setBoots(setItem.setItem(p, Material.LEATHER_BOOTS));
			} else if(Level == 4) {
				// From level 4 the axe carries Sharpness I (DAMAGE_ALL), the first enchanted item
				// in the ladder.
				p.getInventory().setItem(0, setItem.setEntItem(p, Material.WOOD_AXE, Enchantment.DAMAGE_ALL, 1, true));
				p.getInventory().setChestplate(setItem.setItem(p, Material.LEATHER_CHESTPLATE));
				p.getInventory().setLeggings(setItem.setItem(p, Material.LEATHER_LEGGINGS));	
				p.getInventory().setHelmet(setItem.setItem(p, Material.LEATHER_HELMET));
				p.getInventory().setBoots(setItem.setItem(p, Material.LEATHER_BOOTS));
			} else if(Level == 5) {
				p.getInventory().setItem(0, setItem.setEntItem(p, Material.WOOD_AXE, Enchantment.DAMAGE_ALL, 1, true));
				// Levels 5 to 7 add Protection I (PROTECTION_ENVIRONMENTAL) to the leather armor:
				// the chestplate at 5, the leggings at 6, and the helmet and boots at 7.
				p.getInventory().setChestplate(setItem.setEntItem(p, Material.LEATHER_CHESTPLATE, Enchantment.PROTECTION_ENVIRONMENTAL, 1, true));
				p.getInventory().setLeggings(setItem.setItem(p, Material.LEATHER_LEGGINGS));	
				p.getInventory().setHelmet(setItem.setItem(p, Material.LEATHER_HELMET));
				p.getInventory().setBoots(setItem.setItem(p, Material.LEATHER_BOOTS));
			} else if(Level == 6) {
				p.getInventory().setItem(0, setItem.setEntItem(p, Material.WOOD_AXE, Enchantment.DAMAGE_ALL, 1, true));
				p.getInventory().setChestplate(setItem.setEntItem(p, Material.LEATHER_CHESTPLATE, Enchantment.PROTECTION_ENVIRONMENTAL, 1, true));
				p.getInventory().setLeggings(setItem.setEntItem(p, Material.LEATHER_LEGGINGS, Enchantment.PROTECTION_ENVIRONMENTAL, 1, true));	
				p.getInventory().setHelmet(setItem.setItem(p, Material.LEATHER_HELMET));
				p.getInventory().setBoots(setItem.setItem(p, Material.LEATHER_BOOTS));
			} else if(Level == 7) {
				p.getInventory().setItem(0, setItem.setEntItem(p, Material.WOOD_AXE, Enchantment.DAMAGE_ALL, 1, true));
				p.getInventory().setChestplate(setItem.setEntItem(p, Material.LEATHER_CHESTPLATE, Enchantment.PROTECTION_ENVIRONMENTAL, 1, true));
				p.getInventory().setLeggings(setItem.setEntItem(p, Material.LEATHER_LEGGINGS, Enchantment.PROTECTION_ENVIRONMENTAL, 1, true));	
				p.getInventory().setHelmet(setItem.setEntItem(p, Material.LEATHER_HELMET, Enchantment.PROTECTION_ENVIRONMENTAL, 1, true));
				p.getInventory().setBoots(setItem.setEntItem(p, Material.LEATHER_BOOTS, Enchantment.PROTECTION_ENVIRONMENTAL, 1, true));
			} else if(Level == 8) {
				// Level 8 swaps the enchanted axe for a plain stone sword and keeps all four
				// enchanted leather pieces.
				p.getInventory().setItem(0, setItem.setItem(p, Material.STONE_SWORD));
				p.getInventory().setChestplate(setItem.setEntItem(p, Material.LEATHER_CHESTPLATE, Enchantment.PROTECTION_ENVIRONMENTAL, 1, true));
				p.getInventory().setLeggings(setItem.setEntItem(p, Material.LEATHER_LEGGINGS, Enchantment.PROTECTION_ENVIRONMENTAL, 1, true));	
				p.getInventory().setHelmet(setItem.setEntItem(p, Material.LEATHER_HELMET, Enchantment.PROTECTION_ENVIRONMENTAL, 1, true));
				p.getInventory().setBoots(setItem.setEntItem(p, Material.LEATHER_BOOTS, Enchantment.PROTECTION_ENVIRONMENTAL, 1, true));
			} else if(Level == 9) {
				p.getInventory().setItem(0, setItem.setItem(p, Material.STONE_SWORD));
				// Level 9 replaces the chestplate and leggings with plain chainmail, while the
				// boots and helmet stay enchanted leather.
				p.getInventory().setChestplate(setItem.setItem(p, Material.CHAINMAIL_CHESTPLATE));
				p.getInventory().setLeggings(setItem.setItem(p, Material.CHAINMAIL_LEGGINGS));
				p.getInventory().setBoots(setItem.setEntItem(p, Material.LEATHER_BOOTS, Enchantment.PROTECTION_ENVIRONMENTAL, 1, true));
				p.getInventory().setHelmet(setItem.setEntItem(p, Material.LEATHER_HELMET, Enchantment.PROTECTION_ENVIRONMENTAL, 1, true));
			} else if(Level >= 10) {
				p.getInventory().setItem(0, setItem.setItem(p, Material.STONE_SWORD));
				p.getInventory().setChestplate(setItem.setItem(p, Material.CHAINMAIL_CHESTPLATE));
				p.getInventory().setLeggings(setItem.setItem(p, Material.CHAINMAIL_LEGGINGS));
				p.getInventory().setBoots(setItem.setItem(p, Material.CHAINMAIL_BOOTS));
				p.getInventory().setHelmet(setItem.setItem(p, Material.CHAINMAIL_HELMET));	
				// This message goes out on every call at level 10 or more, including after a join
				// or after /setlevel 10.
				p.sendMessage("§cDu hast bereits das höchste Level erreicht!");
			} 
			
		
		
	}
	
	
	
}
