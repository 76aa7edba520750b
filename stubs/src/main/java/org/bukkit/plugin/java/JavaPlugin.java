// Stand-in for the Bukkit API: the base of a plugin's main class. The stand-in server's
// JavaPluginLoader creates it and hands it its name, data folder, jar and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    static final Map<Class<?>, JavaPlugin> plugins = new HashMap<Class<?>, JavaPlugin>();
    final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    String name;
    File dataFolder;
    URLClassLoader jar;
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return name;
    }

    /** The instance that the server created of that main class. */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(plugins.get(clazz));
    }

    /** The command that plugin.yml declares under that name, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Copies the jar's config.yml into the data folder, only when no file is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            try (InputStream in = jar.findResource("config.yml").openStream()) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Reads config.yml from the data folder again. */
    public void reloadConfig() {
        File file = new File(dataFolder, "config.yml");
        try {
            config = new FileConfiguration(read(file.exists() ? file.toURI().toURL() : null), read(jar.findResource("config.yml")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Object read(URL url) throws IOException {
        if (url == null) {
            return null;
        }
        try (InputStream in = url.openStream()) {
            return new Yaml().load(in);
        }
    }
}
