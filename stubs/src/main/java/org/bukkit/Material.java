// Stand-in for the Bukkit API: the materials in use, with their 1.8 numeric ids.
package org.bukkit;

public enum Material {
    AIR(0), GRASS(2), BEACON(138), STAINED_GLASS_PANE(160), BOW(261), ARROW(262), FEATHER(288), SADDLE(329),
    PAPER(339), SLIME_BALL(341), SUGAR(353), EYE_OF_ENDER(381), NETHER_STAR(399), FIREWORK(401);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
