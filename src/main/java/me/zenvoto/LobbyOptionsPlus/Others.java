/*
 * Event listeners for lobby behaviour, each driven by values read from config.yml at the moment
 * the event fires. Right-clicking another player lets the clicker carry them as a passenger,
 * unless either player is in stackerdisabled. Other handlers give the options item on join, cancel
 * hunger, damage, fall damage and weather changes when their flags are off, replace join and quit
 * messages, and force a game mode. Most handlers only act in worlds listed under enabled-worlds;
 * hunger and joins are handled everywhere.
 */
package me.zenvoto.LobbyOptionsPlus;

import java.util.ArrayList;

import me.zenvoto.gui.Items;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Others implements Listener {
    /**
     * Players listed here can neither carry nor be carried. The handler only reads it; being
     * static, it is one list for the whole server.
     */
    public static ArrayList<Player> stackerdisabled = new ArrayList<Player>();

    /**
     * Toggles carrying. If the clicker has no passenger, the clicked player is mounted on them; if
     * they already carry someone, that rider is ejected instead, whoever was clicked.
     */
    @EventHandler
    public void playerInteractEvent(PlayerInteractEntityEvent event) {
        Player player = event.getPlayer();

        Entity target = event.getRightClicked();

        // Clicks on non-player entities such as mobs or armour stands are ignored.
        if (!(target instanceof Player)) {
            return;
        }

        // Compares against the literal world name "world", not the enabled-worlds list used by the
        // other handlers.
        if (player.getWorld().getName().equals("world")) {
            // A clicker without hubplus.ride gets no message; the click simply does nothing.
            if (!player.hasPermission("hubplus.ride")) {
            } else {
                // The target is checked first, so when both players are in the list the clicker
                // sees the player-has-carrying-disabled message.
                if (!Others.stackerdisabled.contains(target)) {
                    if (!Others.stackerdisabled.contains(player)) {
                        // getPassenger holds a single entity, so a player carries at most one
                        // other player at a time through this handler.
                        if (player.getPassenger() == null) {
                            player.setPassenger(target);
                            ((Player) target).sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.being-carried").replace("&", "§").replace("%player%", player.getName()));
                            player.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.carrying-player").replace("&", "§").replace("%target%", target.getName()));
                        } else {
                            // Ejecting clears whoever is riding, which may be a different player
                            // from the one just clicked.
                            player.eject();
                        }
                    } else {
                        player.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.carrying-disabled").replace("&", "§").replace("%target%", target.getName()));
                    }
                } else {
                    player.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.player-has-carrying-disabled").replace("&", "§").replace("%target%", target.getName()));
                }
            }
        }
    }
        /**
         * Places the options item on every join, overwriting whatever the player had in that
         * hotbar or inventory slot.
         */
        @EventHandler
        public void onOptionsItemJoin (PlayerJoinEvent e){
            Player p = e.getPlayer();
            // The slot index is taken as an int from config, for example 4 for the fifth hotbar
            // slot. A missing key reads as 0, the first slot.
            p.getInventory().setItem(JavaPlugin.getPlugin(Main.class).getConfig().getInt("slots.options-item-slot"), Items.getOptionsItem());
        }

        @EventHandler
        public void hungerLoss (FoodLevelChangeEvent e){
            // Not limited to enabled-worlds: with hunger-loss false or absent, food level changes
            // are cancelled in every world.
            if (!JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("hunger-loss")) {
                e.setCancelled(true);
            }
        }

        @EventHandler
        public void healthLoss (EntityDamageEvent e){
            // With health-loss false, every kind of damage to players in enabled worlds is
            // cancelled, so the fall-damage handler below only adds effect for non-player
            // entities.
            if (JavaPlugin.getPlugin(Main.class).getConfig().getStringList("enabled-worlds").contains(e.getEntity().getWorld().getName())) {
                if (e.getEntity() instanceof Player) {
                    if (!JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("health-loss")) {
                        e.setCancelled(true);
                    }
                }
            }
        }

        @EventHandler
        public void onFallDamage (EntityDamageEvent e){
            if (JavaPlugin.getPlugin(Main.class).getConfig().getStringList("enabled-worlds").contains(e.getEntity().getWorld().getName())) {
                // Applies to any entity in an enabled world, not only players, and only to the
                // FALL cause.
                if (JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("fall-damage") == false && e.getCause() == EntityDamageEvent.DamageCause.FALL) {
                    e.setCancelled(true);
                }
            }
        }

        @EventHandler
        public void onRainStart (WeatherChangeEvent e){
                // Cancels every weather change in listed worlds, both starting and stopping rain,
                // so a world keeps its current weather.
                if (JavaPlugin.getPlugin(Main.class).getConfig().getStringList("enabled-worlds").contains(e.getWorld().getName())) {
                    if (!JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("weather-change")) {
                        e.setCancelled(true);
                }
            }
        }

        @EventHandler
        public void onPlayerJoin (PlayerJoinEvent e){
            Player p = e.getPlayer();
            if (JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("join-messages.enabled")){
                // Clearing the vanilla join message avoids a duplicate line alongside the
                // configured broadcast. & becomes § so the message can carry colour codes, and
                // %player% becomes the joining name.
                e.setJoinMessage(null);
                Bukkit.broadcastMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("join-messages.join").replace("&", "§").replace("%player%", p.getName()));
            }
        }

        @EventHandler
        public void onPlayerQuit (PlayerQuitEvent e){
            Player p = e.getPlayer();
            if (JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("join-messages.enabled")){
                // Mirrors the join handler, using the same join-messages.enabled switch for quit
                // messages.
                e.setQuitMessage(null);
                Bukkit.broadcastMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("join-messages.quit").replace("&", "§").replace("%player%", p.getName()));
            }
        }

        @EventHandler
        public void onGameModeJoin (PlayerJoinEvent e){
            Player p = e.getPlayer();
            // The gamemode value must match a GameMode constant name exactly, for example
            // ADVENTURE. Anything else makes valueOf throw IllegalArgumentException and the mode
            // is left unchanged.
            if (JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("default-gamemode.enabled")) {
                if (p.isOp() == false) {
                    // Non-ops are always switched. Ops are switched too unless
                    // default-gamemode.ops-bypass is true.
                    p.setGameMode(GameMode.valueOf(JavaPlugin.getPlugin(Main.class).getConfig().getString("default-gamemode.gamemode")));
                } else {
                    // The isOp test is always true in this branch, so only the ops-bypass flag
                    // decides the outcome.
                    if (p.isOp() && JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("default-gamemode.ops-bypass") == false) {
                        p.setGameMode(GameMode.valueOf(JavaPlugin.getPlugin(Main.class).getConfig().getString("default-gamemode.gamemode")));
                    }
                }
            }
        }
    }
