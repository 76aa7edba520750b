/*
 * Launches the server jar as a separate java process in target/enable-test and feeds it console
 * lines on standard input. It then checks the whole output: plugin load and enable, a written
 * config.yml, command, listener and menu answers for an op player, and the disable line after
 * stop.
 */
package me.zenvoto;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.bukkit.Console;
import org.junit.jupiter.api.Test;

/** Enabling and disabling, as an admin starts the stand-in server: java -jar on the stub jar, the plugin named after it. */
class EnableTest {

    @Test
    void enablesWritesConfigRegistersCommandAndListenersAndDisablesOnStop() throws Exception {
        File folder = new File("target/enable-test");
        File config = new File(folder, "plugins/LobbyOptionsPlus/config.yml");
        // The config is removed first so that the isFile check proves enabling wrote it.
        config.delete();
        folder.mkdirs();
        // This is the jar or folder that holds Console, found through its code source.
        File server = new File(Console.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar", server.getAbsolutePath(),
                new File("target/classes").getAbsolutePath()).directory(folder).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write("join alice op\nchat alice /lop\nchat alice /lop options\nclick alice 16\nclick alice 12\nstop\n".getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes one token of everything printed until the process closes its
        // output.
        String out = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A").next();

        assertTrue(out.startsWith("Loading LobbyOptionsPlus vBUILD 5\nLobbyOptionsPlus version BUILD 5 has been enabled!\n"), out);
        assertTrue(config.isFile());
        assertTrue(out.contains("[alice] §f/lop help §b§l- §bDisplays this help page"), out);
        // The join message comes from Others, the flight menu from GUI, the flight speed from Amplifiers.
        assertTrue(out.contains("[alice] §7[§a+§7] §falice"), out);
        assertTrue(out.contains("[alice] opens §b§lFlight Speed"), out);
        assertTrue(out.contains("[alice] §bYour flight speed has been changed."), out);
        assertTrue(out.endsWith("LobbyOptionsPlus version BUILD 5 has been disabled!\n"), out);
    }
}
