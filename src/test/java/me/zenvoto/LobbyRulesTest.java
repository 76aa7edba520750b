/*
 * Checks the lobby rules from config.yml: which events are cancelled in the enabled world and
 * outside it, the join and quit messages, the game mode on join and the welcome text. count
 * tallies the "cancelled" lines that the console prints for cancelled events.
 */
package me.zenvoto;

import static me.zenvoto.Lobby.count;
import static me.zenvoto.Lobby.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The config toggles of the lobby. */
class LobbyRulesTest {

    @Test
    void hungerDamageFallAndWeatherAreCancelled() throws Exception {
        String out = run("join sturdy", "hunger sturdy 5", "damage sturdy ENTITY_ATTACK 4", "damage sturdy FALL 4", "weather world", "state sturdy");
        // Hunger, both damage causes and the weather change are the four cancellations, so health
        // stays at 20.
        assertEquals(4, count(out, "cancelled\n"), out);
        assertTrue(out.contains("health 20.0"), out);
    }

    @Test
    void outsideEnabledWorldsOnlyHungerIsCancelled() throws Exception {
        String out = run("join roamer", "world roamer nether", "hunger roamer 5", "damage roamer FALL 4", "weather nether", "state roamer");
        // In nether only hunger is cancelled, so the fall takes 4 off: 20 - 4 = 16.
        assertEquals(1, count(out, "cancelled\n"), out);
        assertTrue(out.contains("health 16.0"), out);
    }

    @Test
    void fallDamageIsCancelledWhenOtherDamageIsNot() throws Exception {
        String out = Lobby.withConfig("health-loss: false", "health-loss: true",
                "join faller", "damage faller FALL 4", "damage faller ENTITY_ATTACK 4", "state faller");
        // With health-loss on, the attack goes through and only the fall is cancelled: 20 - 4 =
        // 16.
        assertEquals(1, count(out, "cancelled\n"), out);
        assertTrue(out.contains("health 16.0"), out);
    }

    @Test
    void joinAndQuitMessagesReplaceTheDefaults() throws Exception {
        String out = run("join listener", "join comer", "quit comer");
        assertTrue(out.contains("[listener] §7[§a+§7] §fcomer") && out.contains("[listener] §7[§c-§7] §fcomer"), out);
        // Neither default message, which ends in "the game", is broadcast.
        assertFalse(out.contains("the game"), out);
    }

    @Test
    void joiningNonOpGetsTheDefaultGameModeAndOpKeepsHis() throws Exception {
        assertTrue(run("join newbie", "state newbie").contains(", ADVENTURE,"));
        // An op keeps SURVIVAL while ops-bypass is on.
        assertTrue(run("join boss op", "state boss").contains(", SURVIVAL,"));
    }

    @Test
    void opGetsTheDefaultGameModeWithoutOpsBypass() throws Exception {
        assertTrue(Lobby.withConfig("ops-bypass: true", "ops-bypass: false", "join chief op", "state chief").contains(", ADVENTURE,"));
    }

    @Test
    void joinMotdIsSentToTheJoiner() throws Exception {
        String out = run("join reader");
        assertTrue(out.contains("[reader] §fWelcome to the lobby!\n[reader] §fRight click the §bLobby Options §fitem for your options.\n"), out);
    }
}
