// Stand-in for Bukkit's FurnaceSmeltEvent.
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.inventory.ItemStack;

public class FurnaceSmeltEvent extends BlockEvent {
	private ItemStack result;

	/**
	 * Carries no source item, unlike Bukkit's.
	 */
	public FurnaceSmeltEvent(Block furnace, ItemStack result) {
		super(furnace);
		this.result = result;
	}

	public ItemStack getResult() { return result; }
	public void setResult(ItemStack result) { this.result = result; }
}
