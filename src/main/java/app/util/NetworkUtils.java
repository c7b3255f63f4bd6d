/*
 * Finds a local IPv4 address by walking every network interface and its addresses, and tests
 * whether a string splits into four dot-separated parts.
 */
package app.util;

import android.text.TextUtils;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 联网相关工具方法
 */

public class NetworkUtils {

    /**
     * 获取本机的ip地址
     */
    public static String getLocalIpAddress() {
        String ipAddress = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                     enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!(inetAddress instanceof Inet6Address)) {
                        if (!"127.0.0.1".equals(inetAddress.getHostAddress())) {
                            ipAddress = inetAddress.getHostAddress();
                            // The break exits only the inner loop, so a later interface can
                            // overwrite the value; the result is the first match on the last
                            // interface that has one.
                            break;
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            ipAddress = "0.0.0.0";
        }
        return ipAddress;
    }

    /**
     * 判断ip地址是不是IPv4
     */
    public static boolean isIpv4Address(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }

        // 根据点切分
        String[] parts = ip.split("\\.");

        return parts.length == 4;
    }
}
