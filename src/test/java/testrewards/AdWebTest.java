package testrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sdk.core.R;
import client.module.main.ui.web.page.AdWebActivity;

/** The ad web page opens with the toolbar that its page config asks for. */
@RunWith(RobolectricTestRunner.class)
public class AdWebTest {

    @Test
    public void pageShowsItsToolbarTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdWebActivity.class)
                .putExtra("", "{\"toolbar\":{\"title\":\"Farm news\",\"toolbarBgColor\":\"#FFFFFF\"}}");
        AdWebActivity page = Robolectric.buildActivity(AdWebActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.title_tv);
        assertEquals("Farm news", title.getText().toString());
    }

    /** With back intercepted, a volume key is not the back key: the page leaves it to the system (it was consumed). */
    @Test
    public void backInterceptLeavesOtherKeysAlone() {
        AdWebActivity page = Robolectric.buildActivity(AdWebActivity.class).setup().get();
        page.enableBackIntercept();
        assertFalse(page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
