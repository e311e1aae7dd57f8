/*
 * Turns one element of a match-details JSON array into a flat per-player record, reading each key
 * through Util.getJsonSafe with a fallback value of "Unknown", 0 or "Siege". parse is the only
 * code here that fills the object, and Match.parse and Match.parseToString read it back through
 * the getters.
 */
package me.selvatia.smiteforge;

import org.json.JSONObject;

/**
 * One player's row in a match. It also holds the match-wide duration, map, mode and score, which
 * Match.parse lifts from the first row only.
 */
public class MatchPlayer {
    private String name;

    private String champion;

    private int kills;
    private int deaths;
    private int assists;

    /**
     * Filled from the "Damage_Done_Physical" key, so only that key's number is kept.
     */
    private int damage;
    private int healing;
    /**
     * Filled from the "Damage_Mitigated" key.
     */
    private int shielding;

    /**
     * Filled from the "Gold_Earned" key.
     */
    private int credits;

    private boolean winner;

    private int matchDuration;
    private String matchMap;
    private GameMode matchGameMode;
    /**
     * Two entries, [Team1Score, Team2Score], each falling back to 0 when its key is absent.
     */
    private int[] matchScore;

    public boolean isWinner() {
        return winner;
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    public int[] getMatchScore() {
        return matchScore;
    }

    public void setMatchScore(int[] matchScore) {
        this.matchScore = matchScore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChampion() {
        return champion;
    }

    public void setChampion(String champion) {
        this.champion = champion;
    }

    public int getKills() {
        return kills;
    }

    public void setKills(int kills) {
        this.kills = kills;
    }

    public int getDeaths() {
        return deaths;
    }

    public void setDeaths(int deaths) {
        this.deaths = deaths;
    }

    public int getAssists() {
        return assists;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public int getDamage() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public int getHealing() {
        return healing;
    }

    public void setHealing(int healing) {
        this.healing = healing;
    }

    public int getShielding() {
        return shielding;
    }

    public void setShielding(int shielding) {
        this.shielding = shielding;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public int getMatchDuration() {
        return matchDuration;
    }

    public void setMatchDuration(int matchDuration) {
        this.matchDuration = matchDuration;
    }

    public String getMatchMap() {
        return matchMap;
    }

    public void setMatchMap(String matchMap) {
        this.matchMap = matchMap;
    }

    public GameMode getMatchGameMode() {
        return matchGameMode;
    }

    public void setMatchGameMode(GameMode matchGameMode) {
        this.matchGameMode = matchGameMode;
    }

    /**
     * Parse a player in a match to a {@link MatchPlayer}.
     *
     * @param jsonObject The {@link JSONObject} to parse.
     * @return A {@link MatchPlayer} parsed from the {@link JSONObject}.
     */
    public static MatchPlayer parse(JSONObject jsonObject) {
        MatchPlayer matchPlayer = new MatchPlayer();
        matchPlayer.setName(Util.getJsonSafe(jsonObject, "playerName", "Unknown"));
        matchPlayer.setChampion(Util.getJsonSafe(jsonObject, "Reference_Name", "Unknown"));
        // Kills come from the "Kills_Player" key; this and every other numeric key falls back to
        // 0.
        matchPlayer.setKills(Util.getJsonSafe(jsonObject, "Kills_Player", 0));
        matchPlayer.setAssists(Util.getJsonSafe(jsonObject, "Assists", 0));
        matchPlayer.setDeaths(Util.getJsonSafe(jsonObject, "Deaths", 0));
        matchPlayer.setDamage(Util.getJsonSafe(jsonObject, "Damage_Done_Physical", 0));
        matchPlayer.setHealing(Util.getJsonSafe(jsonObject, "Healing", 0));
        matchPlayer.setShielding(Util.getJsonSafe(jsonObject, "Damage_Mitigated", 0));
        matchPlayer.setCredits(Util.getJsonSafe(jsonObject, "Gold_Earned", 0));
        matchPlayer.setMatchDuration(Util.getJsonSafe(jsonObject, "Match_Duration", 0));
        // replaceFirst reads "LIVE " as a regex with no special characters, so it removes the
        // first occurrence wherever it appears, e.g. "LIVE Arena" becomes "Arena"; a map without
        // that text is kept as is.
        matchPlayer.setMatchMap(Util.getJsonSafe(jsonObject, "Map_Game", "Unknown").replaceFirst("LIVE ", ""));
        // The mode name is upper-cased before GameMode.valueOf, so "Siege", which is also the
        // fallback, becomes "SIEGE".
        matchPlayer.setMatchGameMode(GameMode.valueOf(Util.getJsonSafe(jsonObject, "name", "Siege").toUpperCase()));
        // The check is exact and case-sensitive: only "Winner" gives true, while "winner", a
        // missing key or any other status gives false.
        matchPlayer.setWinner(Util.getJsonSafe(jsonObject, "Win_Status", "Unknown").equals("Winner"));
        matchPlayer.setMatchScore(new int[] {Util.getJsonSafe(jsonObject, "Team1Score", 0), Util.getJsonSafe(jsonObject, "Team2Score", 0)});

        return matchPlayer;
    }
}
