package me.zenvoto.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zenvoto.LobbyOptionsPlus.Main;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Only static factory methods; each call returns a new ItemStack, so callers may change the result
 * without touching later results.
 */
public class Items {

    public static ItemStack getPane() {
        // The configured colour name, for example "RED", is looked up as a DyeColor, and its
        // legacy data byte is passed as the damage value, which is what selects the pane's colour
        // on this material.
        ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.valueOf(Main.getPlugin(Main.class).getConfig().getString("glasspane.colour")).getData());
        ItemMeta m = i.getItemMeta();
        // A name holding only a colour code renders blank but still replaces the material's
        // default name in the tooltip.
        m.setDisplayName("\u00a7b");
        List<String> lore = new ArrayList<>();
        // Each configured lore line is translated separately; an empty or absent list yields an
        // empty lore list, so no lore lines show.
        for(String all : Main.getPlugin(Main.class).getConfig().getStringList("glasspane.lore")){
            lore.add(ChatColor.translateAlternateColorCodes('&', all));
        }
        m.setLore(lore);
        i.setItemMeta(m);
        return i;
    }
    public static ItemStack getSpeed(){

        // The material is looked up only when the flag is true, so a bad "speed.item-name" does
        // not matter while speed is disabled.
        if(JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.speed")){
            ItemStack i = new ItemStack(Material.valueOf(JavaPlugin.getPlugin(Main.class).getConfig().getString("speed.item-name")));
            ItemMeta m = i.getItemMeta();
            // String.replace turns every '&' into the section sign, including ones not followed by
            // a code character, whereas the lore lines below use translateAlternateColorCodes,
            // which converts '&' only before a valid code character.
            m.setDisplayName(JavaPlugin.getPlugin(Main.class).getConfig().getString("speed.displayname").replace("&", "\u00a7"));
            List<String> lore = new ArrayList<>();
            for(String all : Main.getPlugin(Main.class).getConfig().getStringList("speed.lore")){
                lore.add(ChatColor.translateAlternateColorCodes('&', all));
            }
            m.setLore(lore);
            i.setItemMeta(m);
            return i;
        }else{
            ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.WHITE.getData());
            ItemMeta m = i.getItemMeta();
            m.setDisplayName("\u00a7b");
            i.setItemMeta(m);
            return i;
        }
    }
    public static ItemStack getJump(){

        // Same pattern as getSpeed, keyed on "enabled-abilities.jump" and the "jump" config
        // section.
        if(JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.jump")){
            ItemStack i = new ItemStack(Material.valueOf(JavaPlugin.getPlugin(Main.class).getConfig().getString("jump.item-name")));
            ItemMeta m = i.getItemMeta();
            m.setDisplayName(JavaPlugin.getPlugin(Main.class).getConfig().getString("jump.displayname").replace("&", "\u00a7"));
            List<String> lore = new ArrayList<>();
            for(String all : Main.getPlugin(Main.class).getConfig().getStringList("jump.lore")){
                lore.add(ChatColor.translateAlternateColorCodes('&', all));
            }
            m.setLore(lore);
            i.setItemMeta(m);
            return i;
        }else{
            ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.WHITE.getData());
            ItemMeta m = i.getItemMeta();
            m.setDisplayName("\u00a7b");
            i.setItemMeta(m);
            return i;
        }
    }
    public static ItemStack getDoubleJump(){

        // The flag key uses "double-jump" while the item settings live under the "doublejump"
        // section, so both spellings must match the config file.
        if(JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.double-jump")){

            ItemStack i = new ItemStack(Material.valueOf(JavaPlugin.getPlugin(Main.class).getConfig().getString("doublejump.item-name")));
            ItemMeta m = i.getItemMeta();
            m.setDisplayName(JavaPlugin.getPlugin(Main.class).getConfig().getString("doublejump.displayname").replace("&", "\u00a7"));
            List<String> lore = new ArrayList<>();
            for(String all : Main.getPlugin(Main.class).getConfig().getStringList("doublejump.lore")){
                lore.add(ChatColor.translateAlternateColorCodes('&', all));
            }
            m.setLore(lore);
            i.setItemMeta(m);
            return i;
        }else{
            ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.WHITE.getData());
            ItemMeta m = i.getItemMeta();
            m.setDisplayName("\u00a7b");
            i.setItemMeta(m);
            return i;
        }
    }
    public static ItemStack getChat(){

        // Same pattern as getSpeed, keyed on "enabled-abilities.chat" and the "chat" section.
        if(JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.chat")){
            ItemStack i = new ItemStack(Material.valueOf(JavaPlugin.getPlugin(Main.class).getConfig().getString("chat.item-name")));
            ItemMeta m = i.getItemMeta();
            m.setDisplayName(JavaPlugin.getPlugin(Main.class).getConfig().getString("chat.displayname").replace("&", "\u00a7"));
            List<String> lore = new ArrayList<>();
            for(String all : Main.getPlugin(Main.class).getConfig().getStringList("chat.lore")){
                lore.add(ChatColor.translateAlternateColorCodes('&', all));
            }
            m.setLore(lore);
            i.setItemMeta(m);
            return i;
        }else{
            ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.WHITE.getData());
            ItemMeta m = i.getItemMeta();
            m.setDisplayName("\u00a7b");
            i.setItemMeta(m);
            return i;
        }
    }
    public static ItemStack getBow(){
        // Shares the "enabled-abilities.teleport-bow" flag with getBowItem, so this icon and the
        // bow itself are turned on or off together; item settings come from the "tp-bow" section.
        if(JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.teleport-bow")) {
            ItemStack i = new ItemStack(Material.valueOf(JavaPlugin.getPlugin(Main.class).getConfig().getString("tp-bow.item-name")));
            ItemMeta m = i.getItemMeta();
            m.setDisplayName(JavaPlugin.getPlugin(Main.class).getConfig().getString("tp-bow.displayname").replace("&", "\u00a7"));
            List<String> lore = new ArrayList<>();
            for(String all : Main.getPlugin(Main.class).getConfig().getStringList("tp-bow.lore")){
                lore.add(ChatColor.translateAlternateColorCodes('&', all));
            }
            m.setLore(lore);
            i.setItemMeta(m);
            return i;
        }else{
            ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.WHITE.getData());
            ItemMeta m = i.getItemMeta();
            m.setDisplayName("\u00a7b");
            i.setItemMeta(m);
            return i;
        }
    }
    public static ItemStack getInvisibility() {
        // Keyed on "enabled-abilities.visibility"; the returned item carries the lore from
        // "visibility.lore".
        if(JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.visibility")){
            ItemStack i = new ItemStack(Material.valueOf(JavaPlugin.getPlugin(Main.class).getConfig().getString("visibility.item-name")));
            ItemMeta m = i.getItemMeta();
            m.setDisplayName(JavaPlugin.getPlugin(Main.class).getConfig().getString("visibility.displayname").replace("&", "\u00a7"));
            m.setLore(Arrays.asList("\u00a7f\u00a7oRight click this to toggle players visibility!"));
            List<String> lore = new ArrayList<>();
            for(String all : Main.getPlugin(Main.class).getConfig().getStringList("visibility.lore")){
                lore.add(ChatColor.translateAlternateColorCodes('&', all));
            }
            m.setLore(lore);
            i.setItemMeta(m);
            return i;
        }
        else{
            ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.WHITE.getData());
            ItemMeta m = i.getItemMeta();
            m.setDisplayName("\u00a7b");
            i.setItemMeta(m);
            return i;
        }
    }

    public static ItemStack getFlyItem() {

        ItemStack is = new ItemStack(Material.valueOf(JavaPlugin.getPlugin(Main.class).getConfig().getString("flight.item-name")));

        if(Main.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.fly")){
            ItemMeta im = is.getItemMeta();
            // Unlike the getters above, the display name here goes through
            // translateAlternateColorCodes, so only '&' followed by a valid code character is
            // converted.
            im.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.getPlugin(Main.class).getConfig().getString("flight.displayname")));
            List<String> lore = new ArrayList<String>();
            for(String all : Main.getPlugin(Main.class).getConfig().getStringList("flight.lore")){
                lore.add(ChatColor.translateAlternateColorCodes('&', all));
            }
            im.setLore(lore);
            is.setItemMeta(im);
            return is;
        }else{
            is = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.WHITE.getData());
            ItemMeta im = is.getItemMeta();
            im.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&bSomething"));
            is.setItemMeta(im);
            return is;
        }
    }
    public static ItemStack getBowItem(){

        if(JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.teleport-bow")){
            // The material is always BOW; only the display name comes from config
            // ("tp-bow.bow-item-displayname"), and the two lore lines are fixed text.
            ItemStack i = new ItemStack(Material.BOW);
            ItemMeta m = i.getItemMeta();
            m.setDisplayName(JavaPlugin.getPlugin(Main.class).getConfig().getString("tp-bow.bow-item-displayname").replace("&", "\u00a7"));
            m.setLore(Arrays.asList("\u00a7f\u00a7oMagic teleporting bow that can teleport",
                    "\u00a7f\u00a7oyou wherever the arrow lands!"));
            i.setItemMeta(m);
            return i;
        }
        else {
            // Returns the same blank white pane as the other disabled abilities when the teleport
            // bow is off.
            ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.WHITE.getData());
            ItemMeta m = i.getItemMeta();
            m.setDisplayName("\u00a7b");
            i.setItemMeta(m);
            return i;
        }

    }
    public static ItemStack getCarryItem() {

        // As in getFlyItem, "carry.item-name" is resolved before the "enabled-abilities.carry"
        // check, so it must be a valid Material name whether or not carry is enabled.
        ItemStack is = new ItemStack(Material.valueOf(JavaPlugin.getPlugin(Main.class).getConfig().getString("carry.item-name")));
        if(Main.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.carry")){
            ItemMeta im = is.getItemMeta();
            im.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.getPlugin(Main.class).getConfig().getString("carry.displayname")));
            List<String> lore = new ArrayList<String>();
            for(String all : Main.getPlugin(Main.class).getConfig().getStringList("carry.lore")){
                lore.add(ChatColor.translateAlternateColorCodes('&', all));
            }
            im.setLore(lore);
            is.setItemMeta(im);
            return is;
        }else{
            is = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.WHITE.getData());
            ItemMeta im = is.getItemMeta();
            im.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&bSomething"));
            is.setItemMeta(im);
            return is;
        }
    }

    public static ItemStack getOptionsItem() {
        // Built with no enable flag, so it always returns the configured item; its material comes
        // from the top-level key "options-item-name" while its name comes from
        // "slots.options-item-display-name".
        ItemStack i = new ItemStack(Material.valueOf(JavaPlugin.getPlugin(Main.class).getConfig().getString("options-item-name")));
        ItemMeta m = i.getItemMeta();
        m.setDisplayName(JavaPlugin.getPlugin(Main.class).getConfig().getString("slots.options-item-display-name").replace("&", "\u00a7"));
        // The lore is a single fixed line, not read from config.
        m.setLore(Arrays.asList("\u00a7f\u00a7oRight click to view all the lobby options!"));
        i.setItemMeta(m);
        return i;
    }

}
