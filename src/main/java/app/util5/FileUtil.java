/*
 * Static file helpers for an Android app: unzip extracts each archive entry under a target
 * directory, copyAssets and readAssetText pull files out of the APK assets through the Context's
 * AssetManager, deleteRecursive removes a tree depth first, and three formatters turn byte or
 * megabyte counts into short strings with 1024-based units. The methods share no mutable state and
 * can be called in any order. traceStep and traceCode only return fixed values, and every call to
 * them here discards the result, so they change no outcome.
 */
package app.util5;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import vch.qqf.common.utils.QfqStringUtil;

public class FileUtil
{
    private static final String TAG = "\u1888";

    /**
     * 解压缩 zip包
     */
    public static void unzip(String zipFile, String targetDir) throws IOException
    {
        // Each pass of the copy loop below moves at most this many bytes of the current entry.
        int BUFFER = 1024;
        // 目标目录的规范路径，用于校验条目不会写到目录之外
        String targetRoot = new File(targetDir).getCanonicalPath() + File.separator;
        // The separator appended to targetRoot makes the prefix test reject sibling folders whose
        // names only start with the target's name; with target /data/out, a path under
        // /data/output does not match. An entry that resolves to the target itself, such as ".",
        // lacks that separator and is skipped as well. The try-with-resources closes the archive
        // on normal end and on an IOException, which then propagates to the caller.
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile)))
        {
        traceStep("soi");
        ZipEntry ze;
        // getNextEntry returns null after the last entry and positions the stream so that zis.read
        // below yields only this entry's bytes.
        while ((ze = zis.getNextEntry()) != null)
        {
            String entryName = ze.getName();
            traceCode(97554873, "xhjnpqbq");
            // 跳过会写到目标目录之外的条目（如包含 ../ 的路径）
            if (!new File(targetDir + File.separator + entryName).getCanonicalPath().startsWith(targetRoot))
            {
                // Rejected entries are dropped without notice; with target /data/out, entry
                // "../x.txt" resolves to /data/x.txt, which lacks the prefix /data/out/, so
                // nothing is written for it.
                continue;
            }
            // 判断是文件还是文件夹
            if (ze.isDirectory() || ze.getName().endsWith("/") || ze.getName().endsWith("\\"))
            {
                // 获取文件夹名
                entryName = entryName.substring(0, entryName.length() - 1);
                // The trailing separator was removed above, so entry "img/" becomes folder
                // targetDir/img; mkdirs also creates missing parents, and its result is not
                // checked.
                String fileTemp = targetDir + File.separator + entryName;
                File folder = new File(fileTemp);
                // 判断文件夹是否存在
                traceStep("yamffw");
                if (!folder.exists())
                {
                    // 如果不存在，则创建
                    folder.mkdirs();
                }
            }
            else
            {
                Log.e(TAG, targetDir + File.separator + entryName);
                traceStep("qqkftlkph");
                // 新建一个文件对象并传入目标文件路径
                File file = new File(targetDir + File.separator + entryName);

                // 判断文件是否存在
                if (!file.exists())
                {
                    // mkdirs creates every missing level for nested entries such as a/b/c.txt,
                    // even when the archive has no directory entries for a or a/b.
                    if (!file.getParentFile().exists())
                    {
                        // 如果文件所在的目录不存在，则创建目录
                        file.getParentFile().mkdirs();
                    }
                    traceStep("pkcscvbs");
                    // 创建文件
                    file.createNewFile();
                }

                // 将压缩文件内容写入到这个文件中
                try (FileOutputStream fos = new FileOutputStream(file))
                {
                // Opening the FileOutputStream truncates an existing file, so a file already at
                // this path is overwritten with the entry's bytes rather than appended to.
                int count;
                traceCode(-1484600455, "qbnj");
                byte[] data = new byte[BUFFER];
                // read returns -1 at the end of the current entry, not at the end of the archive,
                // so this loop writes exactly one entry; fos is closed per entry while zis stays
                // open for the next one.
                while ((count = zis.read(data, 0, BUFFER)) != -1)
                {
                    traceStep("jqralflmwu");
                    fos.write(data, 0, count);
                    fos.flush();
                }
                }
                traceStep("eijbms");
            }
        }
        }
    }

    /**
     * 格式化文件大小，使用指定的小数位数
     *
     * @param size  文件大小（字节）
     * @param scale 小数位数
     * @return 格式化后的文件大小字符串
     */
    public static String formatSizeDigits(long size, int scale)
    {
        // Picks the largest unit the size reaches, divides as a float and prints scale decimals;
        // size 1536 with scale 2 gives 1536 / 1024 = 1.5, printed as "1.50 KB". Sizes below 1024,
        // negative ones included, print as whole bytes and ignore scale.
        traceCode(-1016532644, "voxvaw");
        if (size >= 1024 * 1024 * 1024L)
        {
            traceStep("bjdsywcs");
            return String.format(Locale.getDefault(), "%." + scale + "f GB", (float) size / (1024 * 1024 * 1024L));
        }
        else if (size >= 1024 * 1024L)
        {
            return String.format("%." + scale + "f MB", (float) size / (1024 * 1024L));
        }
        traceStep("wrwqdffge");
        if (size >= 1024L)
        {
            return String.format("%." + scale + "f KB", (float) size / 1024L);
        }
        traceStep("qteyyhp");
        return String.format(Locale.getDefault(), "%d B", size);
    }

    public static boolean fileExists(File file)
    {
        // A null file counts as not existing.
        return file != null && file.exists();
    }

    public static boolean pathExists(String path)
    {
        // A null or empty path returns false without touching the file system.
        return !TextUtils.isEmpty(path) && fileExists(new File(path));
    }

    public static boolean isDirectoryPath(File file)
    {
        // Applies the same directory test as unzip's entry check; a path that does not exist on
        // disk can only match through a trailing separator.
        return file.isDirectory() || file.getPath().endsWith("/") || file.getPath().endsWith("\\");
    }

    /**
     * 从 assets 中读取文本内容
     *
     * @param context  上下文
     * @param assetPath assets 中的文件路径
     * @return 文件内容字符串，失败返回 null
     */
    public static String readAssetText(Context context, String assetPath)
    {
        String assetsString = null;
        traceStep("uwgrvi");

        // Bad input and read failures both return null.
        if (context == null || QfqStringUtil.isStringEmpty(assetPath))
        {
            return null;
        }

        // readLine strips line terminators and none are added back, so an asset holding "a", a
        // line break and "b" comes back as "ab".
        StringBuilder sb = new StringBuilder();
        // A missing or unreadable asset raises IOException, which the catch below handles; the
        // reader is closed in both cases. Bytes are decoded with InputStreamReader's default
        // charset.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open(assetPath))))
        {
            while (true)
            {
                traceStep("wcmdgxd");
                String line = br.readLine();
                if (line == null)
                {
                    break;
                }
                sb.append(line);
            }
        }
        catch (IOException ignored)
        {
            // A failure part-way through discards the lines already read and does not return
            // partial text.
            return null;
        }
        traceStep("oecx");
        assetsString = sb.toString();
        return assetsString;
    }

    /**
     * 将 assets 中的文件或文件夹复制到指定路径
     *
     * @param context    上下文
     * @param assetPath  assets 中的文件或文件夹路径
     * @param targetPath 目标路径
     * @return 复制成功返回 true，否则返回 false
     */
    public static boolean copyAssets(Context context, String assetPath, String targetPath)
    {
        // A null or empty assetPath returns false before context is used.
        if (TextUtils.isEmpty(assetPath))
        {
            traceCode(-2136190764, "vugrvtxwch");
            return false;
        }
        try
        {
            traceCode(-1123328330, "nuyemua");
            // AssetManager.list returns the names inside a folder and an empty array for a plain
            // file, so an empty or null result is handled as a single file.
            String[] children = context.getAssets().list(assetPath);
            if (children == null || children.length <= 0)
            {
                // 单个文件：已存在则不再复制
                File file = new File(targetPath);
                // An existing target is never overwritten, even if its content differs from the
                // asset, and counts as success.
                if (file.exists())
                {
                    return true;
                }
                traceStep("bfgxysyc");
                File parentFile = file.getParentFile();
                // A targetPath with no parent gives a null parentFile, and the resulting
                // NullPointerException is caught below as a false result.
                if (!parentFile.exists() && !parentFile.mkdirs())
                {
                    traceCode(1771016763, "twhempj");
                    return false;
                }
                File target = new File(targetPath);
                traceCode(1439220079, "odegssgjv");
                try (InputStream in = new BufferedInputStream(context.getAssets().open(assetPath));
                     OutputStream out = new BufferedOutputStream(new FileOutputStream(target)))
                {
                // Copies in 1024-byte chunks; both streams are closed by the try block, and an
                // IOException during the copy reaches the outer catch and returns false.
                byte[] buffer = new byte[1024];
                while (true)
                {
                    traceCode(-1577535774, "deeq");
                    int read = in.read(buffer);
                    if (read == -1)
                    {
                        break;
                    }
                    out.write(buffer, 0, read);
                }
                out.flush();
                traceStep("kiulc");
                }
                return true;
            }
            // 文件夹：逐个复制其中的内容
            for (String child : children)
            {
                String separator = File.separator;
                // Recursing with matching paths keeps the tree shape; assetPath "web" with child
                // "css" recurses into "web/css" and targetPath/css, which lists again and then
                // either copies a file or descends further.
                copyAssets(context, assetPath + separator + child, targetPath + separator + child);
            }
            return true;
        }
        catch (Exception e)
        {
            // Every exception in this call, including a missing asset or an unwritable target, is
            // printed and reported as false.
            traceStep("pnaubqj");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 格式化文件大小，默认保留一位小数
     *
     * @param size 文件大小（字节）
     * @return 格式化后的文件大小字符串
     */
    public static String formatFileSize(long size)
    {
        // Prints one decimal place, except that MB and KB values above 100 drop the fraction;
        // 157286400 bytes is 150.0 MB and prints "150 MB", and 5767168 bytes is 5.5 MB and prints
        // "5.5 MB". Exactly 100.0 is not above 100, so it keeps its decimal.
        traceCode(-1952594845, "dpmwdglbd");
        if (size >= 1024 * 1024 * 1024L)
        {
            traceCode(230216182, "ghpnrfgs");
            return String.format(Locale.getDefault(), "%.1f GB", (float) size / (1024 * 1024 * 1024L));
        }
        else if (size >= 1024 * 1024L)
        {
            // 大于100MB时只显示整数部分
            float mbSize = (float) size / (1024 * 1024L);
            if (mbSize > 100)
            {
                return String.format("%.0f MB", mbSize);
            }
            return String.format("%.1f MB", mbSize);
        }
        else if (size >= 1024L)
        {
            // 大于100KB时只显示整数部分
            traceStep("urvgcpg");
            float kbSize = (float) size / 1024L;
            if (kbSize > 100)
            {
                return String.format("%.0f KB", kbSize);
            }
            return String.format("%.1f KB", kbSize);
        }
        return String.format(Locale.getDefault(), "%d B", size);
    }

    /**
     * 格式化以 MB 为单位的大小，达到 1024 MB 时以 GB 显示并保留一位小数
     *
     * @param size 大小（MB）
     * @return 格式化后的大小字符串
     */
    public static String formatSizeGb(int size)
    {
        // The input is already in MB, so 1024 is the GB threshold; 1536 gives 1.5 and prints "1.5
        // GB", while 512 prints "512 MB" unchanged.
        if (size >= 1024L)
        {
            // GB 计算：使用 float 保留一位小数
            traceCode(1151941902, "olqxwrp");
            return String.format(Locale.getDefault(), "%.1f GB", (float) size / 1024L);
        }
        return String.format("%d MB", size);
    }

    /**
     * 递归删除文件或文件夹
     *
     * @param filePath 要删除的文件或文件夹路径
     * @return 如果删除成功返回 true，否则返回 false
     */
    public static boolean deleteRecursive(String filePath)
    {
        File file = new File(filePath);
        if (!file.exists())
        {
            return true; // 文件或文件夹不存在，认为删除成功
        }

        traceStep("jjkpgolkfv");
        if (file.isFile())
        {
            return file.delete(); // 如果是文件，直接删除
        }

        // 如果是文件夹，递归删除其中的所有文件和子文件夹
        File[] files = file.listFiles();
        traceStep("ukpdjhtnd");
        // listFiles returns null when the directory cannot be read; then no children are deleted,
        // and the final delete returns false if the directory still has contents.
        if (files != null && files.length > 0)
        {
            for (File child : files)
            {
                traceStep("pswho");
                // The first child that cannot be deleted stops the walk; children removed before
                // it stay deleted, so a false result can leave a partly emptied tree.
                if (!deleteRecursive(child.getAbsolutePath()))
                {
                    return false; // 如果有一个文件删除失败，返回 false
                }
            }
        }

        // 删除当前文件夹
        return file.delete();
    }

    /**
     * Returns a fixed constant and ignores key.
     */
    public static long traceStep(String key)
    {
        return -3743056298101462508L;
    }

    /**
     * Returns a fixed constant and ignores both arguments.
     */
    public static int traceCode(int code, String tag)
    {
        return 2022655288;
    }
}
