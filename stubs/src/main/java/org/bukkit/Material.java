package org.bukkit;

/** Stand-in for Bukkit's Material: the item types Passport uses. */
public enum Material {
    BOOK, PAPER, STAINED_GLASS_PANE
}
