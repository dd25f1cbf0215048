/*
 * Stores each player's profile as a YAML file named after the player under
 * plugins/Passport/Players/, and moves it between disk and the PlayerList registry. On join a file
 * is created once with placeholder values and the next pass number, then loaded into a new
 * PlayerList entry. On quit the entry is written back and removed from the registry. Chat texts
 * used by the command and the GUI are read from the plugin config with & colour codes translated.
 */
package ru.minelio.pass;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ConfigManager {

    /**
     * Relative to the server's working directory; every per-player file path is this prefix plus
     * the player name plus .yml.
     */
    static String PathToFiles = "plugins/Passport/Players/";
    static TimePass plugin = TimePass.plugin;
    /**
     * These texts are read once, when the class is initialized, so later changes to the plugin
     * config reach them only if the fields are reassigned. GuiName is also compared against
     * inventory titles to recognise the GUI.
     */
    static String GuiName = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GuiName"));
    static String DescriptionItem = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("DescriptionItem"));
    static String noPermission = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.NoPermission"));
    static String skypeInstalled = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.SkypeInstalled"));
    static String sexInstalled = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.SexInstalled"));
    static String nameInstalled = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.nameInstalled"));
    static String name2Installed = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.name2Installed"));
    static String VkInstalled = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.VkInstalled"));
    static String ageInstalled = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.AgeInstalled"));
    /**
     * Male and Female are stored as the player's Sex value, so a profile keeps whatever message
     * text was current when the value was set.
     */
    static String Male = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Male"));
    static String Female = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Female"));
    
    /**
     * File.mkdir creates only the last directory, so this succeeds only when plugins/Passport
     * already exists. An existing folder is left alone and produces no message.
     */
    static void createFolder(){
        File file = new File(PathToFiles);
        if(!file.exists()){
            if(file.mkdir()){
                System.out.println("[Passport] Directory is created!");
            } else {
                System.out.println("[Passport] Failed to create directory!");
            }
        }
    }

    static void createFile(Player player){
        File file = new File(PathToFiles + player.getName() + ".yml");
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);
        // Only a missing file gets defaults, so rejoining never resets a profile or uses up a new
        // number.
        if(!file.exists()){
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date date = new Date();
            Integer passNumber = plugin.getConfig().getInt("LastPasportNumber");
            yamlConfiguration.set("PlayerName", player.getName());
            yamlConfiguration.set("Name", "<Не указан>");
            yamlConfiguration.set("Name2", "<Не указан>");
            yamlConfiguration.set("PlayerKills", "0");
            yamlConfiguration.set("MobKills", "0");
            yamlConfiguration.set("Deaths", "0");
            yamlConfiguration.set("Skype", "<Не указан>");
            yamlConfiguration.set("Sex", "<Не указан>");
            yamlConfiguration.set("Vk", "<Не указан>");
            yamlConfiguration.set("Age", "<Не указан>");
            yamlConfiguration.set("DateReg", dateFormat.format(date));
            yamlConfiguration.set("TotalTime", System.currentTimeMillis());
            // The number is the stored last number plus one, placed behind a fixed #0000 prefix. A
            // last value of 41 gives #000042, 9 gives #000010, and a missing key reads as 0 and
            // gives #00001.
            yamlConfiguration.set("PassNumber", "#0000" + (passNumber + 1));
            saveFile(yamlConfiguration, file);
            // The counter is saved to the plugin config after the player file is written, so each
            // created file advances it by one.
            plugin.getConfig().set("LastPasportNumber", (passNumber + 1));
            plugin.saveConfig();
        	System.out.println("[X-TimePass] File " + player.getName() + ".yml created!");
        }
    }

    static void loadPlayerToMemory(Player player){
        File file = new File(PathToFiles + player.getName() + ".yml");
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);
        // If a file lacks the Name or Name2 key, the placeholder is written back, with one save
        // for each key added.
        if(!yamlConfiguration.isSet("Name")){
            yamlConfiguration.set("Name", "<Не указан>");
            saveFile(yamlConfiguration, file);
        }
        if(!yamlConfiguration.isSet("Name2")){
            yamlConfiguration.set("Name2", "<Не указан>");
            saveFile(yamlConfiguration, file);
        }
        // The constructor registers the new entry itself. Calling this twice for one player leaves
        // two entries, and getByName returns the earlier one.
        new PlayerList(
                player.getName(),
                yamlConfiguration.getInt("PlayerKills"),
                yamlConfiguration.getInt("MobKills"),
                yamlConfiguration.getInt("Deaths"),
                yamlConfiguration.getString("Skype"),
                yamlConfiguration.getString("Sex"),
                yamlConfiguration.getString("Vk"),
                yamlConfiguration.getString("Age"),
                yamlConfiguration.getString("DateReg"),
                yamlConfiguration.getLong("TotalTime"),
                yamlConfiguration.getString("PassNumber"),
                yamlConfiguration.getString("Name"),
                yamlConfiguration.getString("Name2"));
        System.out.println("[Passport] Player " + player.getName() + " loaded!");
    }

    static void savePlayerToFile(Player player){
        File file = new File(PathToFiles + player.getName() + ".yml");
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);
        // Needs the entry created by loadPlayerToMemory; any keys not set here keep the values
        // they had in the loaded file.
        PlayerList playerList = PlayerList.getByName(player.getName());
        yamlConfiguration.set("PlayerName", player.getName());
        yamlConfiguration.set("Name", playerList.getName());
        yamlConfiguration.set("Name2", playerList.getName2());
        yamlConfiguration.set("PlayerKills", playerList.getPlayerKills());
        yamlConfiguration.set("MobKills", playerList.getMobKills());
        yamlConfiguration.set("Deaths", playerList.getDeaths());
        yamlConfiguration.set("Skype", playerList.getSkype());
        yamlConfiguration.set("Sex", playerList.getSex());
        yamlConfiguration.set("Vk", playerList.getVk());
        yamlConfiguration.set("Age", playerList.getAge());
        yamlConfiguration.set("DateReg", playerList.getDateReg());
        yamlConfiguration.set("TotalTime", playerList.getTotalTime());
        yamlConfiguration.set("PassNumber", playerList.getPassNumber());
        saveFile(yamlConfiguration, file);
        // The entry is removed after saving, so a later event for this player finds no entry in
        // PlayerList.
        PlayerList.getClasses().remove(PlayerList.getByName(player.getName()));
        System.out.println("[Passport] Player " + player.getName() + " unloaded!");
    }

    static void saveFile(FileConfiguration fileConfiguration, File file){
        try {
            fileConfiguration.save(file);
            System.out.println("[Passport] File " + file.getName() + " saved!");
        } catch (IOException e){
            e.printStackTrace();
        }
    }
}
