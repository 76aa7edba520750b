// Stand-in for the Bukkit API: a player's 36 slots, 0 to 8 the hotbar, and the held slot.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
    private int heldItemSlot;

    public PlayerInventory() {
        super(36, "Inventory");
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    /** The held stack, or AIR for an empty hand. */
    public ItemStack getItemInHand() {
        ItemStack item = getItem(heldItemSlot);
        return item != null ? item : new ItemStack(Material.AIR);
    }
}
