package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;

/** Stand-in for the Minecraft server (a host program, not rebuilt): the online players, the plug-ins'
 *  commands, and the host's actions (join, quit, command, kill, click) that the start and the tests drive. */
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final List<Player> online = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<Player> getOnlinePlayers() {
        return online;
    }

    /**
     * Exact name, any case; Bukkit also matches a name's start.
     */
    public Player getPlayer(String name) {
        for (Player player : online) {
            if (player.getName().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public void addCommand(Command command) {
        commands.put(command.getLabel().toLowerCase(), command);
    }

    public Player join(String name) {
        Player player = new Player(name);
        online.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        online.remove(player);
    }

    /** Runs a command line typed without its slash, such as "pass age 20". */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        Command command = getCommand(words[0]);
        if (command == null) sender.sendMessage("Unknown command");
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void kill(Player killer, LivingEntity victim) {
        victim.setKiller(killer);
        pluginManager.callEvent(new EntityDeathEvent(victim));
    }

    /** The player clicks in the inventory he has open; answers whether the click was cancelled. */
    public boolean click(Player player) {
        return pluginManager.callEvent(new InventoryClickEvent(player.getOpenInventory())).isCancelled();
    }
}
