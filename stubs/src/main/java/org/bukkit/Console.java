// Stand-in Minecraft 1.8 server, not part of the Bukkit API: loads the plugin jars named on the
// command line from the folder it runs in, then reads one action a line from standard input, as
// the players and the admin would act, until "stop" or the end of input. A line that is no verb
// runs as a command typed at the console, such as "lop reload".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashSet;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Console {
    static final String VERBS = "join NAME [op], quit NAME, op NAME, perm NAME NODE, world NAME WORLD, chat NAME TEXT, hold NAME SLOT,"
            + " click NAME SLOT, interact NAME left|right air|block, place NAME, drop NAME, move NAME X Y Z [YAW PITCH] ground|air,"
            + " fly NAME, sneak NAME on|off, damage NAME CAUSE AMOUNT, hunger NAME LEVEL, weather WORLD, rightclick NAME TARGET,"
            + " shoot NAME X Y Z, state NAME, stop, or a command";
    /** The admin at the console: sees command answers unprefixed and holds every node. */
    private static final CommandSender ADMIN = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println(message);
        }

        public boolean hasPermission(String node) {
            return true;
        }
    };
    private final Server server;

    public Console(Server server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server server = new Server(new File("."));
        for (String jar : args) {
            server.loadPlugin(new File(jar));
        }
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            console.run(line);
        }
        server.stop();
    }

    /** Carries out one action line; a line it can't read gets a one-line answer that lists the verbs. */
    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
            case "join":
                join(a[1], a.length > 2 && a[2].equals("op"));
                break;
            case "quit":
                quit(player(a[1]));
                break;
            case "op":
                player(a[1]).setOp(true);
                break;
            case "perm":
                player(a[1]).addPermission(a[2]);
                break;
            case "world":
                Player traveller = player(a[1]);
                Location at = traveller.getLocation();
                traveller.teleport(new Location(server.getWorld(a[2]), at.getX(), at.getY(), at.getZ()));
                break;
            case "chat":
                chat(player(a[1]), line.trim().split("\\s+", 3)[2]);
                break;
            case "hold":
                player(a[1]).getInventory().setHeldItemSlot(Integer.parseInt(a[2]));
                break;
            case "click":
                click(player(a[1]), Integer.parseInt(a[2]));
                break;
            case "interact":
                fire(new PlayerInteractEvent(player(a[1]), Action.valueOf(a[2].toUpperCase() + "_CLICK_" + a[3].toUpperCase())));
                break;
            case "place":
                fire(new BlockPlaceEvent(player(a[1])));
                break;
            case "drop":
                Player dropper = player(a[1]);
                if (fire(new PlayerDropItemEvent(dropper, new Item(dropper.getLocation(), dropper.getItemInHand())))) {
                    // This only clears the held slot, whereas a real server also drops the item
                    // into the world.
                    dropper.getInventory().setItem(dropper.getInventory().getHeldItemSlot(), null);
                }
                break;
            case "move":
                move(player(a[1]), a);
                break;
            case "fly":
                Player flyer = player(a[1]);
                if (flyer.getAllowFlight() && fire(new PlayerToggleFlightEvent(flyer))) {
                    flyer.setFlying(!flyer.isFlying());
                }
                break;
            case "sneak":
                player(a[1]).setSneaking(a[2].equals("on"));
                break;
            case "damage":
                Player hurt = player(a[1]);
                double amount = Double.parseDouble(a[3]);
                if (fire(new EntityDamageEvent(hurt, EntityDamageEvent.DamageCause.valueOf(a[2].toUpperCase())))) {
                    // The raw amount is subtracted, floored at zero, without the armour and effect
                    // reductions a real server applies.
                    hurt.setHealth(Math.max(0, hurt.getHealth() - amount));
                }
                break;
            case "hunger":
                // The new food level is never applied, whereas a real server sets it when the
                // event is not cancelled.
                fire(new FoodLevelChangeEvent(player(a[1]), Integer.parseInt(a[2])));
                break;
            case "weather":
                // No weather changes here, whereas a real server changes it when the event is not
                // cancelled.
                fire(new WeatherChangeEvent(server.getWorld(a[1])));
                break;
            case "rightclick":
                fire(new PlayerInteractEntityEvent(player(a[1]), player(a[2])));
                break;
            case "shoot":
                Player shooter = player(a[1]);
                fire(new ProjectileHitEvent(new Arrow(new Location(shooter.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])), shooter)));
                break;
            case "state":
                System.out.println(player(a[1]).state());
                break;
            default:
                if (!server.dispatchCommand(ADMIN, line.trim())) {
                    throw new IllegalArgumentException(a[0]);
                }
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("Can't read \"" + line + "\". Verbs: " + VERBS);
        }
    }

    private Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    /** Fires the event; prints "cancelled" and answers false when a handler cancelled it. */
    private boolean fire(Event event) {
        server.getPluginManager().callEvent(event);
        boolean cancelled = event instanceof Cancellable && ((Cancellable) event).isCancelled();
        if (cancelled) {
            System.out.println("cancelled");
        }
        return !cancelled;
    }

    private void join(String name, boolean op) {
        // Every joiner starts at 0 64 0 in world, not at a saved position or the world spawn as on
        // a real server.
        Player player = new Player(name, new Location(server.getWorld("world"), 0, 64, 0));
        player.setOp(op);
        player.setOnGround(true);
        server.addPlayer(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game");
        fire(event);
        if (event.getJoinMessage() != null) {
            server.broadcastMessage(event.getJoinMessage());
        }
    }

    private void quit(Player player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00a7e" + player.getName() + " left the game");
        fire(event);
        server.removePlayer(player);
        if (event.getQuitMessage() != null) {
            server.broadcastMessage(event.getQuitMessage());
        }
    }

    /** Text starting with / runs that command; other text reaches each recipient left in the chat event. */
    private void chat(Player player, String text) {
        if (text.startsWith("/")) {
            server.dispatchCommand(player, text.substring(1));
            return;
        }
        PlayerChatEvent event = new PlayerChatEvent(player, new HashSet<Player>(server.getOnlinePlayers()));
        if (fire(event)) {
            for (Player recipient : event.getRecipients()) {
                recipient.sendMessage("<" + player.getName() + "> " + text);
            }
        }
    }

    /** A slot past the open inventory's size falls to the player's own inventory. */
    private void click(Player player, int slot) {
        Inventory top = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
        ItemStack current = slot < top.getSize() ? top.getItem(slot) : player.getInventory().getItem(slot - top.getSize());
        // Only the clicked item goes into the event, and nothing moves afterwards whatever the
        // outcome, unlike a real server.
        fire(new InventoryClickEvent(player, top, current));
    }

    private void move(Player player, String[] a) {
        Location from = player.getLocation();
        boolean look = a.length > 6;
        player.teleport(new Location(from.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
                look ? Float.parseFloat(a[5]) : from.getYaw(), look ? Float.parseFloat(a[6]) : from.getPitch()));
        player.setOnGround(a[a.length - 1].equals("ground"));
        // The player is moved before the event and stays there even when it is cancelled, whereas
        // a real server sends a cancelled mover back.
        fire(new PlayerMoveEvent(player));
    }
}
