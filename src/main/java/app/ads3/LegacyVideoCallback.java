/*
 * Adds no methods and is FullVideoCallback under another name, marked deprecated.
 */
package app.ads3;

@Deprecated
public interface LegacyVideoCallback extends FullVideoCallback {
}
