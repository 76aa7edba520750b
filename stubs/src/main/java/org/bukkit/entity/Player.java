// Stand-in for the Bukkit API: what a Minecraft 1.8 server keeps of an online player. What the
// player would see (a message, a sound, an effect, an inventory opening or closing) is printed on
// the console as "[name] ...".
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends HumanEntity implements CommandSender {
    private final Set<String> permissions = new HashSet<String>();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
    private final Set<Player> hidden = new LinkedHashSet<Player>();
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory openInventory;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean op;
    private boolean sneaking;
    private boolean allowFlight;
    private boolean flying;
    private float flySpeed = 0.1F;
    private double health = 20;

    public Player(String name, Location location) {
        super(name, location);
    }

    private void show(String what) {
        System.out.println("[" + getName() + "] " + what);
    }

    public void sendMessage(String message) {
        show(message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("sound " + sound);
    }

    public void playEffect(Location location, Effect effect, int data) {
        show("effect " + effect + " " + data + " at " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ());
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Grants a node, standing in for a permissions plugin. */
    public void addPermission(String node) {
        permissions.add(node);
    }

    /** An op has every node, anyone else only the nodes granted. */
    public boolean hasPermission(String node) {
        // Gives an op every node, unlike Bukkit, where a node registered with default false is
        // refused to ops too.
        return op || permissions.contains(node);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    /** The inventory open on top of the player's own, or null. */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        show("opens " + inventory.getName());
    }

    public void closeInventory() {
        if (openInventory != null) {
            show("closes " + openInventory.getName());
            openInventory = null;
        }
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    /** Taking flight away also ends flying. */
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        flying &= flight;
    }

    public boolean isFlying() {
        return flying;
    }

    /**
     * Sets flying even when flight is not allowed, unlike Bukkit, which throws
     * IllegalArgumentException then.
     */
    public void setFlying(boolean value) {
        flying = value;
    }

    /**
     * Takes any value, unlike Bukkit, which throws IllegalArgumentException outside -1 to 1.
     */
    public void setFlySpeed(float value) {
        flySpeed = value;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneak) {
        sneaking = sneak;
    }

    public double getHealth() {
        return health;
    }

    /**
     * Takes any value, unlike Bukkit, which throws IllegalArgumentException outside 0 to the
     * maximum health.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        // Replaces an effect of the same type, unlike Bukkit, which keeps the old one and returns
        // false.
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public void hidePlayer(Player player) {
        hidden.add(player);
    }

    public void showPlayer(Player player) {
        hidden.remove(player);
    }

    /** Everything the console's state verb prints. */
    public String state() {
        List<String> hiddenNames = new ArrayList<String>();
        for (Player player : hidden) {
            hiddenNames.add(player.getName());
        }
        return getName() + " in " + getWorld().getName() + " at " + getLocation() + ", on-ground " + isOnGround() + ", " + gameMode
                + ", op " + op + ", allow-flight " + allowFlight + ", flying " + flying + ", fly speed " + flySpeed + ", health " + health
                + "\n  effects " + effects.values() + ", passenger " + (getPassenger() != null ? getPassenger().getName() : null)
                + ", hidden " + hiddenNames + ", held slot " + inventory.getHeldItemSlot()
                + "\n  " + inventory + (openInventory != null ? "\n  open " + openInventory : "");
    }
}
