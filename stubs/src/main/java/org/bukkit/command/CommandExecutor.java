package org.bukkit.command;

/** Stand-in for Bukkit's CommandExecutor: what a plug-in binds to its command. */
public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
