package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solrivex.rain.byoz.activity.AdActivityStub;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.util.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import adserver.StandInAdServer;
import launcher.LauncherStandIn;

/**
 * Runs the example host under Robolectric against the stand-in ad server on loopback, with the
 * launcher stand-in installed, playing Android's part: it runs the main looper, starts the screens
 * the SDK asks for, and prints them
 * with the notifications, broadcasts and action reports that follow.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleMain {

    private Application app;

    @Test
    public void run() throws Exception {
        // The server starts before the host is built, because its url goes into the host's intent.
        StandInAdServer server = new StandInAdServer().start(0);
        System.out.println("stand-in ad server at " + server.url());
        app = RuntimeEnvironment.getApplication();
        LauncherStandIn.install(app);

        Intent host = new Intent(app, HostActivity.class).putExtra(HostActivity.EXTRA_SERVER, server.url());
        // setup drives the activity through create, start and resume, and every SDK call is made
        // in HostActivity.onCreate.
        Robolectric.buildActivity(HostActivity.class, host).setup();
        // 15000 ms of wall-clock time gives at most about 214 turns of 50 ms idle plus 20 ms
        // sleep.
        run(15000);

        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            System.out.println("notification: " + shadowOf(n).getContentTitle());
        }
        // Only shortcut-install broadcasts are printed; any other broadcast is skipped.
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            if (EncryptedStrings.SHORTCUT_BROADCAST_ACTION.equals(broadcast.getAction())) {
                System.out.println("broadcast: shortcut " + broadcast.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
            }
        }
        for (StandInAdServer.Action action : server.actions()) {
            System.out.println("server heard: " + action);
        }
        // stop runs only if nothing above throws.
        server.stop();
    }

    /** Runs the main looper for a while, starting each screen the SDK asks for. */
    private void run(long millis) throws InterruptedException {
        // The deadline is wall-clock time, while each idleFor advances the looper's own clock by
        // 50 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            // The queue of started activities is drained fully each turn. Only intents aimed at
            // AdActivityStub are built; the rest are only printed.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                String logic = next.getStringExtra(IntentUtils.EXTRA_LOGIC_CLASS);
                System.out.println("screen started: " + (logic != null ? logic : next.getAction() + " " + next.getData()));
                // getComponent is null for implicit intents, so it is checked before the class
                // name is read.
                if (next.getComponent() != null && next.getComponent().getClassName().equals(AdActivityStub.class.getName())) {
                    Robolectric.buildActivity(AdActivityStub.class, next).setup();
                }
            }
            Intent service;
            // Started services are only printed and never created.
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                System.out.println("service started: " + service.getComponent().getShortClassName());
            }
            // The real sleep gives background threads time to make progress between looper turns.
            Thread.sleep(20);
        }
    }
}
