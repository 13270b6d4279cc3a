// Stand-in for Bukkit's Block, holding its own furnace tile entity.
package org.bukkit.block;

import net.minecraft.server.v1_7_R1.TileEntityFurnace;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_7_R1.block.CraftFurnace;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type;
	private final TileEntityFurnace tileEntity = new TileEntityFurnace();

	public Block(World world, int x, int y, int z, Material type) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public World getWorld() { return world; }
	public Location getLocation() { return new Location(x, y, z); }
	/**
	 * Returns a furnace state whatever the block's type, unlike Bukkit, where the state matches
	 * the type.
	 */
	public CraftFurnace getState() { return new CraftFurnace(tileEntity); }
}
