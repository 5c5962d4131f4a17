package app.audio;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records the microphone into a file with MediaRecorder and reports the loudest amplitude since the
 * last reading.
 */
public class VoiceRecorder {

    private MediaRecorder mediaRecorder;
    private File outputFile;

    public void setOutputFile(File file) {
        this.outputFile = file;
    }

    /**
     * Starts recording into the output file; false when there is no file or the recorder fails.
     */
    public boolean start() {
        if (outputFile == null) {
            return false;
        }
        delete();
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            release();
            return false;
        }
    }

    public float getAmplitude() {
        if (mediaRecorder == null) {
            return 0;
        }
        try {
            return mediaRecorder.getMaxAmplitude();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Stops recording and releases the recorder.
     */
    public void delete() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            release();
        }
    }

    private void release() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
