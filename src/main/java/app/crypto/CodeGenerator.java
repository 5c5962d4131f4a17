/*
 * Contract for deriving a byte array from a password string.
 */
package app.crypto;

public interface CodeGenerator {
    byte[] generate(String password);
}
