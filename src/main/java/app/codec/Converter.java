/*
 * Converts between two forms: decode maps D to P, and encode maps P back to D.
 */
package app.codec;

public interface Converter<P, D> {
  P decode(D data);
  D encode(P data);
}
