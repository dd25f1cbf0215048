/*
 * Handles the /pass command for players only. With no arguments it opens the sender's own GUI.
 * With one argument it opens another online player's GUI if PluginManager.checkPlayer allows it.
 * With a field name and a value it edits the sender's in-memory PlayerList entry and replies with
 * the matching configured message. Edits stay only in PlayerList until
 * ConfigManager.savePlayerToFile writes them on quit.
 */
package ru.minelio.pass;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor {

    /**
     * Copied when this class is initialized, so TimePass.plugin must already be set before the
     * class is first used.
     */
    static TimePass plugin = TimePass.plugin;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders are ignored, and the method returns true so Bukkit
        // shows no usage text.
        if(!(sender instanceof Player)) return true;
        Player player = (Player) sender;
        if(!cmd.getLabel().equalsIgnoreCase("pass")) return true;
        if(args.length == 0){
            PluginManager.openGUI(player);
        }
        else if(args.length == 1){
            if(PluginManager.checkPlayer(player, args[0]))
            PluginManager.openGUI(player, plugin.getServer().getPlayer(args[0]));
            return true;
        }
        else if(args.length == 2){
            switch (args[0].toLowerCase()){
                case "name":
                    // An entry exists once the join handler has loaded the sender.
                    PlayerList pl = PlayerList.getByName(player.getName());
                    pl.setName(args[1]);
                    player.sendMessage(ConfigManager.nameInstalled);
                    return true;
                case "name2":
                    pl = PlayerList.getByName(player.getName());
                    pl.setName2(args[1]);
                    player.sendMessage(ConfigManager.name2Installed);
                    return true;
                case "skype":
                    pl = PlayerList.getByName(player.getName());
                    pl.setSkype(args[1]);
                    player.sendMessage(ConfigManager.skypeInstalled);
                    return true;
                case "sex":
                    pl = PlayerList.getByName(player.getName());
                    // Both the Cyrillic м and the Latin m select male, and only the Cyrillic ж
                    // selects female. Any other value falls through to the hint below without
                    // changing the stored value.
                    switch (args[1].toLowerCase()){
                        case "м":
                        case "m":
                            pl.setSex(ConfigManager.Male);
                            player.sendMessage(ConfigManager.sexInstalled);
                            return true;
                        case "ж":
                            pl.setSex(ConfigManager.Female);
                            player.sendMessage(ConfigManager.sexInstalled);
                            return true;
                    }
                    player.sendMessage("§6Введи §3М §6или §3Ж");
                    return true;
                case "age":
                    pl = PlayerList.getByName(player.getName());
                    pl.setAge(args[1]);
                    player.sendMessage(ConfigManager.ageInstalled);
                    return true;
                case "vk":
                    pl = PlayerList.getByName(player.getName());
                    pl.setVk(args[1]);
                    player.sendMessage(ConfigManager.VkInstalled);
                    return true;
                default:
                    return true;
            }

        }
        return true;
    }
}
