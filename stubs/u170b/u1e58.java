package u170b;

/**
 * Stand-in for the decoder counters of the ExoPlayer copy inside the vivo ad SDK (obfuscated name).
 * Ṙ() is ExoPlayer's ensureUpdated(): a synchronized call that makes the counters the decoder thread
 * wrote visible to the thread that reads them.
 */
public final class u1e58 {
    public synchronized void Ṙ() {
    }
}
