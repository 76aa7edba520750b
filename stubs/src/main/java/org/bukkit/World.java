// Stand-in for the Bukkit API: a flat world, grass below y 64 and air from there up.
package org.bukkit;

import org.bukkit.block.Block;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(Location location) {
        Location floored = new Location(this, location.getBlockX(), location.getBlockY(), location.getBlockZ());
        return new Block(floored, floored.getY() < 64 ? Material.GRASS : Material.AIR);
    }
}
