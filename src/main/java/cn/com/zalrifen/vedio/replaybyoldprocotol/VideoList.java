/*
 * Holds one reply to a recorded-video list query: header fields copied from the packet, the
 * channel and date asked for, and a VideoInfo per recording, with each time kept as a string.
 */
package cn.com.zalrifen.vedio.replaybyoldprocotol;

import java.util.Vector;

public class VideoList 
{
	public int packetHeader;
	public int commandLength;
	public int command;//公司内部协议:0x1000a0(0x1000a0:0).如果按老协议解析,这四字节看作0,0,16,160
	public int deviceID;//设备EID
	public byte channelPort;//通道号
	public int result;
	public String videodate;
	/**
	 * Starts empty rather than null, so callers can iterate before any entry is added.
	 */
	public Vector<VideoInfo> videolist = new Vector<VideoInfo>();
	
	public static class VideoInfo 
	{
		public String id;
		public String begindatetime;
		public String enddatetime;
		public String begintime;
		public String endtime;
		public String tottime;
		
		@Override
		public String toString() 
		{
			return "id="+id+",begindatetime="+begindatetime+
			",enddatetime="+enddatetime+",begintime="+begintime+",endtime="+endtime+",tottime="+tottime;
		}
	}
}
