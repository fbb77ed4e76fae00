/*
 * Tests the listeners, the setlevel command and the kit method against a mocked Bukkit server that
 * is set up once for the whole class. player() builds a mock whose level survives setLevel calls.
 * inv() turns the calls recorded on that player's mocked inventory into short text and checks that
 * each item handed over is unbreakable, so tests can compare kits as strings. The server mock and
 * its stubs are shared, so a getPlayer stub made in one test stays active in later ones.
 */
package de.SelnoVo;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import de.SelnoVo.commands.SetLevel_Command;
import de.SelnoVo.listeners.FoodLevelChangeListener;
import de.SelnoVo.listeners.PlayerDeathListener;
import de.SelnoVo.listeners.PlayerJoinListener;
import de.SelnoVo.listeners.PlayerQuitListener;
import de.SelnoVo.main.Main;
import de.SelnoVo.methods.updateKit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

import net.minecraft.server.v1_8_R3.DispenserRegistry;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemFactory;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.invocation.Invocation;

public class GunGameTest {

	/**
	 * Static so startServer can stub it before Bukkit.setServer, which accepts a server only once
	 * per JVM.
	 */
	static Server server = mock(Server.class);

	@BeforeClass
	public static void startServer() {
		DispenserRegistry.c();
		when(server.getLogger()).thenReturn(Logger.getLogger("test"));
		// ItemStack.getItemMeta goes through Bukkit's item factory, so inv() needs a real factory
		// here instead of the mock's default null.
		when(server.getItemFactory()).thenReturn(CraftItemFactory.instance());
		Bukkit.setServer(server);
	}

	static Player player(String name, int level) {
		Player p = mock(Player.class);
		// A one-element array lets the lambdas below read and change the level; after setLevel(7),
		// getLevel() returns 7.
		int[] lvl = {level};
		when(p.getName()).thenReturn(name);
		when(p.getLevel()).thenAnswer(a -> lvl[0]);
		doAnswer(a -> lvl[0] = a.getArgument(0)).when(p).setLevel(anyInt());
		// Stubbed once, so every getInventory() call returns the same mock, and its recorded calls
		// build up over the player's whole life.
		when(p.getInventory()).thenReturn(mock(PlayerInventory.class));
		return p;
	}

	// What was done to the inventory, in order; every item must be unbreakable; "+16" is Sharpness, "+0" Protection.
	static String inv(Player p) {
		String s = "";
		for (Invocation i : mockingDetails(p.getInventory()).getInvocations()) {
			// Dropping "set" turns setItem into "Item" and setArmorContents into "ArmorContents",
			// while clear stays "clear".
			s += " " + i.getMethod().getName().replace("set", "");
			Object[] args = i.getArguments();
			// Only the last argument is checked, so both one- and two-argument setters are read;
			// setArmorContents(null) fails instanceof and adds no item.
			if (args.length > 0 && args[args.length - 1] instanceof ItemStack) {
				ItemStack is = (ItemStack) args[args.length - 1];
				assertTrue(is.getItemMeta().spigot().isUnbreakable());
				s += "=" + is.getType();
				for (Enchantment e : is.getEnchantments().keySet()) s += "+" + e.getId();
			}
		}
		// trim drops the leading space; an inventory that was never touched yields "".
		return s.trim();
	}

	@Test
	public void startRegistersListenersAndCommand() {
		// CALLS_REAL_METHODS runs the real onEnable without running the JavaPlugin constructor,
		// while getServer and getCommand are stubbed below.
		Main main = mock(Main.class, CALLS_REAL_METHODS);
		PluginManager pm = mock(PluginManager.class);
		PluginCommand cmd = mock(PluginCommand.class);
		when(server.getPluginManager()).thenReturn(pm);
		doReturn(server).when(main).getServer();
		doReturn(cmd).when(main).getCommand("setlevel");
		main.onEnable();
		verify(pm).registerEvents(isA(PlayerJoinListener.class), eq(main));
		verify(pm).registerEvents(isA(PlayerQuitListener.class), eq(main));
		verify(pm).registerEvents(isA(PlayerDeathListener.class), eq(main));
		verify(pm).registerEvents(isA(FoodLevelChangeListener.class), eq(main));
		verify(cmd).setExecutor(isA(SetLevel_Command.class));
	}

	/**
	 * Runs the command with the player as sender and "setlevel" as both command name and label.
	 */
	static void setlevel(Player p, String... args) {
		Command cmd = mock(Command.class);
		when(cmd.getName()).thenReturn("setlevel");
		new SetLevel_Command().onCommand(p, cmd, "setlevel", args);
	}

	@Test
	public void setLevelForSelfAndOther() {
		Player a = player("Alice", 0), b = player("Bob", 0);
		when(a.hasPermission("GunGame.SetLevel")).thenReturn(true);
		when(server.getPlayer("Bob")).thenReturn(b);
		setlevel(a, "5");
		assertEquals(5, a.getLevel());
		verify(a).sendMessage(Main.prefix + "§aDu bist nun Level §e5!");
		// This is the level-5 kit from kitOfEachLevel, so the command hands out the kit as well as
		// setting the level.
		assertTrue(inv(a).startsWith("Item=WOOD_AXE+16 Chestplate=LEATHER_CHESTPLATE+0"));
		// With two arguments, the first names the target, which gets the level, two messages and
		// its own level-3 kit.
		setlevel(a, "Bob", "3");
		assertEquals(3, b.getLevel());
		verify(a).sendMessage(Main.prefix + "§aDer Spieler §eBob §aist nun Level §e3");
		verify(b).sendMessage(Main.prefix + "§aDein Level wurde von §eAlice §ageupdated!");
		verify(b).sendMessage(Main.prefix + "§aNeues Level: §e3");
		assertTrue(inv(b).contains("Helmet=LEATHER_HELMET"));
	}

	@Test
	public void setLevelRefusesAndExplains() {
		Player a = player("Alice", 2), b = player("Bob", 2);
		when(a.hasPermission("GunGame.SetLevel")).thenReturn(true);
		when(server.getPlayer("Bob")).thenReturn(b);
		// 11 is one past the maximum of 10 and is refused both for oneself and for another player.
		setlevel(a, "11");
		setlevel(a, "Bob", "11");
		verify(a, times(2)).sendMessage(Main.prefix + "§cDas maximale Level ist 10!");
		// "Nobody" has no stub, so the server mock returns null for that name.
		setlevel(a, "Nobody", "2");
		verify(a).sendMessage(Main.prefix + "§cDer Spieler ist nicht online!");
		setlevel(a);
		verify(a).sendMessage(Main.prefix + "§7/setlevel {Zahl} | Setzt deine Level");
		verify(a).sendMessage(Main.prefix + "§7/setlevel [Name] {Zahl} | Setzt die Level eines anderen Spielers");
		// b was never granted the permission, so the mock's hasPermission returns false.
		setlevel(b, "9");
		verify(b).sendMessage("§cKeine Rechte, um diesen Command auszuführen!");
		assertEquals(2, a.getLevel());
		assertEquals(2, b.getLevel());
		// The empty string shows that none of the refused cases touched an inventory.
		assertEquals("", inv(a) + inv(b));
	}

	@Test
	public void joinAnnouncesAndGivesKit() {
		Player p = player("Alice", 0);
		PlayerJoinEvent e = new PlayerJoinEvent(p, "");
		new PlayerJoinListener().onJoin(e);
		assertEquals(Main.prefix + "§7[§a+§7] §e Alice", e.getJoinMessage());
		// The inventory is reset first, then the level-0 kit follows, which is only the axe.
		assertEquals("clear ArmorContents Item=WOOD_AXE", inv(p));
		verify(p).setFoodLevel(20);
	}

	@Test
	public void quitAnnouncesAndEmpties() {
		Player p = player("Bob", 4);
		PlayerQuitEvent e = new PlayerQuitEvent(p, "");
		new PlayerQuitListener().onQuit(e);
		assertEquals(Main.prefix + "§7[§c-§7] §e Bob", e.getQuitMessage());
		assertEquals("clear ArmorContents", inv(p));
	}

	@Test
	public void foodDoesNotChange() {
		// The event starts at food level 5; the listener must cancel it so that hunger does not
		// change.
		FoodLevelChangeEvent e = new FoodLevelChangeEvent(player("Bob", 0), 5);
		new FoodLevelChangeListener().onFood(e);
		assertTrue(e.isCancelled());
	}

	@Test
	public void kitOfEachLevel() {
		String leather = " Leggings=LEATHER_LEGGINGS Helmet=LEATHER_HELMET Boots=LEATHER_BOOTS";
		// The index is the level. From level 8 the weapon is an unenchanted stone sword, and
		// levels 9 and 10 set the boots before the helmet.
		String[] kits = {
			"Item=WOOD_AXE",
			"Item=WOOD_AXE Chestplate=LEATHER_CHESTPLATE",
			"Item=WOOD_AXE Chestplate=LEATHER_CHESTPLATE Leggings=LEATHER_LEGGINGS",
			"Item=WOOD_AXE Chestplate=LEATHER_CHESTPLATE" + leather,
			"Item=WOOD_AXE+16 Chestplate=LEATHER_CHESTPLATE" + leather,
			"Item=WOOD_AXE+16 Chestplate=LEATHER_CHESTPLATE+0" + leather,
			"Item=WOOD_AXE+16 Chestplate=LEATHER_CHESTPLATE+0 Leggings=LEATHER_LEGGINGS+0 Helmet=LEATHER_HELMET Boots=LEATHER_BOOTS",
			"Item=WOOD_AXE+16 Chestplate=LEATHER_CHESTPLATE+0 Leggings=LEATHER_LEGGINGS+0 Helmet=LEATHER_HELMET+0 Boots=LEATHER_BOOTS+0",
			"Item=STONE_SWORD Chestplate=LEATHER_CHESTPLATE+0 Leggings=LEATHER_LEGGINGS+0 Helmet=LEATHER_HELMET+0 Boots=LEATHER_BOOTS+0",
			"Item=STONE_SWORD Chestplate=CHAINMAIL_CHESTPLATE Leggings=CHAINMAIL_LEGGINGS Boots=LEATHER_BOOTS+0 Helmet=LEATHER_HELMET+0",
			"Item=STONE_SWORD Chestplate=CHAINMAIL_CHESTPLATE Leggings=CHAINMAIL_LEGGINGS Boots=CHAINMAIL_BOOTS Helmet=CHAINMAIL_HELMET"};
		for (int level = 0; level <= 10; level++) {
			Player p = player("Bob", level);
			// A fresh player for each level means inv() sees only this call; no reset comes first,
			// so the text has no "clear".
			updateKit.updateKit(p);
			assertEquals("level " + level, kits[level], inv(p));
		}
	}

	@Test
	public void deathByPlayerMovesBothLevels() {
		// Alice at level 5 kills Bob at level 2, so Bob drops to 1 and Alice rises to 6.
		Player a = player("Alice", 5), b = player("Bob", 2);
		when(b.getKiller()).thenReturn(a);
		PlayerDeathEvent e = new PlayerDeathEvent(b, new ArrayList<>(Arrays.asList(new ItemStack(Material.WOOD_AXE))), 7, "");
		new PlayerDeathListener().onDeath(e);
		assertEquals("§cBob §7wurde von §aAlice §7getötet!", e.getDeathMessage());
		assertTrue(e.getKeepInventory() && e.getKeepLevel() && e.getDrops().isEmpty() && e.getDroppedExp() == 0);
		assertEquals(1, b.getLevel());
		assertEquals(6, a.getLevel());
		verify(b, never()).setHealth(anyDouble());
		// The victim is reset and gets the level-1 kit; the killer's text has no clear, so she
		// only receives her level-6 kit on top.
		assertEquals("clear ArmorContents Item=WOOD_AXE Chestplate=LEATHER_CHESTPLATE", inv(b));
		assertTrue(inv(a).startsWith("Item=WOOD_AXE+16 Chestplate=LEATHER_CHESTPLATE+0 Leggings=LEATHER_LEGGINGS+0"));
		verify(b).sendMessage("§7[§c-1 Level§7]");
		verify(a).sendMessage("§7[§a+1 Level §7]");
		b.setLevel(0);
		// The getKiller stub still returns Alice, but Bob at level 0 stays at 0 and gets the
		// lowest-level message exactly once.
		new PlayerDeathListener().onDeath(new PlayerDeathEvent(b, new ArrayList<>(), 0, ""));
		assertEquals(0, b.getLevel());
		verify(b).sendMessage("§cDu hast bereits das tiefste Level erreicht!");
	}

	@Test
	public void deathWithoutKillerCostsOneLevelDownToZero() {
		Player b = player("Bob", 1);
		PlayerDeathEvent e = new PlayerDeathEvent(b, new ArrayList<>(Arrays.asList(new ItemStack(Material.WOOD_AXE))), 7, "");
		// The same event is handled twice: level 1 falls to 0, and then it stays at 0.
		new PlayerDeathListener().onDeath(e);
		new PlayerDeathListener().onDeath(e);
		// With no killer, the listener sets the death message to null.
		assertNull(e.getDeathMessage());
		assertTrue(e.getKeepInventory() && e.getKeepLevel() && e.getDrops().isEmpty() && e.getDroppedExp() == 0);
		assertEquals(0, b.getLevel());
		assertEquals("clear ArmorContents Item=WOOD_AXE clear ArmorContents Item=WOOD_AXE", inv(b));
		// The lowest-level message comes on both deaths, including the first one, which moved the
		// level from 1 to 0.
		verify(b, times(2)).sendMessage("§cDu hast bereits das tiefste Level erreicht!");
	}
}
