package ru.jampire.wclans;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;

/** Stand-in for the WClans plug-in's clans: only what Passport calls, each member's clan kept in memory.
 *  WClans counts as installed once it has been given a member. */
public class Clan {

    private static final Map<String, Clan> clansByMember = new HashMap<>();
    private final String name;

    private Clan(String name) {
        this.name = name;
    }

    public static void addMember(String clanName, String playerName) {
        clansByMember.put(playerName, new Clan(clanName));
        Bukkit.getPluginManager().addPlugin(() -> "WClans");
    }

    public static boolean hasMember(String playerName) {
        return clansByMember.containsKey(playerName);
    }

    /** The clan of the player of this name. */
    public static Clan getClanByName(String playerName) {
        return clansByMember.get(playerName);
    }

    public String getName() {
        return name;
    }
}
