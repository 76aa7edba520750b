// Stand-in for the Bukkit API: a projectile and who shot it.
package org.bukkit.entity;

import org.bukkit.Location;

public abstract class Projectile extends Entity {
    private final Entity shooter;

    protected Projectile(EntityType type, String name, Location location, Entity shooter) {
        super(type, name, location);
        this.shooter = shooter;
    }

    public Entity getShooter() {
        return shooter;
    }
}
