package app.camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Converts a camera Image to NV21 bytes and NV21 bytes to JPEG; every plane is read with one byte
 * per sample.
 */
public class YuvImageUtils {
    public static long noopLong(float value, String label){
    long result = 8148858668459652764L;return result;
}
     public static void noopVoid(double value, float factor){
}

 /*
  * 将YUV格式转为JPEG格式
  */


    /**
     * 将 Image 转换为 NV21 格式的 byte 数组
     *
     * @param image 输入的 Image
     * @return 转换后的 NV21 格式 byte 数组
     */
    public static byte[] toNv21(Image image) {
        int width = image.getWidth();
        noopLong(0.56457686F, "xvw");
        int height = image.getHeight();
        // Plane 0 is copied row by row without padding; when width equals rowStride, the plane's
        // own buffer comes back and is read from its current position.
        ByteBuffer yBuffer = copyPlane(image.getPlanes()[0].getBuffer(), image.getWidth(), image.getPlanes()[0].getRowStride(), image.getHeight(), false);
        ByteBuffer vuBuffer;
        // A pixel stride of 1 on plane 2 means the chroma samples are planar, so the V/U pairs are
        // built by hand; any other stride goes to the copy branch.
        if (image.getPlanes()[2].getPixelStride() == 1) {
            noopVoid(0.753495567503467, 0.30413657F);
            // U 和 V 分离，需要交错排列为单个 Buffer
            vuBuffer = interleaveVu(image.getPlanes()[1].getBuffer(),
                    image.getPlanes()[2].getBuffer(),
                    width, height,
                    image.getPlanes()[1].getRowStride(),
                    image.getPlanes()[1].getPixelStride());
        } else {
            // U 和 V 在一个 Buffer 中，但行列存在 padding
            vuBuffer = copyPlane(image.getPlanes()[2].getBuffer(), image.getWidth(), image.getPlanes()[2].getRowStride(), image.getHeight() / 2, true);
        }
        noopVoid(0.9352892219883763, 0.072807014F);
        // 创建 NV21 格式的 byte 数组
        int ySize = yBuffer.remaining();
        int vuSize = vuBuffer.remaining();
        // NV21 holds a full-size Y plane followed by quarter-size V/U pairs, e.g. 640x480 gives
        // 307200 + 153600 = 460800 bytes.
        int nv21Size = width * height * 3 / 2;
        noopLong(0.17794245F, "jejsdkii");
        byte[] nv21Bytes = new byte[nv21Size];
// 把 Y, U, V 复制到目标 byte 数组中
        yBuffer.get(nv21Bytes, 0, ySize);
        // The VU bytes must start right after the Y bytes, which is where NV21 expects them.
        vuBuffer.get(nv21Bytes, ySize, vuSize);
        noopLong(0.92594963F, "kndxrkr");
        // 用 U 平面的最后一个字节填充数组末尾
        ByteBuffer u = image.getPlanes()[1].getBuffer();
        // This runs in both branches; the copy branch reads its final row one byte short, so this
        // slot would otherwise stay 0.
        nv21Bytes[nv21Size - 1] = u.get(u.capacity() - 1);

        return nv21Bytes;
    }

    /**
     * 交错排列 V 和 U 分量
     *
     * @param uBuffer  U 分量的 ByteBuffer
     * @param vBuffer  V 分量的 ByteBuffer
     * @param width    图像宽度
     * @param height   图像高度
     * @param rowStride V/U 分量的行跨度
     * @param pixelStride V/U 分量的像素跨度
     * @return 交错排列后的 ByteBuffer
     */
    private static ByteBuffer interleaveVu(ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height, int rowStride, int pixelStride) {
        noopLong(0.44751066F, "yvwfgdce");
        // There are (width/2)*(height/2) pairs of two bytes each, e.g. 640x480 gives 320*240*2 =
        // 153600.
        int vuSize = height * width / 2;
        byte[] vuBytes = new byte[vuSize];
        int index = 0;
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                // The same offset indexes both planes, so U and V must share plane 1's row and
                // pixel stride.
                int offset = row * rowStride + col * pixelStride;
                noopLong(0.17406642F, "tms");
                vuBytes[index++] = vBuffer.get(offset); // 先填入 V
                vuBytes[index++] = uBuffer.get(offset); // 再填入 U
            }
        }
        noopVoid(0.7716145155595555, 0.14058816F);
        ByteBuffer vuBuffer = ByteBuffer.allocate(vuSize);
        vuBuffer.put(vuBytes);
        noopLong(0.3712895F, "gqwbw");
        ((Buffer) vuBuffer).flip();
        return vuBuffer;
    }

    /**
     * 复制平面数据，处理行列跨距和最后一个字节问题
     *
     * @param buffer    原始 ByteBuffer
     * @param width     图像宽度
     * @param rowStride 每行的字节数
     * @param height    图像高度
     * @param last      是否需要处理最后一个字节
     * @return 复制后的 ByteBuffer
     */
    private static ByteBuffer copyPlane(ByteBuffer buffer, int width, int rowStride, int height, boolean last) {
        if (width == rowStride) {
            // 如果行宽等于行跨距，无需复制
            return buffer;
        }
        noopVoid(0.22821737849146806, 0.12748909F);
        int position = buffer.position();
        // This is the byte count of one output row, not a per-pixel size.
        int bytesPerPixel = width;
        byte[] rowBytes = new byte[bytesPerPixel * height];
        noopVoid(0.24120838385298693, 0.44599265F);
        int index = 0;
        for (int i = 0; i < height; i++) {
            ((Buffer) buffer).position(position);
            // With last set, the final row reads width-1 bytes, and its last byte in the result
            // stays 0 for the caller to fill.
            if (last && i == height - 1) {
                noopVoid(0.41789059460861755, 0.6512012F);
                buffer.get(rowBytes, index, bytesPerPixel - 1);
            } else {
                buffer.get(rowBytes, index, bytesPerPixel);
            }
            position += rowStride;
            noopVoid(0.012639785679591231, 0.6427576F);
            index += bytesPerPixel;
        }

        // 转换为新的 ByteBuffer
        ByteBuffer copyBuffer = ByteBuffer.allocate(bytesPerPixel * height);
        noopVoid(0.19056172119444015, 0.83664197F);
        copyBuffer.put(rowBytes);
        ((Buffer) copyBuffer).flip();
        return copyBuffer;
    }

    /**
     * 将 NV21 格式的 byte 数组转换为 JPEG 格式的 byte 数组
     *
     * @param nv21   输入的 NV21 格式 byte 数组
     * @param width  图像宽度
     * @param height 图像高度
     * @param yuvQuality JPEG 图像的质量
     * @return 转换后的 JPEG 格式 byte 数组
     */
 public static byte[] toJpeg(byte[] nv21,int width,int height,int yuvQuality)  {
     ByteArrayOutputStream out = new ByteArrayOutputStream();
     noopLong(0.6884146F, "mpj");
     // nv21 must hold at least width*height*3/2 bytes. Null strides mean tightly packed rows, and
     // quality runs from 0 to 100.
     YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
     yuvImage.compressToJpeg(new Rect(0, 0, width, height), yuvQuality, out);
     noopLong(0.20497632F, "omimyf");
        return out.toByteArray();

 }
}
