package cn.com.zalrifen.vedio;

/**
 * A camera channel of a video device.
 */
public class ChannelInfo {
    public String id;
    public String channelport;
    public String name;
    public boolean hasaudio;
    public boolean hasptz;
    public int PTZParams;
    public String thumbsName;
}
