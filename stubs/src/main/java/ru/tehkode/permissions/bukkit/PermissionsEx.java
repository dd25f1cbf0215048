package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** Stand-in for the PermissionsEx plug-in: only what Passport calls, each player's prefix kept in memory.
 *  It counts as installed once it has been given a prefix. */
public class PermissionsEx {

    private static final PermissionManager permissionManager = new PermissionManager();

    public static PermissionManager getPermissionManager() {
        return permissionManager;
    }

    public static void setPrefix(String playerName, String prefix) {
        permissionManager.prefixes.put(playerName, prefix);
        Bukkit.getPluginManager().addPlugin(() -> "PermissionsEx");
    }

    public static class PermissionManager {

        private final Map<String, String> prefixes = new HashMap<>();

        public PermissionUser getUser(Player player) {
            return new PermissionUser(prefixes.getOrDefault(player.getName(), ""));
        }
    }

    public static class PermissionUser {

        private final String prefix;

        PermissionUser(String prefix) {
            this.prefix = prefix;
        }

        public String getPrefix() {
            return prefix;
        }
    }
}
