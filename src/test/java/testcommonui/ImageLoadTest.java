package testcommonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testchickens.Waits;
import vch.qqf.common.utils.QfqImageUtil;

/** The app's image loading shows the caller's placeholder while an image loads and its error image when the load fails. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadTest {

    @Test
    public void placeholderShowsWhileLoadingAndTheErrorImageWhenTheLoadFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView image = new ImageView(activity);
        activity.setContentView(image);
        QfqImageUtil.load(image, "http://127.0.0.1:1/icon.png", 10, 10, android.R.color.white, android.R.color.black);
        assertEquals(Color.WHITE, ((ColorDrawable) image.getDrawable()).getColor());
        assertTrue(Waits.until(() -> ((ColorDrawable) image.getDrawable()).getColor() == Color.BLACK));
    }
}
