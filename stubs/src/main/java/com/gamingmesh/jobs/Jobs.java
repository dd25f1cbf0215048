package com.gamingmesh.jobs;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** Stand-in for the Jobs plug-in: only what Passport calls, each player's honorific kept in memory.
 *  It counts as installed once it has been given an honorific. */
public class Jobs {

    private static final PlayerManager playerManager = new PlayerManager();

    public static PlayerManager getPlayerManager() {
        return playerManager;
    }

    public static void setHonorific(String playerName, String honorific) {
        playerManager.honorifics.put(playerName, honorific);
        Bukkit.getPluginManager().addPlugin(() -> "Jobs");
    }

    public static class PlayerManager {

        private final Map<String, String> honorifics = new HashMap<>();

        public JobsPlayer getJobsPlayer(Player player) {
            return new JobsPlayer(honorifics.getOrDefault(player.getName(), ""));
        }
    }

    public static class JobsPlayer {

        private final String honorific;

        JobsPlayer(String honorific) {
            this.honorific = honorific;
        }

        public String getDisplayHonorific() {
            return honorific;
        }
    }
}
