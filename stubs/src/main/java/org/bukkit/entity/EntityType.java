// Stand-in for the Bukkit API: the kinds of entity in use.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ARROW, DROPPED_ITEM
}
