/*
 * Exercises the box feature under Robolectric. BoxManagerLogic creates a launcher shortcut, which
 * the tests see as a broadcast. ShortcutManager.checkShortcut counts as having run when it makes a
 * type 5 ad request at the test server, and it is gated by the first-shown and last-shown times
 * kept in PrefsStore. The box screen is opened through AdActivityStub, and its grid, download
 * dialog and back key are driven. The pixels of the generated shortcut icon are sampled.
 * Asynchronous work is waited for with settle and await.
 */
package com.solrivex.rain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.solrivex.rain.StandInTest;
import com.solrivex.rain.byoz.activity.AdActivityStub;
import com.solrivex.rain.byoz.activity.BoxDActivityLogic;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.util.DownloadService;
import com.solrivex.rain.util.IntentUtils;
import com.solrivex.rain.util.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import launcher.LauncherStandIn;

/** The box: BoxManagerLogic.createShortcut, ShortcutManager and the box screen. */
@RunWith(RobolectricTestRunner.class)
public class BoxTest extends StandInTest {

    /**
     * The shadow application keeps every broadcast the app has sent, so this list only grows and
     * its counts are cumulative within a test.
     */
    private List<Intent> shortcutBroadcasts() {
        List<Intent> list = new ArrayList<Intent>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (EncryptedStrings.SHORTCUT_BROADCAST_ACTION.equals(intent.getAction())) {
                list.add(intent);
            }
        }
        return list;
    }

    @Test
    public void createShortcutBroadcastsOneShortcutThatOpensTheBox() {
        LauncherStandIn.install(app);
        BoxManagerLogic logic = new BoxManagerLogic();
        logic.init(app, "box-channel", "user");
        logic.createShortcut(app, "Box", 0, false);
        // Polls every 100 ms for up to 30 seconds, because the shortcut broadcast arrives some
        // time after createShortcut returns.
        long end = System.currentTimeMillis() + 30000;
        while (shortcutBroadcasts().isEmpty() && System.currentTimeMillis() < end) {
            settle(100);
        }
        assertEquals(1, shortcutBroadcasts().size());
        Intent broadcast = shortcutBroadcasts().get(0);
        assertEquals("Box", broadcast.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertNotNull(broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON));
        Intent open = broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(BoxDActivityLogic.class.getName(), open.getStringExtra(IntentUtils.EXTRA_LOGIC_CLASS));

        // Checks that a check made right after creation sends no type 5 ad request and no second
        // shortcut broadcast.
        int requests = server.adRequests(5);
        ShortcutManager.getInstance().checkShortcut(new Handler(Looper.getMainLooper()), app);
        settle(500);
        assertEquals(requests, server.adRequests(5));
        assertEquals(1, shortcutBroadcasts().size());
    }

    /** Opens the box screen as its shortcut does, once its grid shows. */
    private Activity openBox() {
        new BoxManagerLogic().init(app, "box-channel", "user");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Builds the intent the same way the shortcut's intent is built, so that AdActivityStub
        // hosts BoxDActivityLogic.
        IntentUtils.createSmartActivityIntent(app, intent, BoxDActivityLogic.class);
        Activity box = Robolectric.buildActivity(AdActivityStub.class, intent).setup().get();
        await("grid", () -> findGrid(box) != null);
        return box;
    }

    @Test
    public void boxScreenListsAdsAsksBeforeDownloadingAndClosesOnBack() {
        Activity box = openBox();
        GridView grid = findGrid(box);
        ListAdapter adapter = grid.getAdapter();
        assertEquals(4, adapter.getCount());
        // getView with a null convertView builds a fresh cell. In that cell, child 0 is the icon,
        // which loads later, and child 1 is the name.
        ViewGroup cell = (ViewGroup) adapter.getView(0, null, grid);
        assertEquals("Wall Chess", ((TextView) cell.getChildAt(1)).getText().toString());
        await("icon", () -> ((ImageView) cell.getChildAt(0)).getDrawable() != null);

        grid.performItemClick(cell, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The tap only shows the dialog. No download service may start until the dialog is
        // answered.
        assertNull(shadowOf(app).getNextStartedService());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work posted to the main looper by the button click, so that the service start
        // is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        box.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await("closed", box::isFinishing);
    }

    @Test
    public void tapOnAnAppWithNoLauncherStartsNothingAndOneUninstalledWithItsDataIsDownloaded() {
        // Both packages are registered without any activity. Wall music is then deleted, which
        // leaves only wall chess installed.
        for (String name : new String[] {"com.example.wallchess", "com.example.wallmusic"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        shadowOf(app.getPackageManager()).deletePackage("com.example.wallmusic");
        GridView grid = findGrid(openBox());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The installed app has no launcher activity, so the tap on it starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
        // The app that was deleted is downloaded right away.
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Returns null until the activity has set its content, which lets await poll on it. The grid
     * is the third child of the box layout inside the content's first child. Any other layout
     * would throw ClassCastException or return the wrong view.
     */
    private static GridView findGrid(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.getChildCount() == 0) {
            return null;
        }
        ViewGroup box = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        return (GridView) box.getChildAt(2);
    }

    /**
     * Stores the first-shown and last-shown times, in milliseconds, as strings in the shortcut
     * preferences. These are the values that checkShortcut's gating reads.
     */
    private void times(long first, long last) {
        PrefsStore.putPref(app, EncryptedStrings.SHORTCUT_PREFS_NAME, EncryptedStrings.FIRST_SHOWN_TIME_KEY,
                EncryptedStrings.SHORTCUT_PREFS_SECRET, String.valueOf(first));
        PrefsStore.putPref(app, EncryptedStrings.SHORTCUT_PREFS_NAME, EncryptedStrings.LAST_SHOWN_TIME_KEY,
                EncryptedStrings.SHORTCUT_PREFS_SECRET, String.valueOf(last));
    }

    /**
     * Reports whether a check ran, judged by whether it raised the count of type 5 ad requests
     * within 300 ms.
     */
    private boolean checks() {
        int before = server.adRequests(5);
        ShortcutManager.getInstance().checkShortcut(new Handler(Looper.getMainLooper()), app);
        settle(300);
        return server.adRequests(5) > before;
    }

    @Test
    public void shortcutIsCheckedOncePerDayAndNotBeforeItsFirstTime() {
        long now = System.currentTimeMillis();
        long day = 24L * 3600 * 1000;
        // A first-shown time one day in the future blocks the check.
        times(now + day, 0);
        assertFalse(checks());
        // A last-shown time of now blocks a second check on the same day.
        times(now - day, now);
        assertFalse(checks());
        // A last-shown time two days back lets the check run.
        times(now - day, now - 2 * day);
        assertTrue(checks());
    }

    /**
     * Native graphics mode makes Robolectric draw real pixels, so getPixel returns what
     * createIconBitmap painted.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void iconBitmapDrawsUpToFourIconsInATwoByTwoGrid() {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        List<Bitmap> icons = new ArrayList<Bitmap>();
        for (int color : colors) {
            Bitmap icon = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
            icon.eraseColor(color);
            icons.add(icon);
        }
        Bitmap bitmap = ShortcutManager.getInstance().createIconBitmap(app, icons);
        // The sample points below are placed on an 80-unit square, and this factor scales them to
        // the bitmap's real width.
        float scale = bitmap.getWidth() / 80f;
        for (int i = 0; i < 4; i++) {
            int row = i / 2;
            int col = i % 2;
            // For column 0 this gives 2 + 6 + 0 + 15 = 23. For column 1 it gives 6 + 6 + 30 + 15 =
            // 57. These are the centres of the two 30-unit cells, and y is derived the same way
            // for rows.
            float x = (col * 2 + 1) * 2 + 6 + col * 30 + 15;
            float y = (row * 2 + 1) * 2 + 6 + row * 30 + 15;
            assertEquals(colors[i], bitmap.getPixel((int) (x * scale), (int) (y * scale)));
        }
        // The corner at (1, 1) lies outside every icon cell and shows the opaque background
        // colour.
        assertEquals(0xff2c3e50, bitmap.getPixel(1, 1));

        Bitmap small = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        small.eraseColor(Color.RED);
        bitmap = ShortcutManager.getInstance().createIconBitmap(app, List.of(small));
        // A single 40x40 icon still covers the point (10, 10) of the first cell.
        assertEquals(Color.RED, bitmap.getPixel((int) (10 * scale), (int) (10 * scale)));
    }
}
