/*
 * Builds the flight settings menu and handles clicks in it. Item factory methods create fresh
 * ItemStacks; the static block places them once into Flyinv, a 27-slot chest with panes as a
 * frame, the beacon toggle on top, seven speed feathers in the middle row and a back button in the
 * corner. The click handler identifies the menu by its title. It identifies the clicked entry by
 * comparing the item's meta with a newly built copy from the same factory, so every factory must
 * produce identical meta on each call. A click then sets flight speed, toggles flight, returns to
 * GUI.inv or just plays a sound.
 */
package me.zenvoto.gui;

import java.util.Arrays;

import me.zenvoto.LobbyOptionsPlus.Main;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Registered as a listener in Main.onEnable. Flyinv is a static field, so it is built the first
 * time the class is initialised.
 */
public class Amplifiers implements Listener {

    /**
     * The display name is read from flight.displayname each time this is called, with & turned
     * into § for colour codes.
     */
    public static ItemStack getFlyAmp() {
        ItemStack item = new ItemStack(Material.BEACON);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(JavaPlugin.getPlugin(Main.class).getConfig().getString("flight.displayname").replace("&", "§"));
        meta.setLore(Arrays.asList("§bClick to toggle flight mode", "§band edit flight speed"));
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack getPane() {
        // The third argument is the damage value that selects the glass colour, here white, using
        // the legacy data-value material API.
        ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.WHITE.getData());
        ItemMeta meta = item.getItemMeta();
        // The name is only a colour code, so the pane shows a blank tooltip. The same fixed meta
        // is what lets clicks on the frame be recognised.
        meta.setDisplayName("§b");
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Gray pane whose name comes from slots.back-button-name. Clicking it leads back to the main
     * menu.
     */
    public static ItemStack getBackButton() {
        ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(JavaPlugin.getPlugin(Main.class).getConfig().getString("slots.back-button-name").replace("&", "§"));
        item.setItemMeta(meta);
        return item;
    }

    /**
     * getFly1 through getFly7 differ only in the number in the name. That name is what makes each
     * feather's meta distinct for click matching.
     */
    public static ItemStack getFly1() {
        ItemStack item = new ItemStack(Material.FEATHER);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§b§lSpeed: §f1");
        meta.setLore(Arrays.asList("§f§oRight click to change flight speed"));
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack getFly2() {
        ItemStack item = new ItemStack(Material.FEATHER);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§b§lSpeed: §f2");
        meta.setLore(Arrays.asList("§f§oRight click to change flight speed"));
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack getFly3() {
        ItemStack item = new ItemStack(Material.FEATHER);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§b§lSpeed: §f3");
        meta.setLore(Arrays.asList("§f§oRight click to change flight speed"));
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack getFly4() {
        ItemStack item = new ItemStack(Material.FEATHER);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§b§lSpeed: §f4");
        meta.setLore(Arrays.asList("§f§oRight click to change flight speed"));
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack getFly5() {
        ItemStack item = new ItemStack(Material.FEATHER);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§b§lSpeed: §f5");
        meta.setLore(Arrays.asList("§f§oRight click to change flight speed"));
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack getFly6() {
        ItemStack item = new ItemStack(Material.FEATHER);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§b§lSpeed: §f6");
        meta.setLore(Arrays.asList("§f§oRight click to change flight speed"));
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack getFly7() {
        ItemStack item = new ItemStack(Material.FEATHER);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§b§lSpeed: §f7");
        meta.setLore(Arrays.asList("§f§oRight click to change flight speed"));
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Created with a null holder, so the inventory belongs to no block or entity and is the same
     * object for every player who opens it.
     */
    public static Inventory Flyinv = Bukkit.createInventory(null, 27, "§b§lFlight Speed");
    static {
        // Slots 0 to 8 form the top row, with the beacon at 4 in the centre. Slots 9 and 17 frame
        // the middle row, and 19 to 26 fill the bottom row, so all 27 slots end up filled.
        Flyinv.setItem(0, getPane());
        Flyinv.setItem(1, getPane());
        Flyinv.setItem(2, getPane());
        Flyinv.setItem(3, getPane());
        Flyinv.setItem(4, getFlyAmp());
        Flyinv.setItem(5, getPane());
        Flyinv.setItem(6, getPane());
        Flyinv.setItem(7, getPane());
        Flyinv.setItem(8, getPane());
        Flyinv.setItem(9, getPane());
        Flyinv.setItem(17, getPane());
        Flyinv.setItem(19, getPane());
        Flyinv.setItem(20, getPane());
        Flyinv.setItem(21, getPane());
        Flyinv.setItem(22, getPane());
        Flyinv.setItem(23, getPane());
        Flyinv.setItem(24, getPane());
        Flyinv.setItem(25, getPane());
        Flyinv.setItem(26, getPane());
        // Slot 18, the bottom-left corner, holds the back button.
        Flyinv.setItem(18, getBackButton());
        // Feathers for speeds 1 to 7 fill slots 10 to 16, between the frame panes at 9 and 17.
        Flyinv.setItem(10, getFly1());
        Flyinv.setItem(11, getFly2());
        Flyinv.setItem(12, getFly3());
        Flyinv.setItem(13, getFly4());
        Flyinv.setItem(14, getFly5());
        Flyinv.setItem(15, getFly6());
        Flyinv.setItem(16, getFly7());
    }

    /**
     * Only clicks in worlds listed under enabled-worlds are handled, so in other worlds items in
     * the menu can be moved freely.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (JavaPlugin.getPlugin(Main.class).getConfig().getStringList("enabled-worlds").contains(event.getWhoClicked().getWorld().getName())) {
            // getWhoClicked returns a HumanEntity; the cast relies on the clicker being a Player.
            Player p = (Player) event.getWhoClicked();
            ItemStack clicked = event.getCurrentItem();
            Inventory inventory = event.getInventory();
            // clicks outside the window or on empty slots carry no item meta
            if (clicked == null || clicked.getItemMeta() == null) return;
            // The menu is recognised by its title. Any other inventory with the same title is
            // handled as this menu too.
            if (inventory.getName().equals(Flyinv.getName())) {
                // The branches compare the clicked item's meta against newly built copies. An item
                // matches only if its name and lore are exactly equal, so a renamed or edited item
                // falls through every branch without being cancelled.
                if (clicked.getItemMeta().equals(getFly1().getItemMeta())) {
                    event.setCancelled(true);
                    p.closeInventory();
                    p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0f, 1.0f);
                    // Each feather maps speed n to n/10: Speed 1 gives 0.1 and Speed 4 gives 0.4,
                    // within Bukkit's -1 to 1 range for setFlySpeed.
                    p.setFlySpeed(0.1F);
                    p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.flight-speed-modified").replace("&", "§"));
                } else if (clicked.getItemMeta().equals(getFlyAmp().getItemMeta())) {
                    event.setCancelled(true);
                    p.closeInventory();
                    event.setCancelled(true);
                    // Flips the current allowFlight value. The sound and message follow whichever
                    // way it flipped.
                    if (p.getAllowFlight()) {
                        p.setAllowFlight(false);
                    } else if (!p.getAllowFlight()) {
                        p.setAllowFlight(true);
                    }
                    p.sendMessage("§b§oYou have toggled flight");
                    p.closeInventory();
                    p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0f, 1.0f);
                } else if (clicked.getItemMeta().equals(getFly2().getItemMeta())) {
                    event.setCancelled(true);
                    p.closeInventory();
                    p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0f, 1.0f);
                    p.setFlySpeed(0.2F);
                    p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.flight-speed-modified").replace("&", "§"));
                } else if (clicked.getItemMeta().equals(getFly3().getItemMeta())) {
                    event.setCancelled(true);
                    p.closeInventory();
                    p.setFlySpeed(0.3F);
                    p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0f, 1.0f);
                    p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.flight-speed-modified").replace("&", "§"));
                } else if (clicked.getItemMeta().equals(getFly4().getItemMeta())) {
                    event.setCancelled(true);
                    p.closeInventory();
                    p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0f, 1.0f);
                    p.setFlySpeed(0.4F);
                    p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.flight-speed-modified").replace("&", "§"));
                } else if (clicked.getItemMeta().equals(getFly5().getItemMeta())) {
                    event.setCancelled(true);
                    p.closeInventory();
                    p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0f, 1.0f);
                    p.setFlySpeed(0.5F);
                    p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.flight-speed-modified").replace("&", "§"));
                } else if (clicked.getItemMeta().equals(getFly6().getItemMeta())) {
                    event.setCancelled(true);
                    p.closeInventory();
                    p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0f, 1.0f);
                    p.setFlySpeed(0.6F);
                    p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.flight-speed-modified").replace("&", "§"));
                } else if (clicked.getItemMeta().equals(getFly7().getItemMeta())) {
                    event.setCancelled(true);
                    p.closeInventory();
                    p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0f, 1.0f);
                    p.setFlySpeed(0.7F);
                    p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.flight-speed-modified").replace("&", "§"));
                } else if (clicked.getItemMeta().equals(getBackButton().getItemMeta())) {
                    event.setCancelled(true);
                    p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0f, 1.0f);
                    // Opens the shared GUI.inv, the same inventory object the options command
                    // opens.
                    p.openInventory(GUI.inv);
                } else if (clicked.getItemMeta().equals(getPane().getItemMeta())) {
                    event.setCancelled(true);
                    p.playSound(p.getLocation(), Sound.NOTE_BASS, 1.0f, 1.0f);
                }
            }
        }
    }
}
