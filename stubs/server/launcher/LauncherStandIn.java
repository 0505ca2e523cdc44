/*
 * Stand-in for a home-screen launcher, which Robolectric does not have: an installed package whose
 * settings provider holds the launcher's read permission and answers the favorites query with no
 * shortcuts, as a launcher does before any shortcut is added.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.solrivex.rain.byoz.constants.EncryptedStrings;

import org.robolectric.Robolectric;

public class LauncherStandIn extends ContentProvider {

    public static final String AUTHORITY = "launcher.standin.settings";

    /** Installs the launcher package and its settings provider. */
    public static void install(Application app) {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = AUTHORITY;
        provider.readPermission = EncryptedStrings.PROVIDER_PERMISSION;
        PackageInfo launcher = new PackageInfo();
        launcher.packageName = "launcher.standin";
        launcher.providers = new ProviderInfo[] {provider};
        shadowOf(app.getPackageManager()).installPackage(launcher);
        Robolectric.setupContentProvider(LauncherStandIn.class, AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return new MatrixCursor(new String[] {"title", "iconPackage"});
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
