/*
 * Stand-in for the image compression library's filter (the library isn't served by Maven Central):
 * tells which source paths are compressed.
 */
package compress;

public interface CompressFilter {

    boolean accept(String path);
}
