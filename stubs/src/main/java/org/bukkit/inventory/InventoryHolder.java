// Stand-in for the Bukkit API: what may own an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
