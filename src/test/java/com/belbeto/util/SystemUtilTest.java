/*
 * Checks which version strings SystemUtil.isNewVersion treats as newer than the app's own.
 */
package com.belbeto.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Against the app's own versionName (1.0.1 in the manifest). */
@RunWith(RobolectricTestRunner.class)
public class SystemUtilTest {

    @Test
    public void onlyAHigherVersionIsNew() {
        assertTrue(SystemUtil.isNewVersion("1.0.2"));
        assertTrue(SystemUtil.isNewVersion("2.0.0"));
        // 1.1 beats 1.0.1 despite having fewer parts, because its second part is higher.
        assertTrue(SystemUtil.isNewVersion("1.1"));
        assertFalse(SystemUtil.isNewVersion("0.99.9"));
        assertFalse(SystemUtil.isNewVersion("1.0.1"));
        assertFalse(SystemUtil.isNewVersion("1.0.0"));
        // A non-numeric suffix makes even a higher version count as not new.
        assertFalse(SystemUtil.isNewVersion("1.0.2beta"));
    }
}
