package app.bridge2;

/**
 * JS bridge
 */
public interface NativeBridge {

}
