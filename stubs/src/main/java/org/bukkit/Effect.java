// Stand-in for the Bukkit API: the effects in use.
package org.bukkit;

public enum Effect {
    STEP_SOUND, MOBSPAWNER_FLAMES
}
