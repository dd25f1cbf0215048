package org.bukkit.plugin;

/** Stand-in for Bukkit's Plugin: an installed plug-in, known by its name. */
public interface Plugin {

    String getName();
}
