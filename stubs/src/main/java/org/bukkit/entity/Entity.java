// Stand-in for the Bukkit API: an entity of the stand-in server; a push it gets is printed on the
// console as "[name] velocity x,y,z".
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    private final String name;
    private Location location;
    private Entity passenger;
    private boolean onGround;

    public Entity(EntityType type, String name, Location location) {
        this.type = type;
        this.name = name;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** A copy: changing it moves nothing. */
    public Location getLocation() {
        return location.clone();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public boolean isOnGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public Entity getPassenger() {
        return passenger;
    }

    public boolean setPassenger(Entity passenger) {
        this.passenger = passenger;
        return true;
    }

    public boolean eject() {
        boolean had = passenger != null;
        passenger = null;
        return had;
    }

    public void setVelocity(Vector velocity) {
        System.out.println("[" + name + "] velocity " + velocity);
    }
}
