/*
 * Drives step 5 of opening a personal shop under Robolectric. It logs in and certifies a user,
 * opens the activity with shopType 2, ticks kinds and checks that the margin and the Next button
 * change only after the main looper's clock moves past the debounce. It taps Next while
 * PayTask.paid is false and again once it is true. It also checks that an older margin answer
 * arriving after a newer one is ignored. PayTask.paid is static and outlives the test, so @After
 * resets it.
 */
package com.alipay.sdk.app;

import static com.obreno.belbeto.openshop.ShopFlow.ID;
import static com.obreno.belbeto.openshop.ShopFlow.click;
import static com.obreno.testing.TestBackend.settle;
import static com.obreno.belbeto.openshop.ShopFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obreno.belbeto.openshop.ShopFlow;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep5PersonalBinding;
import com.obreno.belbeto.openshop.presentation.OpenShopStep5PersonalActivity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep6PersonalActivity;
import com.obreno.testing.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import java.time.Duration;
import java.util.List;

/** In PayTask's package, so that it can make the payment stand-in answer paid. */
@RunWith(RobolectricTestRunner.class)
public class OpenShopStep5PayTest {

    @After
    public void unpaid() {
        PayTask.paid = false;
    }

    @Test
    public void tickedKindsShowTheMarginAfterTheDebounceAndOnlyAPaidAnswerOpensStep6() {
        ShopFlow.login("13970010006");
        ShopFlow.certify(1, "赵六", ID, "f", "b", "");
        OpenShopStep5PersonalActivity a = Robolectric.buildActivity(OpenShopStep5PersonalActivity.class,
                new Intent().putExtra("shopType", 2)).setup().get();
        ActivityOpenShopStep5PersonalBinding b = a.binding;
        // The kinds arrive from the backend, so the test waits until all five rows exist.
        TestBackend.until(() -> b.container.getChildCount() == 5);
        assertEquals("服装鞋包", text(b.container.getChildAt(0)));

        click(b.container.getChildAt(0));
        idleFor(400);
        click(b.container.getChildAt(2));
        idleFor(400);
        // Just after the second tick, the margin and the button still show the state from before
        // any answer.
        settle(300);
        assertEquals("¥0", text(b.tvMargin));
        assertFalse(b.btnNext.isEnabled());
        idleFor(200);
        // More clock time lets the debounced query go out; its answer sets the margin and enables
        // Next.
        TestBackend.until(() -> b.btnNext.isEnabled());
        assertEquals("¥5000.0", text(b.tvMargin));

        click(b.btnNext);
        settle(1000);
        // With PayTask.paid false, no activity starts.
        assertNull(shadowOf(a).getNextStartedActivity());
        click(b.btnNext);
        assertTrue("the second tap pays the same order, without ordering again", b.btnNext.isEnabled());
        settle(500);

        // Another selection while the answer for the one before is still out: that answer comes last.
        List<Runnable> queries = TestBackend.holdRequests();
        click(b.container.getChildAt(2));
        idleFor(500);
        click(b.container.getChildAt(3));
        idleFor(500);
        RxJavaPlugins.reset();
        // The later query is answered first and sets 1500.0; the earlier answer, run afterwards,
        // must not overwrite it.
        queries.get(1).run();
        TestBackend.until(() -> "¥1500.0".equals(text(b.tvMargin)));
        queries.get(0).run();
        settle(500);
        assertEquals("¥1500.0", text(b.tvMargin));

        PayTask.paid = true;
        click(b.btnNext);
        OpenShopStep6PersonalActivity step6 = ShopFlow.next(a, OpenShopStep6PersonalActivity.class);
        // shopType from the launching intent is passed on to step 6.
        assertEquals(2, step6.getIntent().getIntExtra("shopType", 0));
        TestBackend.until(() -> ShopFlow.certification().getPayMarginId() != 0);
    }

    /**
     * Moves the main looper's clock forward by millis and runs the tasks that fall due, so no real
     * waiting happens.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
