package me.selvatia.smiteforge;

/**
 * Game modes, with their queue id in the API and their display name.
 */
public enum GameMode {
    CONQUEST(426, "Conquest"),
    ARENA(435, "Arena"),
    JOUST(448, "Joust"),
    SIEGE(459, "Siege"),
    ASSAULT(445, "Assault"),
    CLASH(466, "Clash"),
    DUEL(440, "Duel");

    private int id;
    private String name;

    GameMode(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
