package player.events;

import android.os.Handler;

import com.vivo.google.android.exoplayer3.Format;

import u170b.u1e58;

import util.HandlerUtils;
import util.thread.SafeRunnable;

/**
 * A listener for audio events.
 */
public interface AudioEventListener {

    /**
     * Called with the audio session id.
     *
     * @param audioSessionId The audio session id.
     */
    void onAudioSessionId(int audioSessionId);

    /**
     * Called when the decoder is enabled.
     *
     * @param counters The decoder counters.
     */
    void onDecoderEnabled(u1e58 counters);

    /**
     * Called when a decoder is created.
     *
     * @param decoderName                 The decoder name.
     * @param initializedTimestampMs      The time at which initialization finished.
     * @param initializationDurationMs    The time taken to initialize the decoder in milliseconds.
     */
    void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    /**
     * Called when the format of the input to the decoder changes.
     *
     * @param format The new format.
     */
    void onInputFormatChanged(Format format);

    /**
     * Called when an audio underrun occurs.
     *
     * @param bufferSize     The buffer size, in bytes.
     * @param bufferSizeMs   The buffer size, in milliseconds.
     * @param elapsedSinceLastFeedMs Elapsed time since the last feed, in milliseconds.
     */
    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    /**
     * Called when the decoder is disabled.
     *
     * @param counters The decoder counters.
     */
    void onDecoderDisabled(u1e58 counters);

    /**
     * Dispatches events to a {@link AudioEventListener} on the given handler.
     */
    final class EventDispatcher {

        public final Handler handler;
        public final AudioEventListener listener;

        public EventDispatcher(Handler handler, AudioEventListener listener) {
            this.handler = listener != null ? HandlerUtils.checkNotNull(handler) : null;
            this.listener = listener;
        }

        public static AudioEventListener getListener(EventDispatcher dispatcher) {
            return dispatcher.listener;
        }

        /**
         * Invokes {@link AudioEventListener#onAudioUnderrun(int, long, long)}.
         */
        public void dispatchAudioUnderrun(final int bufferSize, final long bufferSizeMs,
                                          final long elapsedSinceLastFeedMs) {
            if (listener != null) {
                handler.post(new SafeRunnable() {
                    @Override
                    public void execute() {
                        getListener(EventDispatcher.this).onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
                    }
                });
            }
        }

        /**
         * Invokes {@link AudioEventListener#onDecoderEnabled(u1e58)}.
         */
        public void dispatchDecoderEnabled(final u1e58 counters) {
            if (listener != null) {
                handler.post(new SafeRunnable() {
                    @Override
                    public void execute() {
                        getListener(EventDispatcher.this).onDecoderEnabled(counters);
                    }
                });
            }
        }

        /**
         * Invokes {@link AudioEventListener#onDecoderInitialized(String, long, long)}.
         */
        public void dispatchDecoderInitialized(final String decoderName,
                                               final long initializedTimestampMs, final long initializationDurationMs) {
            if (listener != null) {
                handler.post(new SafeRunnable() {
                    @Override
                    public void execute() {
                        getListener(EventDispatcher.this).onDecoderInitialized(decoderName, initializedTimestampMs,
                                initializationDurationMs);
                    }
                });
            }
        }

        /**
         * Invokes {@link AudioEventListener#onInputFormatChanged(Format)}.
         */
        public void dispatchInputFormatChanged(final Format format) {
            if (listener != null) {
                handler.post(new SafeRunnable() {
                    @Override
                    public void execute() {
                        getListener(EventDispatcher.this).onInputFormatChanged(format);
                    }
                });
            }
        }

        /**
         * Invokes {@link AudioEventListener#onDecoderDisabled(u1e58)}.
         */
        public void dispatchDecoderDisabled(final u1e58 counters) {
            if (listener != null) {
                handler.post(new SafeRunnable() {
                    @Override
                    public void execute() {
                        counters.Ṙ();
                        getListener(EventDispatcher.this).onDecoderDisabled(counters);
                    }
                });
            }
        }

        /**
         * Invokes {@link AudioEventListener#onAudioSessionId(int)}.
         */
        public void dispatchAudioSessionId(final int audioSessionId) {
            if (listener != null) {
                handler.post(new SafeRunnable() {
                    @Override
                    public void execute() {
                        getListener(EventDispatcher.this).onAudioSessionId(audioSessionId);
                    }
                });
            }
        }

    }

}
