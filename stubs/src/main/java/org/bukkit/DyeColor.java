// Stand-in for the Bukkit API: the dye colours in use, with their 1.8 data values.
package org.bukkit;

public enum DyeColor {
    WHITE(0), LIGHT_BLUE(3), GRAY(7);

    private final byte data;

    DyeColor(int data) {
        this.data = (byte) data;
    }

    public byte getData() {
        return data;
    }
}
