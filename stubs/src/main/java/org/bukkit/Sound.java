// Stand-in for the Bukkit API: the 1.8 sounds in use.
package org.bukkit;

public enum Sound {
    ORB_PICKUP, NOTE_BASS_GUITAR, NOTE_BASS
}
