// Stand-in for the Minecraft server's furnace tile entity; "o" is its custom title.
package net.minecraft.server.v1_7_R1;

public class TileEntityFurnace {
	public short cookTime;
	private String o;

	public String getTitle() { return o != null ? o : "Furnace"; }
}
