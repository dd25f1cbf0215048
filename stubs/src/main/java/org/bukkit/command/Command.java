package org.bukkit.command;

/** Stand-in for Bukkit's plug-in command: a command declared in plugin.yml, handed to its executor. */
public class Command {

    private final String label;
    private CommandExecutor executor;

    public Command(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * No permission check, unlike Bukkit.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
