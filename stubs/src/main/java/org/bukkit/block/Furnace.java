// Stand-in for Bukkit's Furnace.
package org.bukkit.block;

public interface Furnace {
	short getCookTime();

	void setCookTime(short cookTime);
}
