/*
 * Finds the device's IP address as text: the Wi-Fi address first, else the first non-loopback
 * address of any network interface, and keeps a non-empty result for the rest of the process.
 */
package com.telnoren.talentcloud.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class VerifyNetWorkStatus {

    /**
     * Cached result of getIp; while it is null or empty, each call looks the address up again.
     */
    private static String deviceIp = null;

    public static String getIp(Context context) {
        String ip;
        if (!TextUtils.isEmpty(deviceIp)) {
            ip = deviceIp;
        } else {
            ip = getWifiIp(context);
            if (TextUtils.isEmpty(ip))
                ip = getMobileIp();
            // Once non-empty, this value is returned on later calls even after the network
            // changes.
            deviceIp = ip;
        }
        return ip;
    }


    private static String getWifiIp(Context context) {
        String ipStr = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipInt = wifiInfo.getIpAddress();
                if (ipInt != 0) {
                    ipStr = String.format(Locale.CHINA,
                            "%d.%d.%d.%d",
                            ipInt & 0xff,
                            ipInt >> 8 & 0xff,
                            ipInt >> 16 & 0xff,
                            ipInt >> 24 & 0xff
                    );
                }
            }
        } catch (Exception ignored) {
        }
        return ipStr;
    }

    /**
     * Returns the first non-loopback address in interface order, which may be IPv6 or link-local;
     * null when none is found or listing fails.
     */
    private static String getMobileIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return null;
    }

}
