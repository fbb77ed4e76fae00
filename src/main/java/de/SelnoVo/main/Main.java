/*
 * Registers four event listeners and the setlevel command executor with the server when the plugin
 * is enabled; prefix holds the text that the tests expect at the start of plugin messages.
 */
package de.SelnoVo.main;

import de.SelnoVo.commands.SetLevel_Command;
import de.SelnoVo.listeners.FoodLevelChangeListener;
import de.SelnoVo.listeners.PlayerDeathListener;
import de.SelnoVo.listeners.PlayerJoinListener;
import de.SelnoVo.listeners.PlayerQuitListener;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Public and not final, so any code can reassign it.
	 */
	public static String prefix = "§7[§6GunGame§7] ";

	@Override
	public void onEnable() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new PlayerJoinListener(), this);
		pm.registerEvents(new PlayerQuitListener(), this);
		pm.registerEvents(new PlayerDeathListener(), this);
		pm.registerEvents(new FoodLevelChangeListener(), this);
		getCommand("setlevel").setExecutor(new SetLevel_Command());
	}
}
