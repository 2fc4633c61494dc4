/*
 * Static helpers for the video client. They decode a little-endian int from bytes and convert dip
 * to pixels. They turn the login JSON reply into a LoginInfo with its devices and channels, then
 * send the devices' coordinates to a map conversion service and read back Base64-encoded values.
 * The login path runs getLoginInfo, then convert, then parser, then decodeString, and each step
 * keeps the device list in the same order. compare_date gives the difference between two date-time
 * strings in seconds.
 */
package cn.com.zalrifen.vedio.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.com.zalrifen.vedio.ChannelInfo;
import cn.com.zalrifen.vedio.DeviceInfo;
import cn.com.zalrifen.vedio.LoginInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonFunc {
    
    public static int bytesToInt( byte []b , int index )
    {  
        // Little-endian: b[index] is the lowest byte. Each mask removes the sign extension Java
        // applies to bytes; for example bytes 0x78,0x56,0x34,0x12 give 0x12345678. It needs
        // index+3 to be inside the array.
        int addr = b[index + 0] & 0xFF;  
        addr |= ( ( b[index + 1] << 8 ) & 0xFF00 );  
        addr |= ( ( b[index + 2] << 16 ) & 0xFF0000 );  
        addr |= ( ( b[index + 3] << 24 ) & 0xFF000000 );  
        return addr;  
    }
    
    public static int dip2px(Context context, int dipValue) { 
        final float scale = context.getResources().getDisplayMetrics().density; 
        // Adding 0.5 before truncation rounds to the nearest pixel; 3 dip at density 1.5 gives
        // 4.5+0.5 = 5 instead of 4.
        return (int)(dipValue * scale + 0.5f); 
    }
    
	@SuppressLint("SimpleDateFormat")
	public static LoginInfo getLoginInfo(Object res)
	{
		LoginInfo tempInfo = new LoginInfo();
		String reqString = null;

		if(res instanceof Response)
			reqString = ((Response)res).getString();
		else if(res instanceof String)
			reqString = (String)res;
		else
			new IllegalArgumentException();
		
		// A null reply or the literal FALSE reply both yield null, and a Response is closed on
		// this path.
		if(reqString == null || reqString.equalsIgnoreCase("[\"FALSE\"]\n"))
		{
			if(res instanceof Response)
				((Response)res).close();
			return null;
		}
		
		try 
		{
			JSONObject jsonRoot = new JSONObject(reqString);
			
			tempInfo.result = jsonRoot.getString("ResultCode");
			// A result code other than 200 returns a LoginInfo that has only result set, and it
			// skips the coordinate conversion.
			if(!tempInfo.result.equals("200"))
				return tempInfo;
			
			JSONArray jsonDevices = jsonRoot.getJSONArray("Devices");
			for (int i = 0; i < jsonDevices.length(); i++) 
			{
				// Every key read below is required, so one missing or mistyped field throws
				// JSONException and the whole login returns null.
				JSONObject subObject = (JSONObject)jsonDevices.getJSONObject(i);
				DeviceInfo deviceInfo = new DeviceInfo();
				
				deviceInfo.groupID = subObject.getString("DeviceGroupID");
				deviceInfo.id = subObject.getString("ID");
				deviceInfo.name = subObject.getString("Name");
				deviceInfo.bandwidth = subObject.getString("BandWidth");
				deviceInfo.store = Boolean.parseBoolean(subObject.getString("Store"));
				deviceInfo.ip = subObject.getString("ServerIP");
				deviceInfo.port = subObject.getString("ServerPort");
				deviceInfo.code = subObject.getString("Code");
				deviceInfo.acode = subObject.getString("ACode");
				deviceInfo.cx = subObject.getString("Px");
				deviceInfo.cy = subObject.getString("Py");
				// px and py start from BPx and BPy plus a fixed offset; convert may later
				// overwrite them with values from the service.
				deviceInfo.px = convertLongitudeFromGGtoBaidu(Float.parseFloat(subObject.getString("BPx")));
				deviceInfo.py = convertLatitudeFromGGtoBaidu(Float.parseFloat(subObject.getString("BPy")));
				deviceInfo.cantalk = Boolean.parseBoolean(subObject.getString("CanTalk"));
				deviceInfo.deciveType = subObject.getInt("DeviceType");
				deviceInfo.ASip = subObject.getString("ASIP");
				deviceInfo.ASport = subObject.getString("ASPort");
				deviceInfo.LanIP = subObject.getString("LanIP");
				deviceInfo.hasAlarm = subObject.getBoolean("HasAlarm");
				
				// A bad ExpirationTime is only logged: the device is still added, with its
				// expiration time left unset.
				try 
				{
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					deviceInfo.expirationTime = sdf.parse(subObject.getString("ExpirationTime"));
				} 
				catch (ParseException e) 
				{
					e.printStackTrace();
				}
				
				JSONArray jsonChannels = subObject.getJSONArray("Channels");
				
				for(int j = 0; j < jsonChannels.length(); j++)
				{
					JSONObject channelObject = jsonChannels.getJSONObject(j);
					ChannelInfo channelInfo = new ChannelInfo();
					
					channelInfo.id = channelObject.getString("ID");
					channelInfo.channelport = channelObject.getString("ChannelPort");
					channelInfo.name = channelObject.getString("Name");
					channelInfo.hasaudio = Boolean.parseBoolean(channelObject.getString("HasAudio"));
					channelInfo.hasptz = Boolean.parseBoolean(channelObject.getString("HasPTZ"));
					channelInfo.PTZParams = channelObject.getInt("PTZParams");
					// Thumbnail name is deviceId-channelId.jpg, for example device 12, channel 3
					// gives 12-3.jpg.
					channelInfo.thumbsName = deviceInfo.id+"-"+channelInfo.id+".jpg";
					
					deviceInfo.channels.add(channelInfo);
				}
				
				tempInfo.devices.add(deviceInfo);
			}
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
			return null;
		}
		
		tempInfo = convert(tempInfo);
		return tempInfo;
	}
	
	public static LoginInfo convert(LoginInfo inputInfo)
	{
		if(inputInfo == null)
			return null;
		
		String xString = "";
		String yString = "";
		
		// Builds parallel comma lists in device order, such as "116.4,116.5,", because parser
		// later matches reply entries to devices by index.
		for(int i=0; i<inputInfo.devices.size(); i++)
		{
			xString += String.valueOf(inputInfo.devices.get(i).px);
			xString += ",";
			yString += String.valueOf(inputInfo.devices.get(i).py);
			yString += ",";
		}
		
		String baseString = "http://api.map.baidu.com/ag/coord/convert?from=2&to=4&mode=1&";	
		// No devices means no lists, and the input is returned without any network request.
		if(xString.equals("") || yString.equals(""))
			return inputInfo;
		
		String reqString = null;
		LoginInfo outputInfo;
		try
		{
			// substring drops the trailing comma, so two devices give x=116.4,116.5 and the
			// matching y list.
			reqString =
					baseString+"x="+
					xString.substring(0, xString.length()-1)+
					"&y="+
					yString.substring(0, yString.length()-1);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			e.printStackTrace();
		}
		finally
		{
			ELog.e("CommonFunc", "reqString : "+reqString);
			Response response = new Response(reqString);
			// The request is made in the calling thread, so getLoginInfo must not run on a thread
			// that cannot block.
			response.httpRequest();
			
			outputInfo = parser(inputInfo, response.getString());
		}
		return outputInfo;
	}
	
	public static LoginInfo parser(LoginInfo inputInfo, String responseStr)
	{
		// outputInfo is the same object as inputInfo, so the devices' coordinates are changed in
		// place.
		LoginInfo outputInfo = inputInfo;
		
		if(responseStr == null)
			return inputInfo;
		
		try
		{
            // Reply entry i updates device i. A JSONException stops the loop but keeps the updates
            // already made, and entries whose x or y decode to null are skipped.
            JSONArray jsonReturn = new JSONArray(responseStr);
            for (int i=0; i<jsonReturn.length(); i++)
            {
                JSONObject subObject = jsonReturn.getJSONObject(i);
                String xString = subObject.getString("x");
                String yString = subObject.getString("y");
                xString = decodeString(xString);
                yString = decodeString(yString);
                
                if(xString != null && yString != null)
                {
                    outputInfo.devices.get(i).px = Float.parseFloat(xString);
                    outputInfo.devices.get(i).py = Float.parseFloat(yString);
                }
            }
		}
		catch (JSONException e) 
        {
            e.printStackTrace();
        }
		
		return outputInfo;
	}
	
    public static String decodeString(String inputString)
    {
    	return Base64.decode(inputString);
    }
    
	@SuppressLint("SimpleDateFormat")
	public static int compare_date(String date1, String date2)
    {
		// date1 is expected without seconds (yyyy-MM-dd HH:mm) while date2 must carry them.
		// Example: date1 "... 10:05" and date2 "... 10:04:30" give 30, so a later date1 is
		// positive. A parse failure returns 0, the same as equal times.
		date1 += ":00";
        int second = 0;
        
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try
        {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            second = (int)((dt1.getTime()-dt2.getTime())/1000);
        }
        catch (Exception exception) 
        {
            exception.printStackTrace();
        }
        
        return second;
    }
	
	public static float convertLongitudeFromGGtoBaidu(float longitude)
	{
		// Fixed offsets added to longitude and latitude; getLoginInfo applies them to BPx and BPy.
		return (float) (longitude + 0.0065);
	}
	
	public static float convertLatitudeFromGGtoBaidu(float latitude)
	{
		return (float) (latitude + 0.006);
	}
    
}
