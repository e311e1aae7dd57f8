/*
 * Checks that RankedTier.fromIndex turns API tier indices into tiers, and that indices past either
 * end give QUALIFYING.
 */
package me.selvatia.smiteforge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class RankedTierTest {
    @Test
    public void fromIndexGivesTheTierAndItsNames() {
        assertEquals("Bronze V", RankedTier.fromIndex(1).toDisplayString());
        // toString gives the enum constant name, while toDisplayString gives the capitalised name
        // with a roman numeral.
        assertEquals("GOLD_3", RankedTier.fromIndex(13).toString());
        assertEquals("Gold III", RankedTier.fromIndex(13).toDisplayString());
        assertEquals("Diamond I", RankedTier.fromIndex(25).toDisplayString());
        assertEquals("Master I", RankedTier.fromIndex(26).toDisplayString());
        assertEquals("GRANDMASTER_1", RankedTier.fromIndex(27).toString());
        assertEquals("Grandmaster I", RankedTier.fromIndex(27).toDisplayString());
    }

    @Test
    public void indexOutOfRangeGivesQualifying() {
        // assertSame fits because each enum constant is a single instance.
        assertSame(RankedTier.QUALIFYING, RankedTier.fromIndex(28));
        assertSame(RankedTier.QUALIFYING, RankedTier.fromIndex(-1));
    }
}
