/*
 * Checks start-up wiring: creating AppFileProvider by hand, as the system creates manifest
 * providers, must hand the running Application to AppContext, and FileProvider must map a file in
 * the cache directory to a content URI.
 */
package testcommonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.router.AppContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StartupTest {

    @Test
    public void earlyProviderHandsTheAppToAppContextAndSharesFiles() {
        Application app = RuntimeEnvironment.getApplication();
        // The system creates the manifest's providers before Application.onCreate.
        ProviderInfo info = new ProviderInfo();
        info.authority = "vch.qfq.raise_chickens.startup";
        info.grantUriPermissions = true;
        // create(info) attaches the provider with this authority and runs its onCreate; the
        // assertSame right after relies on AppContext having received the Application during that
        // call.
        Robolectric.buildContentProvider(app.startup.AppFileProvider.class).create(info);
        assertSame(app, AppContext.getInstance().getApplication());

        // The file does not need to exist, since getUriForFile only maps the path; the expected
        // URI shows the cache directory exposed under the name cache.
        Uri uri = FileProvider.getUriForFile(app, "vch.qfq.raise_chickens.fileprovider",
                new File(app.getCacheDir(), "shot.jpg"));
        assertEquals("content://vch.qfq.raise_chickens.fileprovider/cache/shot.jpg", uri.toString());
    }
}
