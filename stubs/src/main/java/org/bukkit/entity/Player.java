package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** Stand-in for Bukkit's Player: keeps and prints the messages he gets and the inventory he has open
 *  (his own one when nothing else is). */
public class Player extends LivingEntity implements CommandSender {

    private final List<String> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(36, "Inventory");
    private Inventory openInventory = inventory;

    public Player(String name) {
        super(EntityType.PLAYER, name);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(getName() + " <- " + message);
    }

    public List<String> getMessages() {
        return messages;
    }

    /**
     * Gives an Inventory; Bukkit gives an InventoryView of both inventories.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println(getName() + " opens " + inventory);
    }

    public void closeInventory() {
        openInventory = inventory;
    }

    public boolean isOnline() {
        return Bukkit.getOnlinePlayers().contains(this);
    }
}
