/*
 * Models ranked divisions as a fixed set of shared instances, each pairing a Tier with a division
 * level and a numeric index. The constants are created once at class load and collected into a
 * static list in ascending index order, and fromIndex scans that list to map a number from the API
 * back to one of them. toDisplayString and toString render the tier name and level in two formats.
 */
package me.selvatia.smiteforge;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a ranked tier, together with its level and index.
 */
public class RankedTier {
    public RankedTier(Tier tier, int level, int index) {
        this.tier = tier;
        this.level = level;
        this.index = index;
    }

    /**
     * Generates a human-readable representation of the rank.
     *
     * @return A human-readable rank.
     */
    public String toDisplayString() {
        // Title-cases the enum name and appends Util.toRoman of the level, e.g. GOLD_3 gives
        // "Gold" + " " + Util.toRoman(3) and GRANDMASTER gives "Grandmaster" + " " +
        // Util.toRoman(1).
        return tier.toString().substring(0, 1).toUpperCase() + tier.toString().substring(1).toLowerCase() +
                " " +
                Util.toRoman(level);
    }

    /**
     * Converts the ranked tier to its respective index.
     *
     * @return The index.
     */
    public int toIndex() {
        return index;
    }

    /**
     * Converts a tier index to a {@link RankedTier}.
     *
     * @param index The index to convert.
     * @return The converted {@link RankedTier}.
     */
    public static RankedTier fromIndex(int index) {
        // Linear scan over the 28 constants; any index outside 0 to 27, such as -1 or 30, falls
        // through to QUALIFYING, the same result as index 0.
        for(RankedTier value : values()) {
            if(index == value.index)
                return value;
        }
        return QUALIFYING;
    }

    /**
     * List of different tiers.
     */
    public enum Tier {
        QUALIFYING,
        BRONZE,
        SILVER,
        GOLD,
        PLATINUM,
        DIAMOND,
        MASTER,
        GRANDMASTER
    }

    /**
     * Indexes run 0 to 27 without gaps; within the divided tiers, index = (tier ordinal - 1) * 5 +
     * (6 - level), e.g. GOLD_3 = (3 - 1) * 5 + 3 = 13, so a lower level number means a higher
     * index.
     */
    public static final RankedTier QUALIFYING = new RankedTier(Tier.QUALIFYING, 1, 0);

    public static final RankedTier BRONZE_5 = new RankedTier(Tier.BRONZE, 5, 1);
    public static final RankedTier BRONZE_4 = new RankedTier(Tier.BRONZE, 4, 2);
    public static final RankedTier BRONZE_3 = new RankedTier(Tier.BRONZE, 3, 3);
    public static final RankedTier BRONZE_2 = new RankedTier(Tier.BRONZE, 2, 4);
    public static final RankedTier BRONZE_1 = new RankedTier(Tier.BRONZE, 1, 5);

    public static final RankedTier SILVER_5 = new RankedTier(Tier.SILVER, 5, 6);
    public static final RankedTier SILVER_4 = new RankedTier(Tier.SILVER, 4, 7);
    public static final RankedTier SILVER_3 = new RankedTier(Tier.SILVER, 3, 8);
    public static final RankedTier SILVER_2 = new RankedTier(Tier.SILVER, 2, 9);
    public static final RankedTier SILVER_1 = new RankedTier(Tier.SILVER, 1, 10);

    public static final RankedTier GOLD_5 = new RankedTier(Tier.GOLD, 5, 11);
    public static final RankedTier GOLD_4 = new RankedTier(Tier.GOLD, 4, 12);
    public static final RankedTier GOLD_3 = new RankedTier(Tier.GOLD, 3, 13);
    public static final RankedTier GOLD_2 = new RankedTier(Tier.GOLD, 2, 14);
    public static final RankedTier GOLD_1 = new RankedTier(Tier.GOLD, 1, 15);

    public static final RankedTier PLATINUM_5 = new RankedTier(Tier.PLATINUM, 5, 16);
    public static final RankedTier PLATINUM_4 = new RankedTier(Tier.PLATINUM, 4, 17);
    public static final RankedTier PLATINUM_3 = new RankedTier(Tier.PLATINUM, 3, 18);
    public static final RankedTier PLATINUM_2 = new RankedTier(Tier.PLATINUM, 2, 19);
    public static final RankedTier PLATINUM_1 = new RankedTier(Tier.PLATINUM, 1, 20);

    public static final RankedTier DIAMOND_5 = new RankedTier(Tier.DIAMOND, 5, 21);
    public static final RankedTier DIAMOND_4 = new RankedTier(Tier.DIAMOND, 4, 22);
    public static final RankedTier DIAMOND_3 = new RankedTier(Tier.DIAMOND, 3, 23);
    public static final RankedTier DIAMOND_2 = new RankedTier(Tier.DIAMOND, 2, 24);
    public static final RankedTier DIAMOND_1 = new RankedTier(Tier.DIAMOND, 1, 25);

    public static final RankedTier MASTER = new RankedTier(Tier.MASTER, 1, 26);
    public static final RankedTier GRANDMASTER = new RankedTier(Tier.GRANDMASTER, 1, 27);

    /**
     * Filled by the static block below, which relies on the constants above being declared
     * earlier: static initializers run in source order, and a constant declared later would still
     * be null when added.
     */
    private static List<RankedTier> values = new ArrayList<>();
    private Tier tier;
    private int level;
    private int index;

    static {
        values.add(QUALIFYING);

        values.add(BRONZE_5);
        values.add(BRONZE_4);
        values.add(BRONZE_3);
        values.add(BRONZE_2);
        values.add(BRONZE_1);

        values.add(SILVER_5);
        values.add(SILVER_4);
        values.add(SILVER_3);
        values.add(SILVER_2);
        values.add(SILVER_1);

        values.add(GOLD_5);
        values.add(GOLD_4);
        values.add(GOLD_3);
        values.add(GOLD_2);
        values.add(GOLD_1);

        values.add(PLATINUM_5);
        values.add(PLATINUM_4);
        values.add(PLATINUM_3);
        values.add(PLATINUM_2);
        values.add(PLATINUM_1);

        values.add(DIAMOND_5);
        values.add(DIAMOND_4);
        values.add(DIAMOND_3);
        values.add(DIAMOND_2);
        values.add(DIAMOND_1);

        values.add(MASTER);
        values.add(GRANDMASTER);
    }

    public Tier getTier() {
        return tier;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String toString() {
        // Gives the constant's name, e.g. "BRONZE_5", and adds "_1" for the single-level tiers, as
        // in "MASTER_1" or "QUALIFYING_1".
        return tier.toString() + "_" + level;
    }

    /**
     * Returns the shared list itself, so adding to or removing from it changes what fromIndex
     * searches.
     */
    public static List<RankedTier> values() {
        return values;
    }
}
