/*
 * Runs SmiteForge over HTTP against ApiServerStub on a free local port, with one server and one
 * client shared by all tests; each test checks one API call against the server's data, and one
 * checks a refused session.
 */
package me.selvatia.smiteforge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import me.selvatia.smiteforge.stub.ApiServerStub;

/**
 * Runs SmiteForge against the API stand-in under stubs/. Opening the session in setUp is the
 * approved case.
 */
public class SmiteForgeTest {
    /**
     * ApiServerStub checks each signature against the key its data stores for this id, so the two
     * must match.
     */
    private static final String DEV_ID = "1004";
    private static final String AUTH_KEY = "23482DDEF4C61C8A83754C19C2209031";

    private static HttpServer server;
    private static SmiteForge smiteForge;

    @BeforeClass
    public static void setUp() throws Exception {
        server = ApiServerStub.start(0);
        // Port 0 picks a free port, so the URL comes from the bound address and is set before
        // SmiteForge is built.
        System.setProperty("smiteforge.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        smiteForge = new SmiteForge(DEV_ID, AUTH_KEY);
    }

    @AfterClass
    public static void tearDown() {
        server.stop(0);
    }

    @Test
    public void sessionIsRefusedForAWrongAuthKey() {
        // A wrong key breaks the MD5 signature, so the server returns an error ret_msg instead of
        // a session id.
        assertThrows(SessionInvalidException.class, () -> new SmiteForge(DEV_ID, "WRONGKEY"));
    }

    @Test
    public void getPlayerIdsMatchesNamesIgnoringCase() throws Exception {
        // The server matches names with equalsIgnoreCase; no match gives an empty array, not null.
        assertArrayEquals(new int[] {5101}, smiteForge.getPlayerIds("selvatia"));
        assertEquals(0, smiteForge.getPlayerIds("Nobody").length);
    }

    @Test
    public void getPlayerReadsTheProfile() throws Exception {
        Player player = smiteForge.getPlayer(5101);

        assertEquals("Selvatia", player.getName());
        assertEquals(87, player.getLevel());
        assertEquals("Gold III", player.getConquestTier().toDisplayString());
        assertEquals(RankedTier.MASTER, player.getJoustTier());
        assertEquals(RankedTier.QUALIFYING, player.getDuelTier());
        assertEquals(300, player.getTeam().getId());
        assertEquals("Forge Keepers", player.getTeam().getName());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals("2015-03-05 14:22:10", dateFormat.format(player.getDateCreated()));
        assertEquals("2026-12-12 21:05:44", dateFormat.format(player.getLastLogin()));
        // Both are JSON null in the stand-in's data.
        assertNull(player.getAvatarUrl());
        // Unlike the avatar URL, a null status message comes back as an empty string.
        assertEquals("", player.getStatusMessage());
    }

    @Test
    public void getMatchRendersBothSides() throws Exception {
        String text = smiteForge.getMatch(777001).parseToString();

        assertTrue(text.startsWith("Conquest - Conquest\nDuration: 1985 seconds\nScore: 28 - 19\nWinners:\n"
                + "    Selvatia (Ymir):\n        Credits: 12100\n        K/D/A: 3/2/14\n"));
        int losers = text.indexOf("Losers:\n");
        int korrin = text.indexOf("    Korrin (Anubis):");
        // korrin > 0 also rejects the -1 that indexOf returns when nothing is found; only each
        // player's side is checked, not the order within a side.
        assertTrue(korrin > 0 && korrin < losers);
        assertTrue(text.indexOf("    Ashwind (Artemis):") > losers);
        assertTrue(text.indexOf("    Brann (Ares):") > losers);
    }

    @Test
    public void getQueueStatsGivesThePlayersRowsForTheMode() throws Exception {
        JSONArray queueStats = smiteForge.getQueueStats(5101, GameMode.CONQUEST);

        // Rows must match both player_id and queue_id (426 for CONQUEST) and keep the data file's
        // order.
        assertEquals(2, queueStats.length());
        assertEquals("Ymir", queueStats.getJSONObject(0).getString("God"));
        assertEquals("Ares", queueStats.getJSONObject(1).getString("God"));
    }
}
