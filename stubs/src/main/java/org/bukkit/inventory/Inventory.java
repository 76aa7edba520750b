// Stand-in for the Bukkit API: a titled row of slots; an empty slot holds null.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
    private final ItemStack[] contents;
    private final String name;

    public Inventory(int size, String name) {
        this.contents = new ItemStack[size];
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    /** Puts the item into the first empty slot. */
    public void addItem(ItemStack item) {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null) {
                contents[i] = item;
                return;
            }
        }
    }

    /** Empties every slot holding a stack equal to item. */
    public void remove(ItemStack item) {
        for (int i = 0; i < contents.length; i++) {
            if (item.equals(contents[i])) {
                contents[i] = null;
            }
        }
    }

    /** Empties every slot holding that material. */
    public void remove(Material material) {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] != null && contents[i].getType() == material) {
                contents[i] = null;
            }
        }
    }

    /** The title and the non-empty slots, for the console's state. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name + ":");
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] != null) {
                text.append(" ").append(i).append("=").append(contents[i]);
            }
        }
        return text.toString();
    }
}
