package cn.com.zalrifen.vedio;

/**
 * Builds the binary commands of the stream protocol: fields in the byte order the server answers
 * in (little endian), joined one after another.
 */
public class UtilsChat {

    public static byte[] int2Byte(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /**
     * Writes value into the first two bytes of buf and returns buf.
     */
    public static byte[] putShort(byte[] buf, short value) {
        buf[0] = (byte) value;
        buf[1] = (byte) (value >> 8);
        return buf;
    }

    public static byte[] completeAllbyte(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] all = new byte[length];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, all, at, part.length);
            at += part.length;
        }
        return all;
    }

    /**
     * Clears the command buffers once they are sent.
     */
    public static void setByteToNull(byte[]... parts) {
        for (byte[] part : parts) {
            if (part != null) {
                java.util.Arrays.fill(part, (byte) 0);
            }
        }
    }
}
