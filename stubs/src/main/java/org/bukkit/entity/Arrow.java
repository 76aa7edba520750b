// Stand-in for the Bukkit API: a shot arrow.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Projectile {

    public Arrow(Location location, Entity shooter) {
        super(EntityType.ARROW, "Arrow", location, shooter);
    }
}
