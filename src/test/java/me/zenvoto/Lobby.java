package me.zenvoto;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.bukkit.Console;
import org.bukkit.Server;

/**
 * The stand-in server with the plugin loaded from target/classes, as the server loads it, shared
 * by every test: GUI.inv and Amplifiers.Flyinv are built once per JVM. Each test acts through the
 * console's own verbs with players of its own.
 */
final class Lobby {
    static final File CONFIG = new File("target/test-server/plugins/LobbyOptionsPlus/config.yml");
    private static Console console;

    private Lobby() {
    }

    /** Runs the console lines and returns what the server printed meanwhile. */
    static synchronized String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            if (Lobby.console == null) {
                CONFIG.delete();
                Server server = new Server(new File("target/test-server"));
                server.loadPlugin(new File("target/classes"));
                Lobby.console = new Console(server);
            }
            for (String line : lines) {
                Lobby.console.run(line);
            }
        } finally {
            System.setOut(console);
        }
        return out.toString("UTF-8");
    }

    static int count(String out, String text) {
        return out.split(Pattern.quote(text), -1).length - 1;
    }

    /** Runs the lines after replacing from with to in config.yml and /lop reload; then puts it back. */
    static String withConfig(String from, String to, String... lines) throws Exception {
        String original = new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
        assertTrue(original.contains(from), from);
        Files.write(CONFIG.toPath(), original.replace(from, to).getBytes(StandardCharsets.UTF_8));
        try {
            run("join admin op", "chat admin /lop reload");
            return run(lines);
        } finally {
            Files.write(CONFIG.toPath(), original.getBytes(StandardCharsets.UTF_8));
            run("chat admin /lop reload");
        }
    }
}
