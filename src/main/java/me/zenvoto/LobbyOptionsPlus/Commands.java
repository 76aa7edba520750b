/*
 * Handles the plugin's one command and its subcommands. Each branch checks its own permission node
 * before acting. With no arguments, or with "help", it prints the same help text using
 * Main.version. "reload" re-reads config.yml from disk through the running Main instance.
 * "options" opens the shared menu inventory held in GUI.inv.
 */
package me.zenvoto.LobbyOptionsPlus;

import me.zenvoto.gui.GUI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Commands implements CommandExecutor {

    /**
     * Dispatches on the first argument, compared ignoring case. Arguments after the first are
     * ignored, so "/lop reload now" still reloads. An unknown subcommand gets no reply at all.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only the command whose registered name is lobbyoptionsplus is handled here; any other
        // command falls through to the final return.
        if (cmd.getName().equalsIgnoreCase("lobbyoptionsplus")) {
            // Bare use needs lobbyoptionsplus.main, while the identical text under "help" needs
            // lobbyoptionsplus.help, so a sender can hold one node without the other.
            if (args.length == 0) {
                if (!sender.hasPermission("lobbyoptionsplus.main")) {
                    sender.sendMessage("§cYou do not have permission for this!");
                    return true;
                }
                sender.sendMessage("§b§l§m---------------------------------------------");
                sender.sendMessage("§fLobbyOptionsPlus version §b" + Main.version + " §fby Jordan");
                sender.sendMessage("§b§l§m---------------------------------------------");
                sender.sendMessage("§f/lop help §b§l- §bDisplays this help page");
                sender.sendMessage("§f/lop reload §b§l- §bSave any edits you have made to the server");
                sender.sendMessage("§f/lop options §b§l- §bOpens the option menu");
                sender.sendMessage("§b§l§m---------------------------------------------");
            }else if (args[0].equalsIgnoreCase("help")) {
                // An early return after the denial message keeps the help lines from being sent to
                // a sender without permission.
                if (!sender.hasPermission("lobbyoptionsplus.help")) {
                    sender.sendMessage("§cYou do not have permission for this!");
                    return true;
                }
                sender.sendMessage("§b§l§m---------------------------------------------");
                sender.sendMessage("§fLobbyOptionsPlus version §b" + Main.version + " §fby Jordan");
                sender.sendMessage("§b§l§m---------------------------------------------");
                sender.sendMessage("§f/lop help §b§l- §bDisplays this help page");
                sender.sendMessage("§f/lop reload §b§l- §bSave any edits you have made to the server");
                sender.sendMessage("§f/lop options §b§l- §bOpens the option menu");
                sender.sendMessage("§b§l§m---------------------------------------------");
            }else if (args[0].equalsIgnoreCase("reload")) {
                // Reload is gated separately from help, so seeing the command list does not grant
                // the right to re-read the configuration.
                if (!sender.hasPermission("lobbyoptionsplus.reload")) {
                    sender.sendMessage("§cYou do not have permission for this!");
                    return true;
                }
                // saveDefaultConfig writes the bundled config.yml only when no file exists yet;
                // reloadConfig then re-reads the file, so edits to it take effect.
                JavaPlugin.getPlugin(Main.class).saveDefaultConfig();
                JavaPlugin.getPlugin(Main.class).reloadConfig();
                sender.sendMessage("§fPlugin has been reloaded, please note this feature is work in progress and might not work, if not, please use /reload instead.");
            }else if (args[0].equalsIgnoreCase("options")) {
                if (!sender.hasPermission("lobbyoptionsplus.options")) {
                    sender.sendMessage("§cYou do not have permission for this!");
                    return true;
                }
                // Opens the single shared GUI.inv, so every player is shown the same inventory
                // object. Only a player has a menu to open; the console gets no reply.
                if (sender instanceof Player) ((Player) sender).openInventory(GUI.inv);
            }
        }
        // Returning true in every case stops Bukkit from also printing the command's usage text,
        // even for unknown or denied subcommands.
        return true;
    }
}
