// Stand-in for the Bukkit API: loads a plugin as a server does, from the plugin.yml in its jar (or
// classes folder), in a class loader of its own.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public final class JavaPluginLoader {

    private JavaPluginLoader() {
    }

    /** Creates the plugin's main class and enters each of its commands into commandMap by name and alias. */
    public static JavaPlugin load(File file, File pluginsFolder, Map<String, PluginCommand> commandMap) throws Exception {
        URLClassLoader jar = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPluginLoader.class.getClassLoader());
        Map<?, ?> description;
        try (InputStream in = jar.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Class<? extends JavaPlugin> main = Class.forName((String) description.get("main"), true, jar).asSubclass(JavaPlugin.class);
        JavaPlugin plugin = main.getDeclaredConstructor().newInstance();
        plugin.name = (String) description.get("name");
        plugin.dataFolder = new File(pluginsFolder, plugin.name);
        plugin.jar = jar;
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        if (commands != null) {
            for (Map.Entry<?, ?> entry : commands.entrySet()) {
                PluginCommand command = new PluginCommand(entry.getKey().toString());
                plugin.commands.put(command.getName(), command);
                commandMap.put(command.getName(), command);
                Map<?, ?> properties = (Map<?, ?>) entry.getValue();
                if (properties != null && properties.get("aliases") instanceof List) {
                    for (Object alias : (List<?>) properties.get("aliases")) {
                        commandMap.put(alias.toString(), command);
                    }
                }
            }
        }
        JavaPlugin.plugins.put(main, plugin);
        System.out.println("Loading " + plugin.name + " v" + description.get("version"));
        return plugin;
    }
}
