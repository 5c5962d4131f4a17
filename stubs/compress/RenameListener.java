/*
 * Stand-in for the image compression library's rename hook: names the compressed file.
 */
package compress;

public interface RenameListener {

    String getFileName(String originName);
}
