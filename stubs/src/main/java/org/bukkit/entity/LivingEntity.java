package org.bukkit.entity;

/** Stand-in for Bukkit's LivingEntity: a player or a mob, with the player who killed it. */
public class LivingEntity {

    private final EntityType type;
    private final String name;
    private Player killer;

    public LivingEntity(EntityType type, String name) {
        this.type = type;
        this.name = name;
    }

    public EntityType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }
}
