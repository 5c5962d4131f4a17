package testrewards;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.count.crop.CountCropActivity;
import app.identify.dialog2.AdCommonTipDialog;
import app.scanner.identify.R;
import testads.AdTestSupport;

/** Job 14: a non-VIP user's counting on the third use asks for the reward ad instead of counting. */
@RunWith(RobolectricTestRunner.class)
public class CountGateTest {

    @Test
    public void thirdUseOfANonVipUserAsksForTheAd() throws Exception {
        AdTestSupport.rewardsOn("none");
        MMKV.defaultMMKV().encode("count_number_of_use", 3);
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sample.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountCropActivity.class)
                .putExtra("filePath", picture.getAbsolutePath()).putExtra("isSample", false).putExtra("countTypeId", 1201);
        CountCropActivity activity = Robolectric.buildActivity(CountCropActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_start_count).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        boolean asked = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            asked |= f instanceof AdCommonTipDialog;
        }
        assertTrue(asked);
    }
}
