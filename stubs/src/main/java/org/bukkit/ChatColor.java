// Stand-in for Bukkit's ChatColor: the colours used, as chat colour codes.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), GREEN('a'), RED('c'), AQUA('b'), DARK_PURPLE('5'), LIGHT_PURPLE('d');

	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }
}
