// Stand-in for the Bukkit API: the game modes in use.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE
}
