/*
 * Builds single unbreakable items for updateKit, optionally with one enchantment.
 */
package de.SelnoVo.methods;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class setItem {

	public static ItemStack setItem(Player p, Material mat) {
		
		ItemStack is = new ItemStack(mat);
		ItemMeta im = is.getItemMeta();
		// Unbreakable is set through the Spigot meta view, so kit items do not lose durability.
		im.spigot().setUnbreakable(true);
		is.setItemMeta(im);
		
		return is;
	}
	
	public static ItemStack setEntItem(Player p, Material mat, Enchantment ent, int level, boolean ignoreLevel) {

		ItemStack is = new ItemStack(mat);
		ItemMeta im = is.getItemMeta();
		im.spigot().setUnbreakable(true);
		// With ignoreLevel true, addEnchant accepts levels above the enchantment's normal maximum.
		im.addEnchant(ent, level, ignoreLevel);
		is.setItemMeta(im);
		
		return is;
	}
}
