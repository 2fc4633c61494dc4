package cn.com.zalrifen.vedio;

import java.util.ArrayList;
import java.util.List;

/**
 * The video platform's answer to a sign-in: its result code ("200" on success) and the account's
 * devices.
 */
public class LoginInfo {
    public String result;
    public List<DeviceInfo> devices = new ArrayList<>();
}
