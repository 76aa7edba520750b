/*
 * Checks the menu item at slot 4: it is given on join, it opens the menu from the air or when
 * placed, and it can't be dropped or moved.
 */
package me.zenvoto;

import static me.zenvoto.Lobby.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The options item. */
class OptionsItemTest {
    static final String ITEM = "4=NETHER_STAR x1 :0 \"§b§lLobby Options §7(Right Click)\"";

    @Test
    void joinPutsTheItemInItsSlot() throws Exception {
        assertTrue(run("join holder", "state holder").contains("Inventory: " + ITEM));
    }

    @Test
    void clickingIntoTheAirOrPlacingItOpensTheMenu() throws Exception {
        String out = run("join user op", "hold user 4", "interact user right air", "interact user left air", "place user");
        // Right and left clicks into the air and the placing each open the menu, which makes
        // three.
        assertEquals(3, Lobby.count(out, "[user] opens §b§lLobby Options"), out);
        assertTrue(out.endsWith("[user] opens §b§lLobby Options\ncancelled\n"), out);
        assertTrue(run("join guest", "hold guest 4", "interact guest right air").contains("[guest] §cYou do not have permission for this!"));
        // Holding another slot, or holding the item in nether, prints nothing.
        assertEquals("", run("hold guest 0", "interact guest right air", "world guest nether", "hold guest 4", "interact guest right air"));
    }

    @Test
    void itCannotBeDroppedOrMoved() throws Exception {
        String out = run("join keeper op", "hold keeper 4", "drop keeper", "click keeper 4", "chat keeper /lop options", "click keeper 49", "state keeper");
        // The drop and both clicks on the item, first in the player's inventory and then from
        // below the open menu, are the three cancellations.
        assertEquals(3, Lobby.count(out, "cancelled"), out);
        assertTrue(out.contains("Inventory: " + ITEM), out);
    }
}
