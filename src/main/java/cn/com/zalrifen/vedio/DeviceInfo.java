package cn.com.zalrifen.vedio;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A video device of the platform account: the stream server it is reached through, its codes,
 * place and channels.
 */
public class DeviceInfo {
    public String groupID;
    public String id;
    public String name;
    public String bandwidth;
    public boolean store;
    public String ip;
    public String port;
    public String code;
    public String acode;
    public String cx;
    public String cy;
    public float px;
    public float py;
    public boolean cantalk;
    public int deciveType;
    public String ASip;
    public String ASport;
    public String LanIP;
    public boolean hasAlarm;
    public Date expirationTime;
    public List<ChannelInfo> channels = new ArrayList<>();
}
