// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material { AIR, FURNACE, BURNING_FURNACE, ENCHANTMENT_TABLE, EXP_BOTTLE, COAL, IRON_INGOT }
