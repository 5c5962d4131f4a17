package testtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileNotFoundException;

import app.count.crop.CountCropActivity;
import app.count.crop.CountSampleActivity;
import app.history.detail.IdentifyCameraActivity;
import app.history.detail.IdentifyResultActivity;
import app.history.detail.IdentifyResultActivity2;
import app.history.detail.PhotoViewActivity;
import app.history.detail.QrCodeResultActivity;
import app.history.detail.WordResultActivity;
import app.camera.MemoryCache;
import app.identify.audit2.AuditScanResultActivity;
import app.model.search.WordsResult;
import com.google.gson.Gson;
import app.identify.FeatureNavigator;
import app.pub.identify.ui.identify.activity.IdentifyImgActivity;
import server.AppServer;
import testidentify.FrameCamera;
import testidentify.Steps;

/** The camera screens take a picture or an album photo, crop it and show the server's recognition. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecognitionScreensTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() {
        AppServer.start();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** Picks the picture from the album as the user does, confirms the crop and waits for the next screen. */
    private Intent pickCropAndConfirm(Activity camera, int albumId, int confirmId, File picture,
                                      Class<? extends Activity> next) throws InterruptedException {
        return pickCropAndConfirm(camera, albumId, confirmId, Uri.fromFile(picture), next);
    }

    private Intent pickCropAndConfirm(Activity camera, int albumId, int confirmId, Uri picture,
                                      Class<? extends Activity> next) throws InterruptedException {
        camera.findViewById(albumId).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(confirmId).performClick();
        return Steps.waitForStart(next);
    }

    private IdentifyResultActivity recogniseFromHome(int type, File picture) throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeatureNavigator.getInstance().openFeature(home, type);
        Intent open = Steps.waitForStart(IdentifyCameraActivity.class);
        assertEquals(type, open.getIntExtra("IDENTIFY_TYPE", -1));
        IdentifyCameraActivity camera = Robolectric.buildActivity(IdentifyCameraActivity.class, open).setup().get();
        Intent result = pickCropAndConfirm(camera, app.toolkit.identify.R.id.album_button,
                app.toolkit.identify.R.id.tv_confirm, picture, IdentifyResultActivity.class);
        IdentifyResultActivity screen = Robolectric.buildActivity(IdentifyResultActivity.class, result).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String name(Activity screen) {
        return ((TextView) screen.findViewById(com.app.identify.R.id.tv_name)).getText().toString();
    }

    @Test
    public void cameraScreenShowsTheServersPlantAndCarForTheCroppedPhoto() throws Exception {
        IdentifyResultActivity plant = recogniseFromHome(4, Steps.picture("plant.png", 64, 48));
        assertTrue(name(plant), name(plant).startsWith("plant "));
        String car = name(recogniseFromHome(6, Steps.picture("car.png", 40, 60)));
        assertTrue(car, car.startsWith("car "));

        plant.findViewById(app.identify.module.R.id.iv_content).performClick();
        Intent full = shadowOf(plant).getNextStartedActivity();
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, full).setup().get();
        ImageView view = photo.findViewById(app.module.R.id.photo_view);
        assertTrue(view.getDrawable().getIntrinsicWidth() > 0);
    }

    @Test
    public void theShutterOpensTheCropScreenAndCancelReturnsToTheCamera() {
        IdentifyCameraActivity camera = Robolectric.buildActivity(IdentifyCameraActivity.class,
                new Intent().putExtra("IDENTIFY_TYPE", 5)).setup().get();
        View crop = camera.findViewById(app.toolkit.identify.R.id.crop_container);
        View shutter = camera.findViewById(app.toolkit.identify.R.id.take_picture_container);
        camera.findViewById(app.toolkit.identify.R.id.take_photo_button).performClick();
        assertEquals(View.VISIBLE, crop.getVisibility());
        assertEquals(View.INVISIBLE, shutter.getVisibility());
        camera.findViewById(app.toolkit.identify.R.id.ll_cancel).performClick();
        assertEquals(View.INVISIBLE, crop.getVisibility());
        assertEquals(View.VISIBLE, shutter.getVisibility());
    }

    @Test
    public void wordAndQrResultsShowTheirText() {
        WordsResult words = new Gson().fromJson("{\"words_result_num\":2,\"words_result\":[{\"word\":\"first\"},{\"word\":\"second\"}]}",
                WordsResult.class);
        MemoryCache.getInstance().put("IDENTIFY_WORD_DATA", words);
        WordResultActivity word = Robolectric.buildActivity(WordResultActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("first\nsecond\n", ((TextView) word.findViewById(com.app.identify.R.id.tv_content)).getText().toString());

        QrCodeResultActivity qr = Robolectric.buildActivity(QrCodeResultActivity.class,
                new Intent().putExtra("IDENTIFY_QR_CODE_RESULT_DATA", "https://example.org/qr")).setup().get();
        assertEquals("https://example.org/qr", ((TextView) qr.findViewById(app.module.R.id.tv_content)).getText().toString());
    }

    @Test
    public void imageScreenShowsTheServersObjectOnTheSecondResultScreen() throws Exception {
        IdentifyImgActivity camera = Robolectric.buildActivity(IdentifyImgActivity.class,
                new Intent().putExtra("IDENTIFY_TYPE", 5).putExtra("typeIds", new int[]{5, 3, 4, 6})).setup().get();
        Intent result = pickCropAndConfirm(camera, app.pub.identify.R.id.iv_album, app.pub.identify.R.id.tv_confirm,
                Steps.picture("animal.png", 30, 40), IdentifyResultActivity2.class);
        IdentifyResultActivity2 screen = Robolectric.buildActivity(IdentifyResultActivity2.class, result).setup().get();
        String name = ((TextView) screen.findViewById(app.module.identify.R.id.tv_result_name)).getText().toString();
        assertTrue(name, name.startsWith("animal "));
    }

    @Test
    public void auditCameraShowsTheServersObjectForTheCroppedPhoto() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeatureNavigator.getInstance().openFeature(home, 13);
        Intent open = Steps.waitForStart(app.identify.audit2.IdentifyCameraActivity.class);
        Activity camera = Robolectric.buildActivity(app.identify.audit2.IdentifyCameraActivity.class, open).setup().get();
        Intent result = pickCropAndConfirm(camera, app.scanner.identify.R.id.album_button,
                app.scanner.identify.R.id.tv_confirm, Steps.picture("object.png", 50, 30), AuditScanResultActivity.class);
        AuditScanResultActivity screen = Robolectric.buildActivity(AuditScanResultActivity.class, result).setup().get();
        String name = name(screen);
        assertTrue(name, name.startsWith("object "));
    }

    /** Recent Android's pickers answer with a content Uri whose row has a name and a size but no file path (DATA). */
    public static class Picker extends ContentProvider {
        static final String AUTHORITY = "testtools.picker";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            cursor.addRow(new Object[]{file.getName(), file.length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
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

    @Test
    public void auditCameraRecognisesAnAlbumPhotoThatHasNoFilePath() throws Exception {
        Robolectric.setupContentProvider(Picker.class, Picker.AUTHORITY);
        Steps.picture("picked.png", 50, 30);
        Activity camera = Robolectric.buildActivity(app.identify.audit2.IdentifyCameraActivity.class).setup().get();
        Intent result = pickCropAndConfirm(camera, app.scanner.identify.R.id.album_button, app.scanner.identify.R.id.tv_confirm,
                Uri.parse("content://" + Picker.AUTHORITY + "/picked.png"), AuditScanResultActivity.class);
        AuditScanResultActivity screen = Robolectric.buildActivity(AuditScanResultActivity.class, result).setup().get();
        String name = name(screen);
        assertTrue(name, name.startsWith("object "));
    }

    @Test
    public void imageScreenRecognisesAnAlbumPhotoThatHasNoFilePath() throws Exception {
        Robolectric.setupContentProvider(Picker.class, Picker.AUTHORITY);
        Steps.picture("picked.png", 30, 40);
        IdentifyImgActivity camera = Robolectric.buildActivity(IdentifyImgActivity.class,
                new Intent().putExtra("IDENTIFY_TYPE", 5).putExtra("typeIds", new int[]{5, 3, 4, 6})).setup().get();
        Intent result = pickCropAndConfirm(camera, app.pub.identify.R.id.iv_album, app.pub.identify.R.id.tv_confirm,
                Uri.parse("content://" + Picker.AUTHORITY + "/picked.png"), IdentifyResultActivity2.class);
        IdentifyResultActivity2 screen = Robolectric.buildActivity(IdentifyResultActivity2.class, result).setup().get();
        String name = ((TextView) screen.findViewById(app.module.identify.R.id.tv_result_name)).getText().toString();
        assertTrue(name, name.startsWith("animal "));
    }

    @Test
    public void cameraScreenRecognisesAnAlbumPhotoThatHasNoFilePath() throws Exception {
        Robolectric.setupContentProvider(Picker.class, Picker.AUTHORITY);
        Steps.picture("picked.png", 64, 48);
        IdentifyCameraActivity camera = Robolectric.buildActivity(IdentifyCameraActivity.class,
                new Intent().putExtra("IDENTIFY_TYPE", 4)).setup().get();
        Intent result = pickCropAndConfirm(camera, app.toolkit.identify.R.id.album_button, app.toolkit.identify.R.id.tv_confirm,
                Uri.parse("content://" + Picker.AUTHORITY + "/picked.png"), IdentifyResultActivity.class);
        IdentifyResultActivity screen = Robolectric.buildActivity(IdentifyResultActivity.class, result).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name(screen), name(screen).startsWith("plant "));
    }

    @Test
    @Config(shadows = FrameCamera.class)
    public void countCameraOpensTheCropScreenOnlyWhenThePictureIsTaken() {
        CountSampleActivity camera = Robolectric.buildActivity(CountSampleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(camera).getNextStartedActivity());
        camera.findViewById(app.pub.identify.R.id.iv_take_btn).performClick();
        Intent crop = shadowOf(camera).getNextStartedActivity();
        assertEquals(CountCropActivity.class.getName(), crop.getComponent().getClassName());
    }
}
