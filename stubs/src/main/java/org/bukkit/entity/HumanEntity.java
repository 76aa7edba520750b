// Stand-in for the Bukkit API: the entity behind a player.
package org.bukkit.entity;

import org.bukkit.Location;

public abstract class HumanEntity extends Entity {

    protected HumanEntity(String name, Location location) {
        super(EntityType.PLAYER, name, location);
    }
}
