// Stand-in for the Bukkit API: the potion effects in use.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, JUMP
}
