/*
 * JUnit tests that load the plug-in from target/classes through the stub PluginManager before each
 * test, then drive it by firing stub Bukkit events and checking what changed on players, held
 * stacks, blocks, dropped items and the plug-in's config. Each helper builds one kind of event,
 * sends it through callEvent and returns it, so a test can read fields the handlers set. The
 * server and its plug-in manager are static and shared by all tests, so enable() must clear
 * listeners and the config file before loading again. JUnit makes a new instance per test, so the
 * world and its dropped list start empty each time.
 */
package me.adam561.Enchantedfurns;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

public class MainTest {
	/**
	 * Must match where the stub loader puts the data folder: the parent of target/classes joined
	 * with the name from plugin.yml.
	 */
	private final File config = new File("target/Enchantedfurns/config.yml");
	private final PluginManager manager = Bukkit.getServer().getPluginManager();
	private final World world = new World();
	private JavaPlugin plugin;

	@Before
	public void enable() throws Exception {
		// Deleting first means config.exists() in the first test proves that enabling wrote the
		// file, and no flags carry over between tests.
		config.delete();
		// Without this, listeners from earlier tests would still be registered and every event
		// would reach each earlier plug-in instance too.
		manager.clearPlugins();
		plugin = manager.loadPlugin(new File("target/classes"));
		manager.enablePlugin(plugin);
	}

	/**
	 * Returns the same event so the caller can read what the handlers changed, such as
	 * cancellation, burn time or result.
	 */
	private <T> T call(T event) {
		manager.callEvent(event);
		return event;
	}

	private static ItemStack furnace(String... lore) {
		ItemStack stack = new ItemStack(Material.FURNACE, 1);
		// With no lore no meta is set, so hasItemMeta() stays false for a plain furnace.
		if (lore.length == 0) return stack;
		ItemMeta meta = stack.getItemMeta();
		meta.setLore(asList(lore));
		stack.setItemMeta(meta);
		return stack;
	}

	private Inventory menu(Player player) {
		// The menu is whatever the handler opened on the player, or null if it opened nothing.
		call(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, new Block(world, 0, 0, 0, Material.ENCHANTMENT_TABLE)));
		return player.getOpenInventory();
	}

	private InventoryClickEvent click(Player player, Inventory inventory, int slot, Material cursor) {
		return call(new InventoryClickEvent(player, inventory, InventoryType.SlotType.CONTAINER, slot, new ItemStack(cursor, 1)));
	}

	private Block place(int x, ItemStack hand) {
		// The placer is a level-0 player holding the given stack; x, 64 and -3 form the config
		// key, so x = -1 gives "furns.-1,64,-3".
		return call(new BlockPlaceEvent(new Block(world, x, 64, -3, Material.FURNACE), new Player(hand, 0))).getBlock();
	}

	private boolean flag(String path) {
		// A missing path reads as false, so cleared flags and never-set flags look the same.
		return plugin.getConfig().getBoolean(path);
	}

	@Test
	public void enablingByPluginYmlRegistersListenerAndWritesConfig() {
		assertTrue(config.exists());
		// Level 29 is one below the level the message names, so no menu opens.
		Player player = new Player(furnace(), 29);
		assertNull(menu(player));
		assertEquals(asList("§dYou must be level 30 to enchant a furnace!"), player.messages);
	}

	@Test
	public void menuOffersButtonsAndMaxesOutHeldEnchantments() {
		Player player = new Player(furnace(), 30);
		Inventory menu = menu(player);
		assertEquals(asList("§dEnchanting a furnace removes any other furnaces in that stack!"), player.messages);
		assertTrue(menu.getTitle().contains("Furnace Enchant Menu"));
		String names = "";
		for (int slot = 3; slot <= 5; slot++) names += menu.getItem(slot).getItemMeta().getDisplayName();
		assertEquals("§aAdd speed enchantment!§aAdd efficient enchantment!§aAdd fortune enchantment!", names);
		// Holding a Speed furnace turns slot 3 into a bottle while slot 4 keeps its furnace
		// button.
		menu = menu(new Player(furnace("§bSpeed"), 30));
		assertEquals(Material.EXP_BOTTLE, menu.getItem(3).getType());
		assertEquals(Material.FURNACE, menu.getItem(4).getType());
	}

	@Test
	public void buyingAddsLoreTakesLevelsAndMaxedOutButtonDoesNothing() {
		ItemStack hand = furnace("§cEfficient");
		hand.setAmount(3);
		Player player = new Player(hand, 60);
		// Slot 3 is the speed button: with 60 levels the buy cancels the click, appends Speed to
		// the lore, takes 30 levels (60 to 30), cuts the stack from 3 to 1 and closes the menu.
		assertTrue(click(player, menu(player), 3, Material.AIR).isCancelled());
		assertEquals(asList("§cEfficient", "§bSpeed"), hand.getItemMeta().getLore());
		assertEquals(30, player.getLevel());
		assertEquals(1, hand.getAmount());
		assertNull(player.getOpenInventory());
		Inventory menu = menu(player);
		// Buying Speed again changes neither the levels nor the lore.
		click(player, menu, 3, Material.AIR);
		assertEquals(30, player.getLevel());
		assertEquals(asList("§cEfficient", "§bSpeed"), hand.getItemMeta().getLore());
		ItemStack named = furnace();
		ItemMeta meta = named.getItemMeta();
		meta.setDisplayName("Named");
		named.setItemMeta(meta);
		// Both an empty slot and a renamed furnace in slot 0 still get the click cancelled.
		for (ItemStack item : new ItemStack[] {null, named}) {
			menu.setItem(0, item);
			assertTrue(click(player, menu, 0, Material.COAL).isCancelled());
		}
	}

	@Test
	public void rightClickTitlesOnlyEnchantedFurnaces() {
		Block enchanted = place(1, furnace("§cEfficient")), plain = place(2, furnace());
		enchanted.setType(Material.BURNING_FURNACE);
		// No player is passed, so only the block's type and enchantment decide the outcome.
		for (Block block : new Block[] {enchanted, plain}) call(new PlayerInteractEvent(null, Action.RIGHT_CLICK_BLOCK, block));
		assertEquals("§5Enchanted Furnace", enchanted.getState().getTitle());
		assertEquals("Furnace", plain.getState().getTitle());
	}

	@Test
	public void smeltingDoublesInFortuneAndSpeedsUpInSpeed() {
		// Charcoal has durability 1; in a Fortune furnace the result doubles from 1 to 2 and keeps
		// durability 1.
		ItemStack charcoal = new ItemStack(Material.COAL, 1, (short) 1), result = call(new FurnaceSmeltEvent(place(1, furnace("§6Fortune")), charcoal)).getResult();
		assertEquals(2, result.getAmount());
		assertEquals(1, result.getDurability());
		Block speed = place(2, furnace("§bSpeed")), plain = place(3, furnace());
		call(new FurnaceSmeltEvent(speed, charcoal));
		assertEquals(150, speed.getState().getCookTime());
		assertEquals(1, call(new FurnaceSmeltEvent(plain, charcoal)).getResult().getAmount());
		assertEquals(0, plain.getState().getCookTime());
	}

	@Test
	public void burningDoublesInEfficientAndSpeedsUpInSpeed() {
		// Efficient doubles 1600 to 3200; a plain furnace keeps 1600.
		assertEquals(3200, call(new FurnaceBurnEvent(place(1, furnace("§cEfficient")), 1600)).getBurnTime());
		assertEquals(1600, call(new FurnaceBurnEvent(place(2, furnace()), 1600)).getBurnTime());
		Block speed = place(3, furnace("§bSpeed"));
		assertEquals(1600, call(new FurnaceBurnEvent(speed, 1600)).getBurnTime());
		assertEquals(150, speed.getState().getCookTime());
	}

	@Test
	public void fillingTargetedSpeedFurnaceSetsCookTime() {
		Block speed = place(1, furnace("§bSpeed"));
		Player player = new Player(null, 0);
		player.setTarget(speed);
		Inventory inventory = new Inventory(3, "Furnace");
		// An AIR cursor leaves cook time at 0; only a COAL cursor on the targeted Speed furnace
		// sets it to 150.
		click(player, inventory, 1, Material.AIR);
		assertEquals(0, speed.getState().getCookTime());
		click(player, inventory, 1, Material.COAL);
		assertEquals(150, speed.getState().getCookTime());
	}

	@Test
	public void breakingDropsEnchantedFurnaceThatRestoresFlags() {
		// x = -1 checks that a negative coordinate works in the config key.
		Block block = place(-1, furnace("§cEfficient", "§bSpeed", "§6Fortune")), plain = place(2, furnace());
		call(new BlockBreakEvent(plain));
		assertTrue(world.dropped.isEmpty());
		assertEquals(Material.FURNACE, plain.getType());
		block.setType(Material.BURNING_FURNACE);
		call(new BlockBreakEvent(block));
		assertEquals(Material.AIR, block.getType());
		assertFalse(flag("furns.-1,64,-3.speed"));
		ItemStack drop = world.dropped.get(0);
		// The dropped lore lists the enchantments in the reverse order of the placed stack.
		assertEquals(asList("§6Fortune", "§bSpeed", "§cEfficient"), drop.getItemMeta().getLore());
		// Placing the drop at the same spot must restore all three flags that breaking cleared.
		place(-1, drop);
		assertTrue(flag("furns.-1,64,-3.speed") && flag("furns.-1,64,-3.eff") && flag("furns.-1,64,-3.fort"));
	}
}
