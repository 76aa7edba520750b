/*
 * Entry point that Bukkit loads. On enable it makes sure config.yml exists, binds the command
 * executor and registers the three event listeners. On disable it only logs.
 */
package me.zenvoto.LobbyOptionsPlus;

import me.zenvoto.gui.Amplifiers;
import me.zenvoto.gui.GUI;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * Shown in the enable and disable log lines and in the help header printed by Commands.
     */
    public static String version = "BUILD 5";
    @Override
    public void onEnable() {
        // Runs before the listeners are registered, so their getConfig lookups find the bundled
        // defaults on a first start.
        saveDefaultConfig();
        System.out.println("LobbyOptionsPlus " + "version " + version + " has been enabled!");
        // Expects lobbyoptionsplus to be declared as a command in plugin.yml for getCommand to
        // find it.
        getCommand("lobbyoptionsplus").setExecutor(new Commands());
        // Each listener is created once here. The static inventories and item lists they use are
        // shared by every player.
        Bukkit.getServer().getPluginManager().registerEvents(new GUI(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Amplifiers(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Others(), this);
    }

    @Override
    public void onDisable() {
        System.out.println("LobbyOptionsPlus " + "version " + version + " has been disabled!");
    }
}
