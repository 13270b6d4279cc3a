// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final Player whoClicked;
	private final Inventory inventory;
	private final InventoryType.SlotType slotType;
	private final int slot;
	private final ItemStack cursor;
	private boolean cancelled;

	/**
	 * Takes an inventory and slot directly, unlike Bukkit's, which takes an InventoryView, raw
	 * slot, click type and action.
	 */
	public InventoryClickEvent(Player whoClicked, Inventory inventory, InventoryType.SlotType slotType, int slot, ItemStack cursor) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slotType = slotType;
		this.slot = slot;
		this.cursor = cursor;
	}

	public Player getWhoClicked() { return whoClicked; }
	public Inventory getInventory() { return inventory; }
	public InventoryType.SlotType getSlotType() { return slotType; }
	public int getSlot() { return slot; }
	public ItemStack getCurrentItem() { return inventory.getItem(slot); }
	public ItemStack getCursor() { return cursor; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
