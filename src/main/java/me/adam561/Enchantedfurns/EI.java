/*
 * Builds a nine-slot chest menu offering three furnace enchantments and opens it for a player. The
 * constructor makes four labelled items: three furnace buttons and one experience-bottle marker.
 * It places the buttons in the middle slots, then reads the given item's lore and swaps in the
 * marker for each enchantment that item already carries. show only opens the finished inventory.
 */
package me.adam561.Enchantedfurns;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EI {
	private Inventory inv;
	ItemStack fort = new ItemStack(Material.FURNACE,1);
	ItemStack eff;
	ItemStack speed;
	ItemStack no;
	public EI (ItemStack item) {
		ArrayList<String> tt = new ArrayList<String>();
		tt.add(ChatColor.GOLD + "Fortune");
		ItemMeta im = fort.getItemMeta();
		im.setDisplayName(ChatColor.GREEN + "Add fortune enchantment!");
		fort.setItemMeta(null);
		im.setLore(tt);
		fort.setItemMeta(im);
	    eff = new ItemStack(Material.FURNACE,1);
		ArrayList<String> tt1 = new ArrayList<String>();
		tt1.add(ChatColor.RED + "Efficient");
		ItemMeta im1 = eff.getItemMeta();
		im1.setDisplayName(ChatColor.GREEN + "Add efficient enchantment!");
		eff.setItemMeta(null);
		im1.setLore(tt1);
		eff.setItemMeta(im1);
	    speed = new ItemStack(Material.FURNACE,1);
		ArrayList<String> tt2= new ArrayList<String>();
		tt2.add(ChatColor.AQUA + "Speed");
		ItemMeta im2 = speed.getItemMeta();
		im2.setDisplayName(ChatColor.GREEN + "Add speed enchantment!");
		speed.setItemMeta(null);
		im2.setLore(tt2);
		speed.setItemMeta(im2);
		no = new ItemStack(Material.EXP_BOTTLE,1);
		ArrayList<String> tt3= new ArrayList<String>();
		tt3.add(ChatColor.AQUA + "MAX LEVEL");
		ItemMeta im3 = no.getItemMeta();
		im3.setDisplayName(ChatColor.GREEN + "Maxed out!");
		no.setItemMeta(null);
		im3.setLore(tt3);
		no.setItemMeta(im3);
		// The click handler recognises this menu only by finding this title text, so the title
		// must stay in step with that check.
		inv = Bukkit.getServer().createInventory(null, 9, ChatColor.RED + "Furnace Enchant Menu");
		inv.setItem(3,speed);
		inv.setItem(4,eff);
		inv.setItem(5,fort);
		if (!item.hasItemMeta()) {return;}
		if (!item.getItemMeta().hasLore()) return;
		// Lore is tested through the list's string form, so a match in any entry counts; slots 3,
		// 4 and 5 belong to speed, efficient and fortune.
		if (item.getItemMeta().getLore().toString().contains("Speed")) {inv.setItem(3,no);}
		if (item.getItemMeta().getLore().toString().contains("Efficient")) {inv.setItem(4,no);}
		if (item.getItemMeta().getLore().toString().contains("Fortune")) {inv.setItem(5,no);}
	}
	public void show (Player p) {
		p.openInventory(inv);
	}
	
}
