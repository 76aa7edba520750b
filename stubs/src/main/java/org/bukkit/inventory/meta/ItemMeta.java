// Stand-in for the Bukkit API: an item's display name and lore; an empty lore equals none.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Bukkit's ItemMeta is an interface obtained through an item, while this stub is a class built
 * with new.
 */
public class ItemMeta {
    private String displayName;
    private List<String> lore = new ArrayList<String>();

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore != null ? new ArrayList<String>(lore) : new ArrayList<String>();
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.setLore(lore);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) o).displayName) && lore.equals(((ItemMeta) o).lore);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore);
    }
}
