package testrewards;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.count.crop.CountCropActivity;
import app.count.crop.CountResultActivity;
import identify.loading.LoadingDialogFragment2;
import app.identify.dialog2.AdCommonTipDialog;
import app.scanner.identify.R;
import server.AppServer;
import testads.AdTestSupport;
import testidentify.Steps;

/** A non-VIP user's counting on the third use asks for the reward ad instead of counting. */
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

    @Test
    public void riceDumplingRecountAfterAnErrorSendsTheCountAndClosesTheLoading() throws Exception {
        AppServer.start();
        AppServer.route("detection/count-legumes", req -> AppServer.map("log_id", 1, "results", AppServer.list(
                AppServer.map("location", AppServer.map("left", 1, "top", 1, "width", 5, "height", 5)),
                AppServer.map("location", AppServer.map("left", 9, "top", 9, "width", 5, "height", 5)))));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountResultActivity.class).putExtra("countTypeId", 1204)
                    .putExtra("originalFilePath", Steps.picture("dumplings.png", 40, 40).getAbsolutePath()).putExtra("isError", true);
            CountResultActivity result = Robolectric.buildActivity(CountResultActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            result.getSupportFragmentManager().findFragmentByTag("reCountDialogFragment").getView()
                    .findViewById(app.sdk.identify.R.id.tv_recount).performClick();
            TextView count = result.findViewById(app.module.identify.R.id.tv_count_number);
            Steps.waitFor(() -> count.getText().toString().equals("2") && result.getSupportFragmentManager().getFragments()
                    .stream().noneMatch(f -> f instanceof LoadingDialogFragment2));
        } finally {
            AppServer.route("detection/count-legumes", null);
        }
    }
}
