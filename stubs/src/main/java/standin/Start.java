// Stand-in for the Minecraft server's start: loads the plug-in jar, enables it and delivers one player's session.
package standin;

import java.io.File;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;

public class Start {
	private static final PluginManager manager = Bukkit.getServer().getPluginManager();
	private static final World world = new World();
	private static final Player player = new Player(new ItemStack(Material.FURNACE, 2), 60);
	private static final ItemStack hand = player.getItemInHand(), air = new ItemStack(Material.AIR, 0);

	public static void main(String[] args) throws Exception {
		// Loads the one plug-in at the path in the first argument, unlike a Bukkit server, which
		// loads every jar in its plugins folder.
		manager.enablePlugin(manager.loadPlugin(new File(args[0])));
		click("the Speed button", openMenu(), 3, air);
		click("the Fortune button", openMenu(), 5, air);
		show("held: " + hand.getItemMeta().getLore() + " x" + hand.getAmount() + ", level " + player.getLevel());
		Block furnace = new Block(world, 10, 64, -3, Material.FURNACE);
		step("player places the furnace at 10,64,-3", new BlockPlaceEvent(furnace, player));
		step("player right-clicks the furnace", new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, furnace));
		show("furnace title: " + furnace.getState().getTitle());
		player.setTarget(furnace);
		click("coal into the furnace's fuel slot", new Inventory(3, furnace.getState().getTitle()), 1, new ItemStack(Material.COAL, 1));
		show("cook time: " + furnace.getState().getCookTime());
		FurnaceBurnEvent burn = step("the furnace burns coal for 1600 ticks", new FurnaceBurnEvent(furnace, 1600));
		FurnaceSmeltEvent smelt = step("the furnace smelts one iron ingot", new FurnaceSmeltEvent(furnace, new ItemStack(Material.IRON_INGOT, 1)));
		show("burn time: " + burn.getBurnTime() + ", result: " + smelt.getResult().getType() + " x" + smelt.getResult().getAmount() + ", cook time: " + furnace.getState().getCookTime());
		step("player breaks the furnace", new BlockBreakEvent(furnace));
		for (ItemStack drop : world.dropped) show("dropped: " + drop.getType() + " x" + drop.getAmount() + " " + drop.getItemMeta().getLore());
		show("block: " + furnace.getType());
	}

	private static Inventory openMenu() {
		step("player left-clicks an enchanting table", new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, new Block(world, 0, 64, 0, Material.ENCHANTMENT_TABLE)));
		Inventory menu = player.getOpenInventory();
		for (int slot = 3; slot <= 5; slot++) show("menu slot " + slot + ": " + menu.getItem(slot).getType() + " " + menu.getItem(slot).getItemMeta().getDisplayName());
		return menu;
	}

	private static void click(String what, Inventory inventory, int slot, ItemStack cursor) {
		step("player clicks " + what, new InventoryClickEvent(player, inventory, InventoryType.SlotType.CONTAINER, slot, cursor));
	}

	private static <T> T step(String what, T event) {
		System.out.println(what);
		manager.callEvent(event);
		for (String message : player.messages) show("told: " + message);
		player.messages.clear();
		return event;
	}

	private static void show(String seen) {
		System.out.println("  " + seen);
	}
}
