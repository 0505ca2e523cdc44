/*
 * Runs APK downloads end to end. A detail screen, the box screen or DownloadLauncher asks for
 * DownloadService, and the test starts that service itself from the recorded intent. It then waits
 * for the installer activity, checks the finished file, and checks the download records in
 * AdCacheDao. Before each test the download directory is emptied and the box preload caches the
 * four app-wall ads that the tests look up by id. Failure is forced by stopping the server, and a
 * recorded download is resumed from its DownloadInfoEntity.
 */
package com.solrivex.rain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.solrivex.rain.byoz.activity.AdActivityStub;
import com.solrivex.rain.byoz.activity.AdDetailActivityLogic;
import com.solrivex.rain.byoz.activity.BoxDActivityLogic;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;
import com.solrivex.rain.byoz.model.bean.DownloadInfoEntity;
import com.solrivex.rain.core.BoxManagerLogic;
import com.solrivex.rain.util.DownloadLauncher;
import com.solrivex.rain.util.DownloadService;
import com.solrivex.rain.util.IntentUtils;
import com.solrivex.rain.util.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** APK downloads: DownloadLauncher and DownloadService, with the screens that show progress. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends StandInTest {

    /**
     * Used both for ad lookups by type and id and for the download records.
     */
    private AdCacheDao<AppWallAdInfo> dao;

    @Before
    public void cacheAppWallAdsWithNoFileDownloaded() {
        // Emptying the directory keeps a file left by another test from making a download look
        // already finished.
        for (File file : new File(StorageUtils.getBestDirectory(app)).listFiles()) {
            file.delete();
        }
        BoxManagerLogic box = new BoxManagerLogic();
        box.init(app, "box-channel", "user");
        box.preLoadAdList(app);
        dao = new AdCacheDao<AppWallAdInfo>(app);
        // Waits until all four type-5 ads are cached, so findAd and the box grid have data.
        await("app-wall ads", () -> dao.countAds(5) == 4);
    }

    /** Android starts the service the SDK asked for. */
    private void runStartedService() {
        // Robolectric only records the startService call. Building the service and calling
        // startCommand(0, 1) is what actually runs the download.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
    }

    private Activity start(Class<?> logic, AppWallAdInfo ad) {
        Intent intent = new Intent();
        IntentUtils.createSmartActivityIntent(app, intent, logic);
        intent.putExtra(EncryptedStrings.adInfoKey, ad);
        intent.putExtra(EncryptedStrings.adTypeKey, 5);
        return Robolectric.buildActivity(AdActivityStub.class, intent).setup().get();
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Pass text only together with Button, since a text match casts the view to Button.
        if (type.isInstance(root) && (text == null || ((Button) root).getText().toString().equals(text))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls the started activities and keeps the first ACTION_VIEW one, skipping any others, then
     * checks that it carries the APK MIME type.
     */
    private Intent awaitInstaller() {
        Intent[] installer = new Intent[1];
        await("installer", () -> {
            Intent next = nextActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                installer[0] = next;
            }
            return installer[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        return installer[0];
    }

    @Test
    public void downloadFromDetailScreenFillsFileShowsProgressAndOpensInstaller() {
        AppWallAdInfo chess = dao.findAd(5, 501, null, false);
        Activity detail = start(AdDetailActivityLogic.class, chess);
        View root = detail.getWindow().getDecorView();
        find(root, Button.class, EncryptedStrings.downloadText).performClick();
        runStartedService();

        Intent installer = awaitInstaller();
        File apk = new File(StorageUtils.getBestDirectory(app) + "wallchess.apk");
        // The installer must point at wallchess.apk in the download directory.
        assertEquals(apk.getAbsolutePath(), installer.getData().getPath());
        await("install button", () -> find(root, Button.class, EncryptedStrings.installText) != null);
        // The progress bar's max is the file length in bytes, and its progress ends equal to that
        // max. The file must exceed 100 KB, and no download record remains once it finishes.
        ProgressBar bar = find(root, ProgressBar.class, null);
        assertEquals(apk.length(), bar.getMax());
        assertEquals(bar.getMax(), bar.getProgress());
        assertTrue(apk.length() > 100 * 1024);
        assertTrue(dao.queryDownloads().isEmpty());
    }

    @Test
    public void boxScreenShowsThePercentageInPlaceOfTheName() {
        // ACTION_MAIN opens the box screen as a launcher start would, and its grid shows the
        // cached ads.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        IntentUtils.createSmartActivityIntent(app, intent, BoxDActivityLogic.class);
        Activity box = Robolectric.buildActivity(AdActivityStub.class, intent).setup().get();
        await("grid", () -> find(box.getWindow().getDecorView(), GridView.class, null) != null);
        GridView grid = find(box.getWindow().getDecorView(), GridView.class, null);
        AppWallAdInfo music = (AppWallAdInfo) grid.getAdapter().getItem(1);
        List<String> names = new ArrayList<String>();
        // Records item 1's app name on every adapter change. While the download runs the name
        // shows a percentage ending in %, and the real name returns when it is done.
        grid.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                names.add(music.getAppName());
            }
        });
        grid.performItemClick(grid, 1, 0);
        runStartedService();
        await("name again", () -> names.contains("Wall Music"));
        assertTrue(names.toString(), names.get(0).endsWith("%"));
        assertEquals("Wall Music", music.getAppName());
    }

    @Test
    public void failedDownloadIsKeptAndResumed() throws Exception {
        AppWallAdInfo music = dao.findAd(5, 502, null, false);
        // With the server down the download fails: a record is kept and the file stays empty.
        server.stop();
        DownloadLauncher.startDownload(app, music, 5, false);
        runStartedService();
        await("record", () -> dao.queryDownloads().size() == 1);
        // settle(300) gives the failing service time to finish before the file is checked.
        settle(300);
        assertFalse(new File(StorageUtils.getBestDirectory(app) + "wallmusic.apk").length() > 0);

        server.start();
        List<DownloadInfoEntity> recorded = dao.queryDownloads();
        // Resuming from the stored entity completes the file, opens the installer and deletes the
        // record.
        DownloadLauncher.startDownloadService(app, recorded.get(0));
        runStartedService();
        awaitInstaller();
        assertTrue(dao.queryDownloads().isEmpty());
        assertTrue(new File(StorageUtils.getBestDirectory(app) + "wallmusic.apk").length() > 100 * 1024);

        // Starting the same entity again after completion adds no record and opens no installer.
        DownloadLauncher.startDownloadService(app, recorded.get(0));
        runStartedService();
        settle(500);
        assertTrue(dao.queryDownloads().isEmpty());
        assertEquals(null, nextActivity());
    }
}
