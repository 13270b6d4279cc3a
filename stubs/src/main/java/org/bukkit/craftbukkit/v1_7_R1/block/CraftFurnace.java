// Stand-in for CraftBukkit's CraftFurnace, over the server's tile entity.
package org.bukkit.craftbukkit.v1_7_R1.block;

import net.minecraft.server.v1_7_R1.TileEntityFurnace;

import org.bukkit.block.Furnace;

public class CraftFurnace implements Furnace {
	private final TileEntityFurnace furnace;

	/**
	 * Built over the tile entity, not over a Block as in CraftBukkit.
	 */
	public CraftFurnace(TileEntityFurnace furnace) { this.furnace = furnace; }
	public short getCookTime() { return furnace.cookTime; }
	public void setCookTime(short cookTime) { furnace.cookTime = cookTime; }
	public String getTitle() { return furnace.getTitle(); }
}
