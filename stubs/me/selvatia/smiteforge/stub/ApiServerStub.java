/*
 * Stand-in for the game's API server, which can't be reached here. It is not the real server: it
 * answers the paths that SmiteForge builds, on 127.0.0.1, from the small data file
 * stubs/api-data.json, so that the tests and the example can run on this machine.
 */
package me.selvatia.smiteforge.stub;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ApiServerStub {
    private final JSONObject data;
    private final Set<String> sessionIds = ConcurrentHashMap.newKeySet();

    private ApiServerStub(JSONObject data) {
        this.data = data;
    }

    /**
     * Starts the stand-in on the port given as the first argument.
     */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("API stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Starts the stand-in on 127.0.0.1.
     *
     * @param port The port, or 0 for a free one.
     * @return The started server.
     */
    public static HttpServer start(int port) throws IOException {
        ApiServerStub stub = new ApiServerStub(new JSONObject(Files.readString(Path.of("stubs", "api-data.json"))));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = answer(exchange.getRequestURI().getPath().substring(1).split("/")).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try(OutputStream outputStream = exchange.getResponseBody()) {
            outputStream.write(body);
        }
    }

    /**
     * Answers /createsessionJson/devId/signature/timestamp and
     * /{method}Json/devId/signature/sessionId/timestamp/arguments.
     */
    private String answer(String[] parts) {
        String method = parts[0].replaceFirst("Json$", "");
        boolean createSession = method.equals("createsession");
        if(parts.length < (createSession ? 4 : 5)) {
            return error("Missing path parts.");
        }

        String devId = parts[1];
        String authKey = data.getJSONObject("developers").optString(devId, null);
        if(authKey == null) {
            return error("Unknown developer id.");
        }
        String timestamp = parts[createSession ? 3 : 4];
        if(!DigestUtils.md5Hex(devId + method + authKey + timestamp).equals(parts[2])) {
            return error("Invalid signature.");
        }

        if(createSession) {
            String sessionId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            // Session ids stay valid for as long as this process runs, because nothing here ever
            // removes one; the real API instead ends a session fifteen minutes after it is
            // created.
            sessionIds.add(sessionId);
            return new JSONObject().put("ret_msg", "Approved").put("session_id", sessionId).toString();
        }
        if(!sessionIds.contains(parts[3])) {
            return error("Invalid session id.");
        }

        switch(method) {
            case "getplayeridbyname":
                JSONArray playerIds = new JSONArray();
                for(Object player : rows("players", row -> row.getString("Name").equalsIgnoreCase(parts[5]))) {
                    playerIds.put(new JSONObject().put("player_id", ((JSONObject) player).getInt("Id")));
                }
                return playerIds.toString();
            case "getplayer":
                return rows("players", row -> String.valueOf(row.getInt("Id")).equals(parts[5])).toString();
            case "getmatchdetails":
                return rows("matchDetails", row -> String.valueOf(row.getInt("Match")).equals(parts[5])).toString();
            case "getqueuestats":
                return rows("queueStats", row -> String.valueOf(row.getInt("player_id")).equals(parts[5]) && String.valueOf(row.getInt("queue_id")).equals(parts[6])).toString();
            default:
                return error("Unknown method " + method + ".");
        }
    }

    private JSONArray rows(String table, Predicate<JSONObject> filter) {
        JSONArray out = new JSONArray();
        for(Object row : data.getJSONArray(table)) {
            if(filter.test((JSONObject) row)) {
                out.put(row);
            }
        }
        return out;
    }

    private static String error(String message) {
        return new JSONObject().put("ret_msg", message).toString();
    }
}
