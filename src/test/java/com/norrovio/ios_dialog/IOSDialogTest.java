/*
 * Builds an iOS_Dialog in a Robolectric activity. It checks that each text lands in its view and
 * that tapping confirm both dismisses the dialog and runs the positive listener.
 */
package com.norrovio.ios_dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IOSDialogTest {

    @Test
    public void showsItsTextsAndAButtonDismissesAndRunsItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda set a flag that the test reads afterwards.
        boolean[] confirmed = {false};
        Dialog dialog = new iOS_Dialog.Builder(activity)
                .setTitle("提示")
                .setMessage("确定要退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", view -> confirmed[0] = true)
                .build();
        dialog.show();

        assertEquals("提示", text(dialog, R.id.tv_title));
        assertEquals("确定要退出登录吗？", text(dialog, R.id.tv_message));
        assertEquals("取消", text(dialog, R.id.tv_cancel));
        assertEquals("确定", text(dialog, R.id.tv_confirm));
        // A negative button was set, so the cancel view and its divider are shown.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.view_divider).getVisibility());

        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(confirmed[0]);
    }

    /**
     * Reads the text of the TextView with the given id inside the shown dialog.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
