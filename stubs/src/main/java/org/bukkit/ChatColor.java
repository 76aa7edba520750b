// Stand-in for the Bukkit API: the colour-code translation that the plugin calls.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    private ChatColor() {
    }

    /** Turns altColorChar into '§' where a colour or format code (0-9, a-f, k-o, r, either case) follows it. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
