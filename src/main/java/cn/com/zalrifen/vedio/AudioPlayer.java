/*
 * Keeps one shared AudioTrack for 8 kHz 16-bit PCM. initAudioTrack replaces the track and starts
 * it, writeBuf expands A-law bytes into samples and queues them, and closeAudioTrack releases it.
 * All three synchronize on the class, so a write cannot overlap a release.
 */
package cn.com.zalrifen.vedio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays the stream's audio frames (G.711 A-law, 8 kHz) on one audio track.
 */
public class AudioPlayer {
    private static final int SAMPLE_RATE = 8000;
    private static AudioTrack sTrack;

    public static synchronized void initAudioTrack(int channels) {
        // Releases any earlier track first, so calling init twice leaves only one track.
        closeAudioTrack();
        int channelConfig = channels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        int size = AudioTrack.getMinBufferSize(SAMPLE_RATE, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer is twice the larger of the platform minimum and 1024 bytes.
        sTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 1024) * 2, AudioTrack.MODE_STREAM);
        sTrack.play();
    }

    public static synchronized void writeBuf(byte[] frame, int length) {
        // Frames that arrive before init or after close are dropped.
        if (sTrack == null) {
            return;
        }
        // Each A-law byte expands to one 16-bit sample, so length bytes give length shorts.
        short[] pcm = new short[length];
        CODEC.alaw2linear(frame, pcm, length);
        sTrack.write(pcm, 0, length);
    }

    public static synchronized void closeAudioTrack() {
        if (sTrack != null) {
            sTrack.release();
            sTrack = null;
        }
    }
}
