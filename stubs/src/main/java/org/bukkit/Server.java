// Stand-in for the Bukkit API's Server: the state of a stand-in Minecraft 1.8 server (its worlds
// and online players).
package org.bukkit;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, World> worlds = new HashMap<String, World>();
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();

    public Server() {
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
}
