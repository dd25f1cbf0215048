package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/** Stand-in for Bukkit's JavaPlugin: a plug-in loaded from a jar (or a folder of classes) by its plugin.yml,
 *  with its data folder plugins/NAME under the server's working folder and its config.yml there. */
public abstract class JavaPlugin implements Plugin {

    private String name;
    private URLClassLoader loader;
    private FileConfiguration config;

    /** The host's part: makes the plug-in's main class, registers its commands and the plug-in itself. */
    public static JavaPlugin load(File file) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        YamlConfiguration description;
        try (Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
            description = YamlConfiguration.loadConfiguration(reader);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.name = description.getString("name");
        plugin.loader = loader;
        Object commands = description.get("commands");
        if (commands instanceof Map) {
            for (Object command : ((Map<?, ?>) commands).keySet()) Bukkit.getServer().addCommand(new Command(command.toString()));
        }
        Bukkit.getPluginManager().addPlugin(plugin);
        return plugin;
    }

    public abstract void onEnable();

    public abstract void onDisable();

    @Override
    public String getName() {
        return name;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Command getCommand(String name) {
        return getServer().getCommand(name);
    }

    public FileConfiguration getConfig() {
        // Keys missing from the file give null; Bukkit falls back to the jar's config.yml.
        if (config == null) config = YamlConfiguration.loadConfiguration(configFile());
        return config;
    }

    /** Copies the jar's config.yml into the data folder unless one is there already. */
    public void saveDefaultConfig() {
        File file = configFile();
        if (file.exists()) return;
        file.getParentFile().mkdirs();
        try (InputStream in = loader.findResource("config.yml").openStream()) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            // Throws on failure; Bukkit logs it.
            getConfig().save(configFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private File configFile() {
        return new File("plugins/" + name, "config.yml");
    }
}
