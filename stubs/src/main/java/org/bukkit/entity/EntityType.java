package org.bukkit.entity;

/** Stand-in for Bukkit's EntityType: the player and the mobs that the start can kill. */
public enum EntityType {
    PLAYER, ZOMBIE, SKELETON, CREEPER, SPIDER
}
