// Stand-in for the Bukkit API: a stack of a material with its data value and meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    /** A copy, or an empty meta where none was set. */
    public ItemMeta getItemMeta() {
        // Gives an empty meta even for AIR, unlike Bukkit, which returns null for AIR.
        return meta != null ? meta.clone() : new ItemMeta();
    }

    /** Stores a copy. */
    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta != null ? meta.clone() : null;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemStack)) {
            return false;
        }
        ItemStack other = (ItemStack) o;
        return type == other.type && amount == other.amount && durability == other.durability && getItemMeta().equals(other.getItemMeta());
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, durability, getItemMeta());
    }

    @Override
    public String toString() {
        String name = getItemMeta().getDisplayName();
        return type + " x" + amount + " :" + durability + (name != null ? " \"" + name + "\"" : "");
    }
}
