package com.solrivex.rain;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solrivex.rain.byoz.constants.EncryptedStrings;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adserver.StandInAdServer;

/**
 * Starts the stand-in ad server on loopback and points the SDK at it; waits for the SDK's
 * background work while the main looper runs.
 */
public abstract class StandInTest {

    /** A host's callback object: records each callback the SDK calls on it by name. */
    public static class Heard {
        public final List<String> heard = new ArrayList<String>();

        public void onSuccess() {
            heard.add("success");
        }

        public void onFailure() {
            heard.add("failure");
        }

        public void onClosed() {
            heard.add("closed");
        }

        public void onSplashPresent() {
            heard.add("present");
        }

        public void onSplashLoadFailed() {
            heard.add("failed");
        }

        public void onSplashDismiss() {
            heard.add("dismiss");
        }
    }

    protected StandInAdServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = new StandInAdServer().start(0);
        // A static field that each test sets again, so the SDK sends its requests to this test's
        // server.
        EncryptedStrings.serverUrls = new String[] {server.url()};
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, its clock moving on, until the condition holds; fails after ten seconds. */
    protected static void await(String what, BooleanSupplier condition) {
        // Wall-clock time; the looper clock runs ahead of it.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            step();
        }
    }

    private static void step() {
        // Moves the paused main looper's clock 50 ms and runs what falls due; the sleep lets
        // background threads work. Each step takes at least 20 ms, so a ten-second wait is at most
        // 500 steps, or 25 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag for the caller.
            Thread.currentThread().interrupt();
        }
    }

    /** Lets pending background work and main-thread messages run for a while. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    /**
     * True once the server has received a report of this action for this ad type.
     */
    protected boolean reported(int adType, int action) {
        return server.actions().stream().anyMatch(a -> a.adType == adType && a.action == action);
    }

    /** The next activity the SDK started, or null. */
    protected Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }
}
