/*
 * Plain data holder for one account's profile, ranks and team. SmiteForge.getPlayer builds it with
 * the no-argument constructor and fills each field through its setter; the all-argument
 * constructor is another way to reach the same state. Getters return the stored references as they
 * are, including the two Date objects, so a caller that mutates a returned Date changes this
 * player's value.
 */
package me.selvatia.smiteforge;

import java.util.Date;

public class Player {
    /**
     * Leaves every field at its Java default (null or 0) until the setters run.
     */
    public Player() {}

    /**
     * SmiteForge.getPlayer fills both dates with the pattern "MM/dd/yyyy hh:mm:ss aa". An empty or
     * missing value stops it with ParseException before the player is returned.
     */
    private Date dateCreated;
    private Date lastLogin;

    /**
     * Filled from the "Leaves" key; the two fields below come from "Losses" and "Wins".
     */
    private int gamesLeft;
    private int gamesLost;
    private int gamesWon;
    /**
     * level comes from "Level", masteryLevel from "MasteryLevel" and hoursPlayed from
     * "HoursPlayed", each with 0 as getPlayer's fallback.
     */
    private int level;
    private int masteryLevel;
    private int hoursPlayed;
    /**
     * Filled from the "Total_Worshippers" key.
     */
    private int worshippers;

    /**
     * getPlayer always sets a new Team here, passing id 0 and an empty name as fallbacks for
     * "TeamId" and "Team_Name", so it is non-null after getPlayer.
     */
    private Team team;

    private String name;
    /**
     * getPlayer passes null as the fallback, so this can be null.
     */
    private String avatarUrl;
    private String statusMessage;
    /**
     * getPlayer passes "Steam" as the fallback for platform and "Europe" for region.
     */
    private String platform;
    private String region;

    /**
     * Each tier comes from RankedTier.fromIndex, so an unknown index yields RankedTier.QUALIFYING
     * rather than null.
     */
    private RankedTier conquestTier;
    private RankedTier duelTier;
    private RankedTier joustTier;

    /**
     * Parameter order differs from field order.
     */
    public Player(Date dateCreated, Date lastLogin, int gamesLeft, int gamesLost, int level, int masteryLevel, Team team, String avatarUrl, String statusMessage, int hoursPlayed, String name, RankedTier conquestTier, RankedTier duelTier, RankedTier joustTier, int gamesWon, String platform, String region, int worshippers) {
        this.dateCreated = dateCreated;
        this.lastLogin = lastLogin;
        this.gamesLeft = gamesLeft;
        this.gamesLost = gamesLost;
        this.level = level;
        this.masteryLevel = masteryLevel;
        this.team = team;
        this.avatarUrl = avatarUrl;
        this.statusMessage = statusMessage;
        this.hoursPlayed = hoursPlayed;
        this.name = name;
        this.conquestTier = conquestTier;
        this.duelTier = duelTier;
        this.joustTier = joustTier;
        this.gamesWon = gamesWon;
        this.platform = platform;
        this.region = region;
        this.worshippers = worshippers;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Date getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(Date lastLogin) {
        this.lastLogin = lastLogin;
    }

    public int getGamesLeft() {
        return gamesLeft;
    }

    public void setGamesLeft(int gamesLeft) {
        this.gamesLeft = gamesLeft;
    }

    public int getGamesLost() {
        return gamesLost;
    }

    public void setGamesLost(int gamesLost) {
        this.gamesLost = gamesLost;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMasteryLevel() {
        return masteryLevel;
    }

    public void setMasteryLevel(int masteryLevel) {
        this.masteryLevel = masteryLevel;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getHoursPlayed() {
        return hoursPlayed;
    }

    public void setHoursPlayed(int hoursPlayed) {
        this.hoursPlayed = hoursPlayed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RankedTier getConquestTier() {
        return conquestTier;
    }

    public void setConquestTier(RankedTier conquestTier) {
        this.conquestTier = conquestTier;
    }

    public RankedTier getDuelTier() {
        return duelTier;
    }

    public void setDuelTier(RankedTier duelTier) {
        this.duelTier = duelTier;
    }

    public RankedTier getJoustTier() {
        return joustTier;
    }

    public void setJoustTier(RankedTier joustTier) {
        this.joustTier = joustTier;
    }

    public int getGamesWon() {
        return gamesWon;
    }

    public void setGamesWon(int gamesWon) {
        this.gamesWon = gamesWon;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getWorshippers() {
        return worshippers;
    }

    public void setWorshippers(int worshippers) {
        this.worshippers = worshippers;
    }
}
