/*
 * Client for a session-based JSON web API. The constructor stores the developer ID and key and
 * calls updateConnection, which stamps a UTC timestamp, signs a createsession request and keeps
 * the returned session ID. Every later request goes through one of the call methods, which reuse
 * that stored timestamp and session ID, sign with the method name and fetch the response text with
 * Util.httpGet. The public getters turn those responses into an int array, a Match, a Player or a
 * raw JSONArray. Calling updateConnection again replaces both the timestamp and the session ID
 * used by later calls.
 */
package me.selvatia.smiteforge;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.logging.Logger;

import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Main wrapper class to connect and manage the connection with the API.
 */
public class SmiteForge {
    private String devId;
    private String authKey;
    private String sessionId;
    /**
     * Set only by updateConnection; every signature until the next updateConnection uses this
     * value, not the current time.
     */
    private String timestamp;

    /**
     * The "smiteforge.baseUrl" system property overrides the default endpoint; it is read once,
     * when each instance is built.
     */
    private final String baseUrl = System.getProperty("smiteforge.baseUrl", "http://api.smitegame.com/smiteapi.svc");
    private final Logger logger = Logger.getLogger("SmiteForge");

    /**
     * Creates a connection with the API.
     *
     * @param devId The custom developer ID of the developer.
     * @param authKey The authentication key for accessing the API as developer.
     */
    public SmiteForge(String devId, String authKey) throws IOException, SessionInvalidException, ParseException {
        this.devId = devId;
        this.authKey = authKey;

        updateConnection();
    }

    /**
     * Updates the connection to the API, used automatically by the constructor.
     */
    public void updateConnection() throws IOException, SessionInvalidException, ParseException {
        timestamp = getTimestamp();

        // devId, authKey and timestamp in the template are literal placeholder words replaced
        // below; the authKey slot receives the MD5 signature, not the key.
        String url = baseUrl + "/createsessionJson/devId/authKey/timestamp";
        String signature = buildSignature("createsession");

        url = url.replace("devId", this.devId);
        url = url.replace("authKey", signature);
        url = url.replace("timestamp", timestamp);

        JSONObject sessionJson = new JSONObject(Util.httpGet(url));
        // Any ret_msg other than "Approved" (case ignored) logs and throws, leaving sessionId at
        // its previous value; a response without ret_msg throws org.json's JSONException instead.
        if(sessionJson.getString("ret_msg").equalsIgnoreCase("Approved")) {
            this.sessionId = sessionJson.getString("session_id");
        } else {
            logger.severe("Session not approved!");
            throw new SessionInvalidException();
        }
    }

    /**
     * Parses MD5 hash from string input.
     *
     * @param input The input to hash.
     * @return Hashed data.
     */
    private static String getMD5Hash(String input) {
        return DigestUtils.md5Hex(input);
    }

    /**
     * Builds a signature for initiating server connections etc.
     *
     * @param method The method for which the signature is being created
     * @return MD5 hashed signature.
     */
    private String buildSignature(String method) {
        // The hash input is the plain concatenation of devId, method, authKey and timestamp with
        // no separators, so the method name must match the one in the URL, e.g. "getmatchdetails"
        // for a getmatchdetailsJson request.
        return getMD5Hash(devId + method + authKey + timestamp);
    }

    /**
     * Builds the same URL as the overload below but with no extra path segments; sessionId must
     * already be set, which the constructor ensures.
     */
    private String call(String method) throws IOException {
        String sessionUrl = baseUrl + "/"+method+"Json/devId/authKey/sessionId/timestamp";
        String signature = buildSignature(method);

        sessionUrl = sessionUrl.replace("devId", devId);
        sessionUrl = sessionUrl.replace("authKey", signature);
        sessionUrl = sessionUrl.replace("sessionId", sessionId);
        sessionUrl = sessionUrl.replace("timestamp", timestamp);

        return Util.httpGet(sessionUrl);
    }

    private String call(String method, String[] arguments) throws IOException {
        String sessionUrl = baseUrl + "/"+method+"Json/devId/authKey/sessionId/timestamp";
        String signature = buildSignature(method);

        sessionUrl = sessionUrl.replace("devId", devId);
        sessionUrl = sessionUrl.replace("authKey", signature);
        sessionUrl = sessionUrl.replace("sessionId", sessionId);
        sessionUrl = sessionUrl.replace("timestamp", timestamp);

        // Arguments are appended after substitution, each encoded as one path segment.
        for(String argument : arguments) {
            // URLEncoder produces form encoding, where a space becomes "+"; swapping that for
            // "%20" suits a path, e.g. "Some Name" becomes "Some%20Name", while a literal plus has
            // already been encoded as "%2B" and is left untouched.
            sessionUrl += "/" + URLEncoder.encode(argument, StandardCharsets.UTF_8).replace("+", "%20");
        }

        return Util.httpGet(sessionUrl);
    }

    public int[] getPlayerIds(String query) throws IOException {
        // The query is sent as one encoded path segment; the response must be a JSON array whose
        // objects each carry player_id.
        JSONArray playerNameList = new JSONArray(call("getplayeridbyname", new String[] {query}));
        System.out.println(playerNameList);

        // Result order and length follow the response; an empty array yields an empty int[].
        int[] out = new int[playerNameList.length()];

        for(int i = 0; i < playerNameList.length(); i++) {
            out[i] = playerNameList.getJSONObject(i).getInt("player_id");
        }

        return out;
    }

    public Match getMatch(int id) throws IOException {
        JSONArray jsonArray = new JSONArray(call("getmatchdetails", new String[] {String.valueOf(id)}));
        System.out.println(jsonArray.toString());

        return Match.parse(jsonArray);
    }

    public Player getPlayer(int id) throws IOException, ParseException {
        System.out.println(call("getplayer", new String[]{String.valueOf(id)}));
        // Only the first array element is used; an empty array makes getJSONObject(0) throw
        // JSONException.
        JSONObject playerJson = new JSONArray(call("getplayer", new String[]{String.valueOf(id)})).getJSONObject(0);
        System.out.println(playerJson.toString());

        Player player = new Player();

        player.setGamesLeft(Util.getJsonSafe(playerJson, "Leaves", 0));
        player.setGamesLost(Util.getJsonSafe(playerJson, "Losses", 0));
        player.setGamesWon(Util.getJsonSafe(playerJson, "Wins", 0));

        player.setLevel(Util.getJsonSafe(playerJson, "Level", 0));
        player.setMasteryLevel(Util.getJsonSafe(playerJson, "MasteryLevel", 0));

        player.setAvatarUrl(Util.getJsonSafe(playerJson, "Avatar_URL", null));

        // Tier keys absent from the response read as 0, which fromIndex maps to QUALIFYING.
        player.setConquestTier(RankedTier.fromIndex(Util.getJsonSafe(playerJson, "Tier_Conquest", 0)));
        player.setJoustTier(RankedTier.fromIndex(Util.getJsonSafe(playerJson, "Tier_Joust", 0)));
        player.setDuelTier(RankedTier.fromIndex(Util.getJsonSafe(playerJson, "Tier_Duel", 0)));

        player.setPlatform(Util.getJsonSafe(playerJson, "Platform", "Steam"));
        player.setRegion(Util.getJsonSafe(playerJson, "Region", "Europe"));

        player.setWorshippers(Util.getJsonSafe(playerJson, "Total_Worshippers", 0));

        player.setName(Util.getJsonSafe(playerJson, "Name", ""));
        player.setStatusMessage(Util.getJsonSafe(playerJson, "Personal_Status_Message", ""));
        player.setHoursPlayed(Util.getJsonSafe(playerJson, "HoursPlayed", 0));


        Team team = new Team();
        team.setId(Util.getJsonSafe(playerJson, "TeamId", 0));
        team.setName(Util.getJsonSafe(playerJson, "Team_Name", ""));

        player.setTeam(team);

        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
        // Because "" is the fallback, a missing date field throws ParseException. Dates are month
        // first, with hours 1 to 12 and an AM/PM marker.
        Date createdDate = dateFormat.parse(Util.getJsonSafe(playerJson, "Created_Datetime", ""));
        Date lastLoginDate = dateFormat.parse(Util.getJsonSafe(playerJson, "Last_Login_Datetime", ""));

        player.setDateCreated(createdDate);
        player.setLastLogin(lastLoginDate);

        return player;
    }

    public JSONArray getQueueStats(int playerId, GameMode gameMode) throws IOException {
        // gameMode.getId() supplies the second path segment; the response is returned as a
        // JSONArray with no further parsing.
        return new JSONArray(call("getqueuestats", new String[] {String.valueOf(playerId), String.valueOf(gameMode.getId())}));
    }

    /**
     * Gets the timestamp of the current date in UTC time.
     *
     * @return Timestamp of the current date.
     */
    public String getTimestamp() throws ParseException {
        Date date = new Date();
        SimpleDateFormat dateFormat = Util.TIMESTAMP_FORMAT;
        // This changes the zone on the shared Util.TIMESTAMP_FORMAT object itself, so any later
        // use of it elsewhere also formats in UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        System.out.println("UTC Time is: " + dateFormat.format(date));

        return dateFormat.format(date);
    }
}
