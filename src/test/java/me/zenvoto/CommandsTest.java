/*
 * Drives /lop and its /lobbyoptionsplus alias through Lobby.run and checks each subcommand against
 * its permission node. Players see answers prefixed by their name in brackets, while the console
 * sees them bare.
 */
package me.zenvoto;

import static me.zenvoto.Lobby.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /lobbyoptionsplus and /lop. */
class CommandsTest {
    static final String DENIED = "§cYou do not have permission for this!";
    static final String HELP = "§f/lop options §b§l- §bOpens the option menu";

    @Test
    void helpPageNeedsMainOrHelpNode() throws Exception {
        run("join helper");
        assertTrue(run("chat helper /lop").contains("[helper] " + DENIED));
        // The main node alone lets the bare command show the help page; /lop help still needs the
        // help node.
        assertTrue(run("perm helper lobbyoptionsplus.main", "chat helper /lop").contains("[helper] " + HELP));
        assertFalse(run("chat helper /lop help").contains(HELP));
        assertTrue(run("perm helper lobbyoptionsplus.help", "chat helper /lobbyoptionsplus help").contains("[helper] " + HELP));
    }

    @Test
    void reloadAndOptionsNeedTheirNodes() throws Exception {
        String out = run("join nonode", "perm nonode lobbyoptionsplus.main", "chat nonode /lop reload", "chat nonode /lop options");
        assertFalse(out.contains("reloaded"), out);
        assertFalse(out.contains("opens"), out);
        // Two different positions of the denial mean both subcommands were refused.
        assertTrue(out.indexOf(DENIED) != out.lastIndexOf(DENIED), out);
    }

    @Test
    void reloadRewritesADeletedConfigAndRereadsEdits() throws Exception {
        // Deleting the file first proves that reload writes a fresh one.
        assertTrue(Lobby.CONFIG.delete());
        assertTrue(run("join reloader op", "chat reloader /lop reload").contains("[reloader] §fPlugin has been reloaded"));
        assertTrue(Lobby.CONFIG.isFile());
        // At the console the answer carries no player prefix.
        assertTrue(run("lop reload").startsWith("§fPlugin has been reloaded"));

        // reloadee holds only the options node, so the speed button at slot 10 refuses him with
        // the edited text, its &c turned into §c.
        String out = Lobby.withConfig("no-permission: '&cYou do not have permission for this!'", "no-permission: '&cEdited!'",
                "join reloadee", "perm reloadee lobbyoptionsplus.options", "chat reloadee /lop options", "click reloadee 10");
        assertTrue(out.contains("[reloadee] §cEdited!"), out);
    }

    @Test
    void optionsOpensTheMenuWithPanesAroundTheButtons() throws Exception {
        String out = run("join opener op", "chat opener /lop options", "state opener");
        assertTrue(out.contains("[opener] opens §b§lLobby Options"), out);
        // Slot 0 holds a pane with data 3, LIGHT_BLUE in DyeColor, named §b.
        assertTrue(out.contains("open §b§lLobby Options: 0=STAINED_GLASS_PANE x1 :3 \"§b\""), out);
        for (String button : new String[] {"10=SUGAR", "12=SLIME_BALL", "14=FIREWORK", "16=FEATHER", "28=BOW", "30=EYE_OF_ENDER",
                "32=PAPER", "34=SADDLE", "44=STAINED_GLASS_PANE"}) {
            assertTrue(out.contains(" " + button + " x1"), button);
        }
        // The console opens no menu and prints nothing for options.
        assertEquals("", run("lop options"));
    }
}
