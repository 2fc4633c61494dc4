/*
 * Converts between 16-bit linear samples and 8-bit A-law, one sample per byte. The array methods
 * loop over the single-sample ones at matching indexes.
 */
package cn.com.zalrifen.vedio;

/**
 * G.711 A-law, the talk-back's audio coding: 16-bit linear samples to and from 8-bit A-law.
 */
public class CODEC {

    public static void linear2alaw(short[] pcm, int offset, byte[] alaw, int count) {
        for (int i = 0; i < count; i++) {
            alaw[i] = linear2alaw(pcm[offset + i]);
        }
    }

    public static void alaw2linear(byte[] alaw, short[] pcm, int count) {
        for (int i = 0; i < count; i++) {
            pcm[i] = alaw2linear(alaw[i]);
        }
    }

    static byte linear2alaw(short sample) {
        // Keeps the high 13 bits of the sample.
        int pcm = sample >> 3;
        int mask;
        if (pcm >= 0) {
            mask = 0xD5;
        } else {
            mask = 0x55;
            pcm = -pcm - 1;
        }
        int segment = 0;
        // The segment counts how often the bound doubles before it reaches pcm. For pcm=100, the
        // bound passes 31 and 63 and stops at 127, so the segment is 2 and the low bits are
        // (100>>2)&0x0F=9.
        for (int end = 0x1F; segment < 8 && pcm > end; end = (end << 1) | 1) {
            segment++;
        }
        // Magnitudes beyond the last segment clamp to the largest code.
        if (segment >= 8) {
            return (byte) (0x7F ^ mask);
        }
        int value = segment << 4;
        value |= segment < 2 ? (pcm >> 1) & 0x0F : (pcm >> segment) & 0x0F;
        return (byte) (value ^ mask);
    }

    static short alaw2linear(byte alaw) {
        int value = (alaw ^ 0x55) & 0xFF;
        int t = (value & 0x0F) << 4;
        int segment = (value & 0x70) >> 4;
        // For code 0xD5, value is 0x80, segment 0 and t=8, and the set top bit makes the result
        // +8.
        if (segment == 0) {
            t += 8;
        } else if (segment == 1) {
            t += 0x108;
        } else {
            t = (t + 0x108) << (segment - 1);
        }
        return (short) ((value & 0x80) != 0 ? t : -t);
    }
}
