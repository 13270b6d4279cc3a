/*
 * Lets players give furnaces speed, efficient and fortune traits. The traits travel on the item's
 * lore and, once the furnace is placed, live in the plugin config under a key built from the
 * block's coordinates. Left-clicking an enchanting table with a furnace opens the menu, and
 * clicking a button there rewrites the held item's lore and takes 30 levels. Placing copies the
 * lore into the config; the smelt, burn and click handlers read it back to double output, double
 * fuel time or set cook time, and breaking turns the entry back into a lored item.
 */
package me.adam561.Enchantedfurns;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_7_R1.TileEntityFurnace;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Furnace;
import org.bukkit.craftbukkit.v1_7_R1.block.CraftFurnace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
/**
 * Registers this plugin as its own listener, then copies default values into the config and writes
 * it to disk.
 */
public void onEnable () {
	Bukkit.getServer().getPluginManager().registerEvents(this, this);
	getConfig().options().copyDefaults(true);
	saveConfig();
}

/**
 * Cook time applied to speed furnaces; the smelt, burn and click handlers all use it.
 */
Short cooktime = 150;
@EventHandler
public void onPlace (BlockPlaceEvent e) {
	boolean speed = false;
	boolean fort = false;
	boolean eff = false;
	// Only the item in hand is checked; a furnace without lore returns here and leaves no config
	// entry, so it behaves as a plain furnace.
	if (!e.getPlayer().getItemInHand().getType().equals(Material.FURNACE)) {return;}
	if (!e.getPlayer().getItemInHand().hasItemMeta()) {return;}
	if (!e.getPlayer().getItemInHand().getItemMeta().hasLore()) {return;}
	if (e.getPlayer().getItemInHand().getItemMeta().getLore().toString().contains("Speed")) {speed = true;}
	if (e.getPlayer().getItemInHand().getItemMeta().getLore().toString().contains("Fortune")) {fort = true;}
	if (e.getPlayer().getItemInHand().getItemMeta().getLore().toString().contains("Efficient")) {eff = true;}
	// Each trait is stored as its own boolean under furns.X,Y,Z, for example furns.10,64,-3.speed,
	// the same key form every other handler builds.
	getConfig().set("furns."+e.getBlock().getX()+","+e.getBlock().getY()+","+e.getBlock().getZ()+".speed",speed);
	getConfig().set("furns."+e.getBlock().getX()+","+e.getBlock().getY()+","+e.getBlock().getZ()+".fort",fort);
	getConfig().set("furns."+e.getBlock().getX()+","+e.getBlock().getY()+","+e.getBlock().getZ()+".eff",eff);
	saveConfig();
	e.getPlayer().sendMessage(ChatColor.DARK_PURPLE + "The arcane smithing gods are watching over you.");
	e.getBlock().getWorld().playEffect(e.getBlock().getLocation(), Effect.ENDER_SIGNAL, 100, 100);
}
@EventHandler
public void onClick (PlayerInteractEvent e) {
	if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {	
		if (!e.getClickedBlock().getType().equals(Material.FURNACE)&&!e.getClickedBlock().getType().equals(Material.BURNING_FURNACE)) {return;}
		Location loc = e.getClickedBlock().getLocation();
		String field = "furns." + loc.getBlockX() + ","+loc.getBlockY() + ","+loc.getBlockZ();
		boolean isAllow = false;
        boolean fort = getConfig().getBoolean(field + ".fort");
        boolean speed = getConfig().getBoolean(field+ ".speed");
        boolean eff = getConfig().getBoolean(field + ".eff");
        // A furnace counts as enchanted when any of the three flags is true; keys that were never
        // set read as false.
        if (fort) {isAllow = true;}
        if (speed) {isAllow = true;}
        if (eff) {isAllow = true;}
        if (!isAllow) {return;}
        // The internal tile entity is reached by reading the private furnace field of
        // CraftFurnace, so getState must return a CraftFurnace for this cast.
        CraftFurnace cf = (CraftFurnace) e.getClickedBlock().getState();
        Field furnaceField=null;
		try {
			furnaceField = cf.getClass().getDeclaredField("furnace");
		} catch (NoSuchFieldException e1) {
			e1.printStackTrace();
		}
        furnaceField.setAccessible(true);
        TileEntityFurnace furnace = null;
		try {
			furnace = (TileEntityFurnace)furnaceField.get(cf);
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		}
        // Give the furnace a custom inventory title via its private name field
        Field name = null;
        try {
            name = furnace.getClass().getDeclaredField("o");
            name.setAccessible(true);
            name.set(furnace, ChatColor.DARK_PURPLE + "Enchanted Furnace");
        } catch (Exception x) {
        }
	}
	if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
		if (!e.getClickedBlock().getType().equals(Material.ENCHANTMENT_TABLE)) {return;}
		if (e.getItem() == null || !e.getItem().getType().equals(Material.FURNACE)) {return;}
		// Levels are only checked here; the 30 levels are taken later, when a menu button is
		// clicked.
		if (e.getPlayer().getLevel() < 30) {e.getPlayer().sendMessage(ChatColor.LIGHT_PURPLE + "You must be level 30 to enchant a furnace!"); return;}
		e.getPlayer().sendMessage(ChatColor.LIGHT_PURPLE + "Enchanting a furnace removes any other furnaces in that stack!");
		EI ei = new EI (e.getItem());
    ei.show(e.getPlayer());
	}
}
@EventHandler
public void onSmelt (FurnaceSmeltEvent e) {
	Location loc = e.getBlock().getLocation();
	String field = "furns." + loc.getBlockX() + ","+loc.getBlockY() + ","+loc.getBlockZ();
    boolean fort = getConfig().getBoolean(field + ".fort");
    boolean speed = getConfig().getBoolean(field+ ".speed");
    // Fortune keeps the result's type and durability value and doubles its amount, so one iron
    // ingot becomes two.
    if (fort) {e.setResult(new ItemStack(e.getResult().getType(),e.getResult().getAmount()*2,e.getResult().getDurability()));
	e.getBlock().getWorld().playEffect(e.getBlock().getLocation(), Effect.MOBSPAWNER_FLAMES, 100, 100);
	}
    if (speed) {Furnace furnace = (Furnace) e.getBlock().getState();
	e.getBlock().getWorld().playEffect(e.getBlock().getLocation(), Effect.RECORD_PLAY, 100, 100);
	// Speed sets the furnace's cook time to the shared value after each smelt.
	furnace.setCookTime(cooktime);
    }
}
@EventHandler
public void onBurn (FurnaceBurnEvent e) {
	Location loc = e.getBlock().getLocation();
	String field = "furns." + loc.getBlockX() + ","+loc.getBlockY() + ","+loc.getBlockZ();
    boolean eff  = getConfig().getBoolean(field + ".eff");
    boolean speed = getConfig().getBoolean(field+ ".speed");
    // Efficient doubles the burn time of each fuel item as it starts burning, so 1600 ticks
    // becomes 3200.
    if (eff) {e.setBurnTime(e.getBurnTime()*2);
  	e.getBlock().getWorld().playEffect(e.getBlock().getLocation(), Effect.MOBSPAWNER_FLAMES, 100, 100);
  	}
    if (speed) {Furnace furnace = (Furnace) e.getBlock().getState();
    furnace.setCookTime(cooktime);
    }
}
@EventHandler
public void onBreak (BlockBreakEvent e) {
	if (!e.getBlock().getType().equals(Material.FURNACE)&&!e.getBlock().getType().equals(Material.BURNING_FURNACE)) {return;}
	Location loc = e.getBlock().getLocation();
	String field = "furns." + loc.getBlockX() + ","+loc.getBlockY() + ","+loc.getBlockZ();
	boolean isAllow = false;
	boolean fort = getConfig().getBoolean(field + ".fort");
    boolean speed = getConfig().getBoolean(field+ ".speed");
    boolean eff = getConfig().getBoolean(field + ".eff");
    if (fort) {isAllow = true;}
    if (speed) {isAllow = true;}
    if (eff) {isAllow = true;}
    if (!isAllow) {return;}
    ItemStack furn = new ItemStack(Material.FURNACE,1);
	ArrayList<String> tt = new ArrayList<String>();
	ItemMeta im = furn.getItemMeta();
	// These lore lines use the same coloured words that the menu and onPlace search for, so the
	// dropped furnace keeps its traits when placed again.
	if (fort) tt.add(ChatColor.GOLD + "Fortune");
	if (speed) tt.add(ChatColor.AQUA + "Speed");
	if (eff) tt.add(ChatColor.RED + "Efficient");
	im.setLore(tt);
	furn.setItemMeta(im);
    // Replacing the section with an empty string makes later getBoolean lookups under this key
    // return false, so the spot counts as a plain furnace again.
    getConfig().set(field, "");
	saveConfig();
    // The block is cleared here and the lored furnace is dropped in its place.
    e.getBlock().setType(Material.AIR);
    e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), furn);
}
/**
 * The suppression covers getTargetBlock called with a null set, which is deprecated.
 */
@SuppressWarnings("deprecation")
@EventHandler
public void onInventoryClick(InventoryClickEvent event) {
        if (event.getInventory().getTitle().contains("Furnace Enchant Menu")) {
        	Player p = (Player) event.getWhoClicked();
        	// Clicks outside the window return before the cancel, so only clicks inside the menu
        	// are kept from moving items.
        	if (event.getSlotType() == InventoryType.SlotType.OUTSIDE) return;
            event.setCancelled(true);
        	// Only named items with lore are handled, which covers all four menu buttons.
        	if (event.getCurrentItem() == null || !event.getCurrentItem().hasItemMeta()) {return;}
        	if (event.getCurrentItem().getItemMeta().getDisplayName() == null || !event.getCurrentItem().getItemMeta().hasLore()) {
                return; 
            } 
            ItemStack item = p.getItemInHand();
            ArrayList<String> tt = new ArrayList<String>();
            // The maxed marker's lore holds MAX LEVEL, so clicking it changes nothing and costs no
            // levels.
            if (event.getCurrentItem().getItemMeta().getLore().toString().toLowerCase().contains("max")) {return;}
            // The new lore is the held item's existing lore with the chosen trait added at the
            // end, for example [Speed] plus Fortune gives [Speed, Fortune].
            if (event.getCurrentItem().getItemMeta().getLore().toString().contains("Speed")) {
            	if (item.getItemMeta().hasLore()) {
            		List<String> mm = item.getItemMeta().getLore();
            		tt.addAll(mm);
            	}
            	tt.add(ChatColor.AQUA + "Speed");
            }
            if (event.getCurrentItem().getItemMeta().getLore().toString().contains("Fortune")) {
            	if (item.getItemMeta().hasLore()) {
            		List<String> mm = item.getItemMeta().getLore();
            		tt.addAll(mm);
            	} 
            	tt.add(ChatColor.GOLD + "Fortune");
            }
            if (event.getCurrentItem().getItemMeta().getLore().toString().contains("Efficient")) {
            	if (item.getItemMeta().hasLore()) {
            		List<String> mm = item.getItemMeta().getLore();
            		tt.addAll(mm);
            	}
            	tt.add(ChatColor.RED + "Efficient");
            }
            p.closeInventory();
            // This is where the 30 levels checked when the menu opened are paid.
            p.setLevel(p.getLevel()-30);
            p.sendMessage(ChatColor.LIGHT_PURPLE + "Your furnace shakes with power!");
            ItemMeta im = item.getItemMeta();
            im.setLore(tt);
            item.setItemMeta(im);
            // The whole stack shrinks to one enchanted furnace, as the warning sent on opening
            // says.
            item.setAmount(1);
        }
        // Runs for every inventory click, menu or not: the block the player looks at within 10
        // blocks is taken as the furnace whose window is open.
        Block block = event.getWhoClicked().getTargetBlock(null, 10);
        if((block.getType()==Material.FURNACE||block.getType()==Material.BURNING_FURNACE)&&(event.getSlot()==0||event.getSlot()==1)) {
        	// Slots 0 and 1 are a furnace's smelting and fuel slots; an empty cursor means nothing
        	// is being put in, so the cook time is left alone.
        	if (event.getCursor().getType() == Material.AIR) return;
    		Location loc = block.getLocation();
    		String field = "furns." + loc.getBlockX() + ","+loc.getBlockY() + ","+loc.getBlockZ();
            boolean speed = getConfig().getBoolean(field+ ".speed");
    	    if (speed) {Furnace furnace = (Furnace) block.getState();
    	    furnace.setCookTime(cooktime);
    	    }
    	}
}
}
