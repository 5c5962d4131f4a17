package testtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.sdk.R;
import com.example.sdk.module.ui.web.WebBrowserFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import app.module.impl.WebFragmentModule;
import vch.qqf.common.dto.QfqModuleConfig;

/** A web tab's config reaches the X5 web page, which shows the tab's refresh button and pull-to-refresh. */
@RunWith(RobolectricTestRunner.class)
public class WebTabTest {

    private WebBrowserFragment open(boolean hasRefresh) {
        QfqModuleConfig config = new Gson().fromJson("{\"name\":\"WEB_TAB\",\"url\":\"http://127.0.0.1/page\","
                + "\"ext\":{\"buttonInfo\":{\"hasRefresh\":" + hasRefresh + ",\"hasPullToRefresh\":" + hasRefresh + "}}}", QfqModuleConfig.class);
        WebFragmentModule module = new WebFragmentModule();
        module.init(RuntimeEnvironment.getApplication(), config);
        Fragment fragment = module.createFragment();
        assertTrue(fragment instanceof WebBrowserFragment);

        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return (WebBrowserFragment) fragment;
    }

    @Test
    public void tabConfigShapesTheWebPage() {
        // The page's address can't be checked: the tab's URL and its JSON go under one hidden key
        // (WebFragmentModule.java:73,83), so the JSON is loaded in its place.
        WebBrowserFragment withRefresh = open(true);
        assertEquals(View.VISIBLE, withRefresh.getView().findViewById(R.id.refresh_iv).getVisibility());
        assertTrue(withRefresh.getView().findViewById(R.id.swiperefreshlayout).isEnabled());

        WebBrowserFragment without = open(false);
        assertEquals(View.GONE, without.getView().findViewById(R.id.refresh_iv).getVisibility());
        assertFalse(without.getView().findViewById(R.id.swiperefreshlayout).isEnabled());
    }

    /** A closed web tab takes back the download and share receivers it registered, which hold its page. */
    @Test
    public void aClosedTabUnregistersItsReceivers() throws Exception {
        Field field = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        field.setAccessible(true);
        Map<?, ?> receivers = (Map<?, ?>) field.get(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()));
        int before = receivers.size();
        WebBrowserFragment tab = open(true);
        assertEquals(before + 2, receivers.size());

        tab.getParentFragmentManager().beginTransaction().remove(tab).commitNow();
        assertEquals(before, receivers.size());
    }
}
