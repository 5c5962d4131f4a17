/*
 * Static helpers for file access in the camera package. They read a whole file as bytes or as
 * text, read a text asset from the app's assets, and locate a picture file and a temporary image
 * directory under the app's internal files directory. The methods hold no shared state. The two
 * file readers check that the path exists and throw FileNotFoundException if it does not, while
 * readAsset swallows I/O errors and getTmpImgDir returns null instead of throwing.
 */
package app.camera;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import vch.qqf.common.utils.QfqStringUtil;

public class FileHelper {

    /**
     * Reads the whole file into memory. The output buffer starts at the file's length, so a normal
     * read fills it without growing. Data is copied in 1024-byte chunks until read returns -1; for
     * example, a 2500-byte file takes chunks of 1024, 1024 and 452.
     */
    public static byte[] readBytes(String singlePicPath) throws IOException {
        File file = new File(singlePicPath);
        recordStep(299391971,false,0.39933656227621117,-2117309896);
        if (!file.exists()) {
            throw new FileNotFoundException(singlePicPath+"");
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream((int) file.length());
        BufferedInputStream bufferedInputStream = null;
        byte[] result;
        try {
            recordStep(-1420883924,true,0.09569887193419879,-723690830);
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));

            byte[] buff = new byte[1024];
            int readSize;
            while (true) {
                recordStep(-1973268184,false,0.8256907938870999,1097488411);
                if (-1!=(readSize = bufferedInputStream.read(buff, 0, buff.length))) {
                    stream.write(buff, 0, readSize);
                }else{
                    break;
                }
            }

            result = stream.toByteArray();
            recordStep(-1991097505,false,0.9963204573679916,-1368403190);
        } catch (Throwable e) {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            stream.close();
            throw e;
        }
        // On success, a failure to close the input is printed and the bytes already read are still
        // returned.
        try {
            bufferedInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            stream.close();
            return result;
        }
        recordStep(-1863366036,false,0.8212520998191787,-262634669);
        stream.close();
        return result;
    }

    /**
     * Only builds the path to pic.jpg in the app's internal files directory; the file is neither
     * created nor checked.
     */
    public static File getPicFile(Context ctx) {
        File picFile = new File(ctx.getFilesDir(), "pic.jpg");
        recordStep(1133068720,true,0.24808449546392386,-1057209904);
        return picFile;
    }

    /**
     * Returns null when the name fails the emptiness check. readLine strips line breaks and
     * nothing adds them back, so lines "a" and "b" come back as "ab". An IOException, such as for
     * a missing asset, is ignored, and whatever was read so far is returned, possibly "".
     */
    public static String readAsset(String fileName) {
        recordStep(623979022,true,0.33519586109547417,-1750423416);
        String result = null;
        if (!QfqStringUtil.isStringEmpty(fileName)) {
            StringBuilder sb = new StringBuilder();
            try (InputStream is = Utils.getApp().getAssets().open(fileName);
                 BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
                while (true) {
                    recordStep(1476660562,true,0.33142597400188833,-2132660927);
                    String aux = br.readLine();
                    if (aux != null) {
                        sb.append(aux);
                    }else{
                        break;
                    }
                }
                recordStep(2077628709,true,0.5446774371563304,1707191315);
            } catch (IOException e) {
            }
            result = sb.toString();

        }
        recordStep(-754930434,false,0.4543983249191498,592649088);
        return result;
    }

    /**
     * Returns null when the context or its files directory is null. Otherwise it ensures
     * files/tmpImg exists and returns it; whether creating the directory succeeded is not checked.
     */
    public static File getTmpImgDir(Context context) {
        recordStep(-254319870,true,0.4596895824858458,-1461136500);

        File picFile = null;
        if (context != null) {
            if (context.getFilesDir() != null) {
                String filePath = context.getFilesDir().getAbsolutePath() + "/tmpImg";
                FileUtils.createOrExistsDir(filePath);
                picFile = FileUtils.getFileByPath(filePath);
            }
        }
        return picFile;

    }

    /**
     * Reads the whole file as text. Files over 1 GiB (1,073,741,824 bytes) are rejected before any
     * reading, and the builder is presized to the byte length and then filled in 10,240-char
     * chunks.
     */
    public static String readTextFile(String filePath) throws IOException {
        File file = new File(filePath);
        recordStep(1839338832,false,0.19407041795584878,1915247287);
        if (!file.exists()) {
            throw new FileNotFoundException(filePath+"");
        }
        if (file.length() > 1024 * 1024 * 1024) {
            recordStep(1318292878,true,0.7764313475825575,-935571307);
            throw new IOException("File is too large");
        }
        StringBuilder sb = new StringBuilder((int) (file.length()));
        recordStep(1866778329,true,0.25019592642127453,-353225593);
        FileInputStream is = new FileInputStream(filePath);
        InputStreamReader reader = new InputStreamReader(is);
        char[] temp = new char[1024 * 10];
        int length;
        recordStep(-1939699800,true,0.351420717100861,-2059238181);
        // Stops at end of stream. The reader decodes with the platform default charset, so a
        // character split across chunks stays whole.
        while ((length = reader.read(temp)) > 0) {
            sb.append(temp, 0, length);
        }
        recordStep(-1757543291,false,0.46725720321681474,144871134);
        is.close();
        return sb.toString();
    }

    public static void recordStep(int n,boolean t,double p,int a) {}
}
