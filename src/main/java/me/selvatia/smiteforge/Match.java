/*
 * Builds one match summary from the per-player JSON rows of a match-details response and renders
 * it as plain text. parse turns each array element into a MatchPlayer through MatchPlayer.parse,
 * then copies duration, mode, map and score from the first of them, so those values come from row
 * 0 only. parseToString reads those fields back through the getters and groups the players by
 * their winner flag. Either parse or the setters must fill the fields before parseToString runs,
 * because it dereferences game mode, score and players without checks.
 */
package me.selvatia.smiteforge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Match {
    private int duration;
    private String map;
    private GameMode gameMode;
    /**
     * Two entries, team 1 then team 2, as built by MatchPlayer.parse; parseToString reads indexes
     * 0 and 1.
     */
    private int[] score;

    /**
     * Every row of the response in array order, winners and losers together.
     */
    private MatchPlayer[] players;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public int[] getScore() {
        return score;
    }

    public void setScore(int[] score) {
        this.score = score;
    }

    public MatchPlayer[] getPlayers() {
        return players;
    }

    public void setPlayers(MatchPlayer[] players) {
        this.players = players;
    }

    /**
     * Parses a {@link JSONArray} to a {@link Match}.
     *
     * @param jsonArray The {@link JSONArray} to parse.
     * @return The parsed {@link Match}.
     */
    public static Match parse(JSONArray jsonArray) {
        // An empty array gives an empty list here, and matchPlayers[0] below then throws
        // ArrayIndexOutOfBoundsException.
        List<MatchPlayer> matchPlayerList = new ArrayList<>();

        for(int i = 0; i < jsonArray.length(); i++) {
            matchPlayerList.add(MatchPlayer.parse(jsonArray.getJSONObject(i)));
        }

        MatchPlayer[] matchPlayers = matchPlayerList.toArray(new MatchPlayer[0]);

        Match match = new Match();
        // Later rows' match-wide values are ignored: if row 0 carries duration 1800 and row 1
        // carries 1795, the match gets 1800.
        match.setDuration(matchPlayers[0].getMatchDuration());
        match.setGameMode(matchPlayers[0].getMatchGameMode());
        match.setMap(matchPlayers[0].getMatchMap());
        match.setScore(matchPlayers[0].getMatchScore());
        match.setPlayers(matchPlayers);

        return match;
    }

    /**
     * Outputs the match data in a string.
     *
     * @return The string representation of the match.
     */
    public String parseToString() {
        List<MatchPlayer> winners = new ArrayList<>();
        List<MatchPlayer> losers = new ArrayList<>();

        // The split keeps input order within each group; a player whose Win_Status was anything
        // other than "Winner" lands in losers.
        for(MatchPlayer matchPlayer : getPlayers()) {
            if(matchPlayer.isWinner()) {
                winners.add(matchPlayer);
            } else {
                losers.add(matchPlayer);
            }
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format("%s - %s", getGameMode().getName(), getMap())).append("\n");
        stringBuilder.append(String.format("Duration: %d seconds", getDuration())).append("\n");
        // Team 1 is printed first whichever team won, e.g. a score of {2, 1} gives "Score: 2 - 1".
        stringBuilder.append(String.format("Score: %d - %d", getScore()[0], getScore()[1])).append("\n");
        stringBuilder.append("Winners:").append("\n");

        // Both loops emit the same six lines per player: a name line indented four spaces with the
        // champion in parentheses, then five stat lines indented eight.
        for(MatchPlayer player : winners) {
            stringBuilder.append("    ").append(player.getName()).append(String.format(" (%s):", player.getChampion())).append("\n");
            stringBuilder.append("        Credits: ").append(player.getCredits()).append("\n");
            stringBuilder.append("        K/D/A: ").append(String.format("%d/%d/%d", player.getKills(), player.getDeaths(), player.getAssists())).append("\n");
            stringBuilder.append("        Damage: ").append(player.getDamage()).append("\n");
            stringBuilder.append("        Healing: ").append(player.getHealing()).append("\n");
            stringBuilder.append("        Shielding: ").append(player.getShielding()).append("\n");
        }

        stringBuilder.append("Losers:").append("\n");

        for(MatchPlayer player : losers) {
            stringBuilder.append("    ").append(player.getName()).append(String.format(" (%s):", player.getChampion())).append("\n");
            stringBuilder.append("        Credits: ").append(player.getCredits()).append("\n");
            stringBuilder.append("        K/D/A: ").append(String.format("%d/%d/%d", player.getKills(), player.getDeaths(), player.getAssists())).append("\n");
            stringBuilder.append("        Damage: ").append(player.getDamage()).append("\n");
            stringBuilder.append("        Healing: ").append(player.getHealing()).append("\n");
            stringBuilder.append("        Shielding: ").append(player.getShielding()).append("\n");
        }

        return stringBuilder.toString();
    }
}
