/*
 * Plugin entry point: onEnable registers the listener and the pass command, creates the data
 * folder and loads players who are already online; onDisable saves each online player's data.
 */
package ru.minelio.pass;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TimePass extends JavaPlugin{
	
    static TimePass plugin;

    @Override
    public void onEnable() { 
        // Set first so that PluginManager, which copies this field when it is first initialised,
        // gets the instance.
        plugin = this;
        getServer().getPluginManager().registerEvents(new PluginListener(), this);
        saveDefaultConfig();
        getCommand("pass").setExecutor(new CommandManager());		
		ConfigManager.createFolder();
        //Загрузка игроков, уже находящихся на сервере
        for (Player player : Bukkit.getOnlinePlayers()){
        	ConfigManager.loadPlayerToMemory(player);
        }
    }
    
    @Override
    public void onDisable() {
        //Сохранение данных онлайн-игроков в файл
    	for (Player player : Bukkit.getOnlinePlayers()){
        	ConfigManager.savePlayerToFile(player);
        }
    }
}
