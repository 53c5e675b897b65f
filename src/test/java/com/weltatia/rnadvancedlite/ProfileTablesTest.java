/*
 * Plain JUnit tests for ProfileTables: profile lookup by code, hex padding, and the character
 * rotation.
 */
package com.weltatia.rnadvancedlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ProfileTablesTest {

    @Test
    public void eachCodeFromOneToNineteenGivesItsOwnProfileWithOneEntryPerRow() {
        Set<Class<?>> classes = new HashSet<>();
        for (int code = 1; code <= 19; code++) {
            VehicleProfile profile = ProfileTables.createProfile(code);
            assertNotNull("code " + code, profile);
            classes.add(profile.getClass());
            int rows = profile.getLongLabels().length;
            assertEquals(rows, profile.getShortLabels().length);
            assertEquals(rows, profile.getPidCodes().length);
            assertEquals(rows, profile.getFormulas().length);
            assertEquals(rows, profile.getMinValues().length);
            assertEquals(rows, profile.getMaxValues().length);
            assertEquals(rows, profile.getUnits().length);
            assertEquals(rows, profile.getRequestHeaders().length);
            assertEquals(rows, profile.getNotes().length);
            assertEquals(rows, profile.getExtraCodes().length);
        }
        // Each of the 19 codes must produce a distinct profile class, and codes outside 1 to 19
        // give null.
        assertEquals(19, classes.size());
        assertNull(ProfileTables.createProfile(0));
        assertNull(ProfileTables.createProfile(20));
    }

    @Test
    public void toHexPaddedPadsWithZerosAndNeverTruncates() {
        assertEquals("0a", ProfileTables.toHexPadded(10, 2));
        assertEquals("00ff", ProfileTables.toHexPadded(255, 4));
        // 8192 is 2000 in hex, longer than width 2, so all four digits stay; results are
        // lowercase, as 0a shows.
        assertEquals("2000", ProfileTables.toHexPadded(8192, 2));
    }

    @Test
    public void rotateCharactersTurnsLettersByThirteenAndDigitsByFiveAndUndoesItself() {
        // Letters move thirteen places and digits five: A becomes N, M becomes Z, 0 becomes 5 and
        // 5 wraps to 0, while other characters are kept. Since 13 and 5 are half of 26 and 10, a
        // second pass restores the input.
        assertEquals("Nop Zmn 5690 -/°", ProfileTables.rotateCharacters("Abc Mza 0145 -/°"));
        assertEquals("Abc Mza 0145 -/°", ProfileTables.rotateCharacters("Nop Zmn 5690 -/°"));
        assertEquals("", ProfileTables.rotateCharacters(""));
    }
}
