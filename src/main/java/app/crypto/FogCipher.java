/*
 * Contract for a per-tag fog decision and for key-based string encryption and decryption.
 */
package app.crypto;

public interface FogCipher {
    public boolean shouldFog(String tag);

    public byte[] encrypt(String plain, byte[] key);
    public String decrypt(byte[] encrypted, byte[] key);
}
