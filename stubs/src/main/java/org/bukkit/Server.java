// Stand-in for the Bukkit API's Server: the state of the stand-in Minecraft 1.8 server (its folder,
// worlds, online players, plugins and their commands). org.bukkit.Console drives it.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, World> worlds = new HashMap<String, World>();
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final File folder;

    /** A server running in folder; plugin data folders lie under its plugins/. */
    public Server(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(players.values());
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public void addPlayer(Player player) {
        players.put(player.getName(), player);
    }

    public void removePlayer(Player player) {
        players.remove(player.getName());
    }

    /** The world of that name, made when first named. */
    public World getWorld(String name) {
        World world = worlds.get(name);
        if (world == null) {
            world = new World(name);
            worlds.put(name, world);
        }
        return world;
    }

    /** Sends the message to every online player and the console. */
    public void broadcastMessage(String message) {
        System.out.println(message);
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }

    /** Loads a plugin jar (or classes folder), registers its commands and enables it. */
    public JavaPlugin loadPlugin(File file) throws Exception {
        JavaPlugin plugin = JavaPluginLoader.load(file, new File(folder, "plugins"), commands);
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /** Runs "name args..." (or an alias) through its executor, with sender as who ran it; false when no command has that name. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    public void stop() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }
}
