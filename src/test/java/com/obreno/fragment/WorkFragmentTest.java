/*
 * Covers the work page's shop prompts and the appointment screen. A user without a shop gets the
 * open-shop prompt. After a certification with given status flags is saved on the backend, a
 * freshly built main screen shows the continue prompt and starts the step those flags select.
 * Signing out from the prompt and the appointment kind radios are checked as well.
 */
package com.obreno.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioButton;

import com.obreno.activity.AppointmentActivity;
import com.obreno.activity.LoginActivity;
import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.belbeto.openshop.presentation.OpenShopStep1Activity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep3PersonalActivity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep4PersonalActivity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep5PersonalActivity;
import com.obreno.frame.MainActivity;
import com.obreno.frame.Screens;
import com.obreno.testing.TestBackend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest {

    @Test
    public void noShopLeadsToStepOneAndAnUnfinishedShopToItsStep() throws Exception {
        MainActivity main = Screens.signIn("13800005001");
        WorkFragment work = Screens.page(main, WorkFragment.class);
        // The nickname is awaited so the profile has loaded before the shop prompt is used.
        TestBackend.until(() -> "用户5001".equals(work.binding.tvNickname.getText().toString()));
        Screens.click(Screens.dialog(main, "检测到您还没有开启店铺，请前往开启店铺"), "去开店");
        assertEquals(OpenShopStep1Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // {realName, bindStatus, auditStatus} of a personal certification, and the step it continues at
        Object[][] states = {{0, 0, 0, OpenShopStep3PersonalActivity.class}, {1, 0, 0, OpenShopStep4PersonalActivity.class},
                {1, 1, 1, OpenShopStep5PersonalActivity.class}};
        for (Object[] s : states) {
            // String.format receives the row itself as its varargs array: only the first three
            // values fill the %d slots, and the class in the fourth is ignored.
            Screens.post("Basics/Apis/shopCertification/saveAndUpdate", String.format("{\"type\":1,\"realName\":%d,"
                    + "\"bindStatus\":%d,\"auditStatus\":%d,\"list\":[{\"code\":1,\"value\":\"张三\"},{\"code\":2,"
                    + "\"value\":\"11010519491231002X\"},{\"code\":3,\"value\":\"a.jpg\"},{\"code\":4,\"value\":\"b.jpg\"}]}", s));
            // A new main screen is built after each save, so its prompt and target step reflect
            // the state just stored.
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            Screens.click(Screens.dialog(again, "检测到您之前的开店还没有完成，请前往继续开店"), "继续开店");
            assertEquals(((Class<?>) s[3]).getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void signOutFromTheShopPromptRestartsAtLogin() {
        MainActivity main = Screens.signIn("13800005003");
        Screens.click(Screens.dialog(main, "检测到您还没有开启店铺，请前往开启店铺"), "退出登录");
        Screens.click(Screens.dialog(main, "确定退出登录吗？"), "确定");
        assertFalse(LoginCacheUtils.isLogin());
        // An exit status of 0 shows the restart went through System.exit, and the login screen is
        // started next.
        assertEquals(Integer.valueOf(0), Screens.idleRefusingExit(Duration.ofMillis(100)));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appointmentShowsTheLinesOfTheChosenKind() {
        MainActivity main = Screens.signIn("13800005002");
        Screens.page(main, WorkFragment.class).binding.tvYuyue.performClick();
        // Built from the intent the main screen started, so the appointment screen gets the same
        // extras.
        AppointmentActivity appointment = Robolectric.buildActivity(AppointmentActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RadioButton[] kinds = {appointment.binding.customizedRb, appointment.binding.photographyRb, appointment.binding.presaleRb};
        // Row i matches kinds[i]: customized hides both lines, photography shows line1 only,
        // presale shows line2 only.
        int[][] lines = {{View.GONE, View.GONE}, {View.VISIBLE, View.GONE}, {View.GONE, View.VISIBLE}};
        for (int i = 0; i < kinds.length; i++) {
            kinds[i].performClick();
            assertEquals(lines[i][0], appointment.binding.line1.getVisibility());
            assertEquals(lines[i][1], appointment.binding.line2.getVisibility());
        }
    }
}
