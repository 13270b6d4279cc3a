// Stand-in for Bukkit's BlockEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Concrete and not an Event, unlike Bukkit's abstract BlockEvent.
 */
public class BlockEvent {
	private final Block block;

	public BlockEvent(Block block) { this.block = block; }
	public Block getBlock() { return block; }
}
