package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for Bukkit's ItemStack: an amount of a material with its data value and its meta. */
public class ItemStack {

    private final Material type;
    private final int amount;
    private final short durability;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return durability;
    }

    /**
     * Returns the stored meta itself, so edits show without setItemMeta; Bukkit's getItemMeta
     * returns a copy.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(amount + " " + type + ":" + durability + " \"" + meta.getDisplayName() + "\"");
        for (String line : meta.getLore()) text.append("\n     ").append(line);
        return text.toString();
    }
}
