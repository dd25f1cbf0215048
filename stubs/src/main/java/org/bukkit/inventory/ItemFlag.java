package org.bukkit.inventory;

/** Stand-in for Bukkit's ItemFlag: the one Passport sets. */
public enum ItemFlag {
    HIDE_ENCHANTS
}
