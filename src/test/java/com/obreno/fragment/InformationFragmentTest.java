/*
 * Checks that choosing the messages tab clears the light-status-bar flag on the main window.
 */
package com.obreno.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obreno.frame.MainActivity;
import com.obreno.frame.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationFragmentTest {

    @Test
    public void theMessagesTabDimsTheStatusBar() {
        MainActivity main = Screens.signIn("13800004001");
        Screens.page(main, InformationFragment.class);
        View decor = main.getWindow().getDecorView();
        // The flag is set first, so a cleared bit afterwards shows that the tab click removed it.
        main.setLightStatusBar();
        main.binding.tabLayout.getChildAt(1).performClick();
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
