package testrewards;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
}
