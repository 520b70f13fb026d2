package com.obreno.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belbeto.GlobalConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

/**
 * The backend stand-in for tests: one server per Robolectric sandbox, with the app's base URL and
 * OSS endpoint pointed at it, and a wait that keeps the main looper running while requests finish.
 */
public final class TestBackend {
    private static StubServer server;

    private TestBackend() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
        }
        GlobalConstants.BASE_URL = server.baseUrl();
        GlobalConstants.OSS_ENDPOINT = "http://127.0.0.1:" + server.port();
        return server;
    }

    /**
     * Holds back the requests that the app's use cases start on the io scheduler from now on, as a
     * slow network would: each runs when the test runs it. RxJavaPlugins.reset() ends the hold.
     */
    public static List<Runnable> holdRequests() {
        List<Runnable> held = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(held::add));
        return held;
    }

    /** Keeps the main looper running for this long, for answers that come late or should not come. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        until(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
