/*
 * Opens the options menu with /lop options, clicks its buttons by slot and reads the player's
 * state to see what each ability changed. The main menu's buttons sit at 10, 12, 14, 16, 28, 30,
 * 32 and 34, and 16 leads to a flight menu whose slot 18 leads back. Each test uses its own player
 * names because all tests share one server, and a second click on a button turns its ability off
 * again.
 */
package me.zenvoto;

import static me.zenvoto.Lobby.count;
import static me.zenvoto.Lobby.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The options menu and the abilities it toggles. */
class MenuTest {

    @Test
    void speedToggles() throws Exception {
        String out = run("join fast op", "chat fast /lop options", "click fast 10", "state fast");
        assertTrue(out.contains("[fast] §bYou have toggled speed.") && out.contains("effects [SPEED 1 "), out);
        assertTrue(run("chat fast /lop options", "click fast 10", "state fast").contains("effects []"));
    }

    @Test
    void jumpToggles() throws Exception {
        String out = run("join hopper op", "chat hopper /lop options", "click hopper 12", "state hopper");
        assertTrue(out.contains("[hopper] §bYou have toggled jump boost.") && out.contains("effects [JUMP 1 "), out);
        assertTrue(run("chat hopper /lop options", "click hopper 12", "state hopper").contains("effects []"));
    }

    @Test
    void doubleJumpLaunchesAfterLandingAndGroundPounds() throws Exception {
        // The fly verb fires its event only when flight is allowed, so the velocity line shows
        // that the double jump plus the ground moves gave flight.
        String out = run("join jumper op", "join watcher", "chat jumper /lop options", "click jumper 14",
                "move jumper 0 64 0 ground", "move jumper 0 64 0 ground", "fly jumper", "state jumper");
        // The player never turned, so yaw and pitch are 0 and Location.getDirection gives (-sin 0,
        // 0, cos 0) = (-0.0, 0, 1); hence x prints as -0.0 and the push is along +z.
        assertTrue(out.contains("[jumper] velocity -0.0,1.6,2.0\n"), out);
        assertTrue(out.contains("[watcher] effect MOBSPAWNER_FLAMES 2004 at 0 64 0\ncancelled\n"), out);
        // Launching takes the allowed flight away and leaves the player not flying.
        assertTrue(out.contains("allow-flight false, flying false"), out);

        out = run("move jumper 0 64 0 ground", "sneak jumper on", "damage jumper FALL 5", "state jumper");
        // The sneak verb fires no event, so the effect at 0 63 2 comes from the fall-damage event,
        // printed just before that damage is cancelled; health therefore stays 20.
        assertEquals(11, count(out, "[watcher] effect STEP_SOUND 2 at "), out);
        assertTrue(out.contains("[watcher] effect STEP_SOUND 2 at 0 63 2\ncancelled\n"), out);
        assertTrue(out.contains("health 20.0"), out);
    }

    @Test
    void flightMenuTogglesFlightSetsSpeedAndGoesBack() throws Exception {
        String out = run("join flyer op", "chat flyer /lop options", "click flyer 16", "click flyer 4", "state flyer");
        // In the flight menu slot 4 allows flight and slot 12 sets fly speed 0.3.
        assertTrue(out.contains("[flyer] opens §b§lFlight Speed") && out.contains("allow-flight true"), out);
        out = run("chat flyer /lop options", "click flyer 16", "click flyer 12", "state flyer");
        assertTrue(out.contains("[flyer] §bYour flight speed has been changed.") && out.contains("fly speed 0.3"), out);
        assertFalse(run("chat flyer /lop options", "click flyer 16", "click flyer 30").contains("Could not pass"));
        out = run("chat flyer /lop options", "click flyer 16", "click flyer 0", "click flyer 18");
        // Slot 0 is a pane that plays NOTE_BASS, and slot 18 plays ORB_PICKUP and reopens the main
        // menu; both clicks are cancelled.
        assertTrue(out.endsWith("[flyer] sound NOTE_BASS\ncancelled\n[flyer] sound ORB_PICKUP\n[flyer] opens §b§lLobby Options\ncancelled\n"), out);
    }

    @Test
    void teleportBowTogglesAndItsArrowTeleports() throws Exception {
        String out = run("join archer op", "chat archer /lop options", "click archer 28", "state archer");
        // The bow arrives in slot 0 and its arrow in slot 9.
        assertTrue(out.contains(" 0=BOW x1 :0 \"§b§lTeleport Bow\"") && out.contains(" 9=ARROW x1 :0"), out);
        out = run("hold archer 9", "drop archer", "shoot archer 7 64 -3", "state archer");
        // The shot moves the archer to where the arrow landed, and the arrow in slot 9 survives
        // the drop.
        assertTrue(out.contains("at 7.0 64.0 -3.0") && out.contains(" 9=ARROW x1 :0"), out);
        out = run("chat archer /lop options", "click archer 28", "state archer");
        assertFalse(out.contains("BOW") || out.contains("ARROW"), out);
        out = run("join plain", "shoot plain 7 64 -3", "state plain");
        // Without the bow the same hit leaves plain at the join point 0 64 0.
        assertTrue(out.contains("at 0.0 64.0 0.0") && !out.contains("ARROW"), out);
    }

    @Test
    void visibilityHidesEveryoneElseThenShowsThem() throws Exception {
        String out = run("join seer op", "join seen", "chat seer /lop options", "click seer 30", "state seer");
        // The word boundaries keep seen from matching inside a longer name.
        assertTrue(out.matches("(?s).*hidden \\[[^]]*\\bseen\\b.*"), out);
        assertTrue(run("chat seer /lop options", "click seer 30", "state seer").contains("hidden []"));
    }

    @Test
    void chatSilenceLetsOnlyBypassSendersThrough() throws Exception {
        run("join quiet op", "join talker", "join vip", "perm vip chat.bypass", "chat quiet /lop options", "click quiet 32");
        String out = run("chat talker hello", "chat vip hi", "chat quiet psst");
        assertTrue(out.contains("[talker] <talker> hello") && !out.contains("[quiet] <talker> hello"), out);
        // vip holds chat.bypass, so his line reaches quiet, while talker's line does not.
        assertTrue(out.contains("[quiet] <vip> hi"), out);
        // quiet's own chat while silenced is cancelled and reaches no one.
        assertTrue(out.endsWith("<vip> hi\ncancelled\n"), out);
        assertTrue(run("chat quiet /lop options", "click quiet 32", "chat talker again").contains("[quiet] <talker> again"));
    }

    @Test
    void carryPicksUpAndEjects() throws Exception {
        String out = run("join carrier op", "join carried", "rightclick carrier carried", "state carrier");
        assertTrue(out.contains("[carried] §bYou are being carried by §fcarrier§b.") && out.contains("[carrier] §bYou are carrying §fcarried§b."), out);
        // carried becomes the carrier's passenger, and the same right click again ejects him.
        assertTrue(out.contains("passenger carried"), out);
        assertTrue(run("rightclick carrier carried", "state carrier").contains("passenger null"));
    }

    @Test
    void carryIsRefusedWhenOptedOutOrOutsideWorld() throws Exception {
        run("join lifter op", "join refuser", "perm refuser lobbyoptionsplus.options", "perm refuser lobbyoptionsplus.carry",
                "chat refuser /lop options", "click refuser 34");
        assertTrue(run("rightclick lifter refuser").contains("[lifter] §frefuser §chas carrying disabled."));
        // With hubplus.ride, refuser tries to lift and is told that his own setting blocks it.
        assertTrue(run("perm refuser hubplus.ride", "rightclick refuser lifter").contains("[refuser] §cYou have carrying disabled."));
        String out = run("join traveller op", "join stayer", "world traveller nether", "rightclick traveller stayer", "state traveller");
        assertFalse(out.contains("carrying"), out);
        assertTrue(out.contains("passenger null"), out);
    }

    @Test
    void panesCannotBeTakenAndButtonsNeedTheirNode() throws Exception {
        String out = run("join poor", "perm poor lobbyoptionsplus.options", "chat poor /lop options", "click poor 0", "click poor 10", "state poor");
        // Main-menu panes play NOTE_BASS_GUITAR, unlike the flight menu's NOTE_BASS.
        assertTrue(out.contains("[poor] opens §b§lLobby Options\n[poor] sound NOTE_BASS_GUITAR\ncancelled\n"), out);
        assertTrue(out.contains("[poor] §cYou do not have permission for this!\n[poor] sound NOTE_BASS_GUITAR\ncancelled\n"), out);
        assertTrue(out.contains("effects []"), out);
    }

    @Test
    void switchedOffAbilityDoesNothing() throws Exception {
        // The two leading spaces target the nested speed key.
        String out = Lobby.withConfig("  speed: true", "  speed: false", "join idle op", "chat idle /lop options", "click idle 10", "state idle");
        assertFalse(out.contains("speed."), out);
        assertTrue(out.contains("effects []"), out);
    }

    @Test
    void menuDoesNothingOutsideEnabledWorlds() throws Exception {
        String out = run("join away op", "chat away /lop options", "world away nether", "click away 10", "state away");
        // After the move to nether the click is not even cancelled.
        assertFalse(out.contains("speed.") || out.contains("cancelled"), out);
        assertTrue(out.contains("effects []"), out);
    }
}
