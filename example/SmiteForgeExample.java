/*
 * Opens a client with a developer id and auth key, prints the profile and ranked tiers of the
 * first player matching a name, then a match as text, then that player's queue stats for one game
 * mode.
 */
import me.selvatia.smiteforge.GameMode;
import me.selvatia.smiteforge.Player;
import me.selvatia.smiteforge.SmiteForge;

/**
 * Uses the library as a caller would. Arguments: devId authKey playerName matchId gameMode.
 */
public class SmiteForgeExample {
    public static void main(String[] args) throws Exception {
        SmiteForge smiteForge = new SmiteForge(args[0], args[1]);

        int[] playerIds = smiteForge.getPlayerIds(args[2]);
        // A name with no match gives an empty array, so this index then throws
        // ArrayIndexOutOfBoundsException.
        Player player = smiteForge.getPlayer(playerIds[0]);
        System.out.println("Name: " + player.getName());
        System.out.println("Level: " + player.getLevel());
        System.out.println("Conquest: " + player.getConquestTier().toDisplayString());
        System.out.println("Joust: " + player.getJoustTier().toDisplayString());
        System.out.println("Duel: " + player.getDuelTier().toDisplayString());
        System.out.println("Team: " + player.getTeam().getName());
        System.out.println("Created: " + player.getDateCreated());
        System.out.println("Last login: " + player.getLastLogin());

        System.out.println(smiteForge.getMatch(Integer.parseInt(args[3])).parseToString());

        // Upper-casing lets "joust" select JOUST; an unknown name makes valueOf throw
        // IllegalArgumentException.
        System.out.println(smiteForge.getQueueStats(playerIds[0], GameMode.valueOf(args[4].toUpperCase())).toString(2));
    }
}
