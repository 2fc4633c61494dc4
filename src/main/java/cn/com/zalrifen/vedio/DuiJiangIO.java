/*
 * Runs two-way audio with a device over one TCP connection. getHttpBytes opens the socket, sends
 * an HTTP GET and reads a length-prefixed reply, leaving the socket and its static streams open.
 * start then launches a thread that reads A-law frames from that input and plays them, plus one
 * that records the microphone, passes it through the shared myaec instance and writes A-law frames
 * out. Both loop while mUlawRunning holds, and each closes its own stream when done, so the
 * streams getHttpBytes opens must exist before start.
 */
package cn.com.zalrifen.vedio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Handler;

import cn.com.zalrifen.vedio.utils.CommonFunc;
import cn.com.zalrifen.vedio.utils.ELog;
import cn.com.tosee.aec.myaec;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

public class DuiJiangIO {
    final static String TAG = "DuiJiangeIO";
    /**
     * Volatile because stop clears it from the caller's thread while both audio threads poll it.
     */
    static volatile boolean mUlawRunning = false;
    static Socket mSocket;
    static DataOutputStream mDout;
    static DataInputStream mDin;
    /**
     * Bytes per A-law frame, equal to samples per frame since each sample encodes to one byte;
     * each thread reads it once when it starts.
     */
    static int mFrameSize = 0;
    static Handler eventHandler;

    /**
     * Returns the whole 10240-byte buffer, not trimmed to the reply. It returns null if the port
     * is not a number, the host is unknown, any I/O fails or the stream ends before the header. On
     * success the socket stays open for the audio threads.
     */
    public static byte[] getHttpBytes(String ip, String port, String cmd) {
        byte[] buffer = new byte[10240];
        int commandLen;
        int realLen;
        try {
            mSocket = new Socket(ip, Integer.valueOf(port).intValue());
            mDout = new DataOutputStream(mSocket.getOutputStream());
            mDin = new DataInputStream(mSocket.getInputStream());
            mDout.writeBytes("GET " + cmd + " HTTP/1.1\r\n\r\n");
            // 前8字节为头部，第4字节起为数据总长度
            realLen = mDin.read(buffer, 0, 8);
            int readLen = 0;
            if (realLen != -1) {
                // The count at offset 4 covers the whole reply including the 8-byte header, since
                // readLen already counts the header bytes; e.g. a value of 100 stops the loop once
                // 100 bytes in total are held, 92 after a full header.
                commandLen = CommonFunc.bytesToInt(buffer, 4);
                readLen += realLen;
                // Reading also stops when the 10240-byte buffer fills, so longer replies are cut
                // off, and each read asks for at most 1024 bytes.
                while (commandLen - readLen > 0 && readLen < buffer.length) {
                    realLen = mDin.read(buffer, readLen, Math.min(1024, buffer.length - readLen));
                    if (realLen == -1)//end of stream
                        break;
                    readLen += realLen;
                }
            } else
                buffer = null;

        } catch (NumberFormatException e1) {
            buffer = null;
            e1.printStackTrace();
        } catch (UnknownHostException e1) {
            buffer = null;
            e1.printStackTrace();
        } catch (IOException e1) {
            buffer = null;
            e1.printStackTrace();
            // Only this path closes the socket; after NumberFormatException or
            // UnknownHostException no new socket was created.
            try {
                if (mSocket != null)
                    mSocket.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return buffer;
    }

    static Runnable ulaw_decode = new Runnable() {

        @Override
        public void run() {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

            int samp_rate = 8000;
            AudioTrack track;
            int maxjitter = AudioTrack.getMinBufferSize(samp_rate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            // An 8 kHz mono 16-bit stream-mode player with a buffer twice the minimum size.
            track = new AudioTrack(AudioManager.STREAM_MUSIC, samp_rate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, maxjitter * 2, AudioTrack.MODE_STREAM);

            track.play();
            int lenRead = 0;
            int frameSize = mFrameSize;
            byte[] audiobuffer = new byte[frameSize * 1];
            short[] pcm = new short[frameSize];
            myaec aec = myaec.getInstance();
            aec.addref();
            try {
                while (mUlawRunning) {
                    // readFully waits for a whole frame and throws at end of stream.
                    mDin.readFully(audiobuffer, 0, frameSize);
                    lenRead = frameSize;
                    ELog.e(TAG, "DuiJinage IO play:" + lenRead);
                    // Each A-law byte expands to one 16-bit sample, so frameSize bytes give
                    // frameSize shorts; the same samples go to the speaker and to aec.PutFarend.
                    CODEC.alaw2linear(audiobuffer, pcm, frameSize);
                    track.write(pcm, 0, frameSize);
                    aec.PutFarend(pcm);
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            } finally {
                track.release();
                aec.release();
                try {
                    mDin.close();
                    mDin = null;
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
                if (mUlawRunning)
                    mUlawRunning = false;
            }
        }

    };

    /**
     * Reads frame_size 16-bit samples from the mic, runs them through aec.AudioProcess into
     * mic_aec and sends mic_aec as frame_size A-law bytes.
     */
    static Runnable ulaw_encode = new Runnable() {

        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

            AudioRecord record = getAudioRecord();

            int lenRead = 0;
            int frame_size = mFrameSize;
            short[] buffer = new short[frame_size];
            short[] mic_aec = new short[frame_size];
            byte[] alaw = new byte[frame_size];

            myaec aec = myaec.getInstance();
            aec.addref();
            try {
                while (mUlawRunning) {
                    lenRead = record.read(buffer, 0, frame_size);
                    // Reads returning zero or an error code send nothing, and the loop tries
                    // again.
                    if (lenRead > 0) {
                        aec.AudioProcess(buffer, mic_aec);
                        CODEC.linear2alaw(mic_aec, 0, alaw, frame_size);
                        mDout.write(alaw, 0, frame_size);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                record.stop();
                record.release();
                aec.release();
                try {
                    mDout.close();
                    mDout = null;
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
    };

    /**
     * Records 8 kHz mono 16-bit audio from the microphone with the minimum buffer, already started
     * so the encoder can read at once.
     */
    private static AudioRecord getAudioRecord() {
        int samp_rate = 8000;
        AudioRecord record;
        int min = AudioRecord.getMinBufferSize(samp_rate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, samp_rate, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT, min);
        record.startRecording();
        return record;
    }

    /**
     * Tries 16-bit then 8-bit, each with three channel settings, at 8 kHz, and returns the first
     * recorder that initializes, not yet recording. A combination is skipped if its buffer size is
     * ERROR_BAD_VALUE or if it throws, and the method returns null after all six fail.
     */
    public static AudioRecord findAudioRecord() {
        int rate = 8000;
        int[] mAudioFormats = new int[] {AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_PCM_8BIT};
        int[] mChannelCounts = new int[] {AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO};
        for (int audioFormat : mAudioFormats) {
            for (int channelCount : mChannelCounts) {
                try {
                    ELog.d("DuiJiang", "Attempting rate " + rate + "Hz, bits: " + audioFormat + ", channel: "
                            + channelCount);
                    int mBufferSize =
                            AudioRecord.getMinBufferSize(rate, channelCount,
                                    audioFormat);

                    if (mBufferSize != AudioRecord.ERROR_BAD_VALUE) {
                        // check if we can instantiate and have a success
                        AudioRecord recorder =
                                new AudioRecord(MediaRecorder.AudioSource.DEFAULT, rate, channelCount, audioFormat,
                                        mBufferSize);
                        if (recorder.getState() == AudioRecord.STATE_INITIALIZED)
                            return recorder;
                    }
                } catch (Exception e) {
                    ELog.e("DuiJiang", rate + "Exception, keep trying.", e);
                }
            }
        }
        return null;
    }

    /**
     * Does nothing while a session runs. Frame size and myaec init are set before the two threads
     * start, since each thread reads mFrameSize and calls addref on entry.
     */
    public static void start(int framesize) {
        if (!mUlawRunning) {
            mUlawRunning = true;
            mFrameSize = framesize;
            myaec aec = myaec.getInstance();
            aec.init();
            new Thread(ulaw_encode).start();
            new Thread(ulaw_decode).start();
        }
    }

    /**
     * Only clears the flag and releases myaec once; the threads end after their current blocking
     * read returns, then free their own resources.
     */
    public static void stop() {
        if (mUlawRunning) {
            mUlawRunning = false;
            myaec.getInstance().release();
        }
    }
}
