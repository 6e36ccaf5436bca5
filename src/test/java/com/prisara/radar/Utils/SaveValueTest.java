/*
 * Checks that values set through one SaveValue can be read by a new instance on the same
 * application, so they outlive the object that wrote them. Also checks that keys never set return
 * fixed defaults.
 */
package com.prisara.radar.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveValueTest {
    @Test
    public void valuesOfEachGroupAreReadBackByANewInstance() {
        SaveValue saved = new SaveValue(RuntimeEnvironment.getApplication());
        saved.setWarning(true);
        saved.setWarningLimit(80);
        saved.setCITY("Pune");
        saved.setSUN_RISE(1234L);
        // Setter and getter names differ in case here, yet the test expects them to reach the same
        // value.
        saved.setPASTDESTATION("Airport");
        saved.setPASTLATITUDE(18L);

        SaveValue read = new SaveValue(RuntimeEnvironment.getApplication());
        assertTrue(read.getWarning());
        assertEquals(80, read.getWarningLimit());
        assertEquals("Pune", read.getCITY());
        assertEquals(1234L, read.getSUN_RISE());
        assertEquals("Airport", read.getPastDestation());
        assertEquals(18L, read.getPastLatitude());
    }

    @Test
    public void unsetKeysGiveTheirDefaults() {
        // Robolectric gives each test a fresh application and its own storage, so values from the
        // first test do not reach these defaults.
        SaveValue read = new SaveValue(RuntimeEnvironment.getApplication());
        assertEquals(100, read.getWarningLimit());
        assertEquals(-1, read.getCAMERASPEEDLIMIT());
        assertEquals("---", read.getTEMP());
        assertEquals(0, read.getID());
        assertEquals("", read.getPastDestation());
    }
}
