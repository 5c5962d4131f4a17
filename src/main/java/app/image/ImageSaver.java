/*
 * Downloads an image over HTTP on an IO thread, decodes it into a bitmap and saves it to the album
 * as a JPEG. The saved file's absolute path is the task's result; an empty result counts as
 * failure. onSuccess and onFail then show a toast and report to the callback, passing the path as
 * a one-element list or calling onCancel.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.select.picker.ListCallback;

import app.util6.ToastUtils2;

import app.codec.Decryptor;

// 保存网络图片到相册
public class ImageSaver {
  public static void saveImageToAlbum(Context context, String url, String fileName, ListCallback<String> callback) {
    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

      @Override
      public String doInBackground() throws Throwable {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Response response = client.newCall(request).execute();
        // A non-2xx response returns null, which onSuccess treats the same as a failed save and
        // cancels the callback.
        if(!response.isSuccessful()) {
          return null;
        }
        // decodeStream yields null when the body is not a decodable image, so filePath stays null
        // and the save is skipped.
        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
        String filePath = null;
        if(bitmap != null) {
          File file = ImageUtils.save2Album(bitmap, Decryptor.decrypt(new byte[]{}, new byte[]{}), Bitmap.CompressFormat.JPEG);
          if(file != null) {
            filePath = file.getAbsolutePath();
          }
        }

        return filePath;
      }

      @Override
      public void onSuccess(String result) {
        // Null or empty covers all three failure routes: bad HTTP status, undecodable body, or
        // save2Album returning null.
        if(StringUtils.isEmpty(result)) {
          ToastUtils2.showCenterToast(context, Decryptor.decrypt(new byte[]{}, new byte[]{}));
          if(callback != null) {
            callback.onCancel();
          }
        } else {
          ToastUtils2.showCenterToast(context, Decryptor.decrypt(new byte[]{}, new byte[]{}));
          if(callback != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(result);
            callback.onResult(list);
          }
        }
      }

      @Override
      public void onFail(Throwable t) {
        // Reached when doInBackground throws, for example on a network or IO error from execute().
        ToastUtils2.showCenterToast(context, Decryptor.decrypt(new byte[]{}, new byte[]{}));
        if(callback != null) {
          callback.onCancel();
        }
      }
    });
  }
}
