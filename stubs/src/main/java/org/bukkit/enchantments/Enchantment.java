package org.bukkit.enchantments;

/** Stand-in for Bukkit's Enchantment: the one Passport puts on its items. */
public enum Enchantment {
    ARROW_FIRE
}
