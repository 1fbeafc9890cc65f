/*
 * Finds the device's current IPv4 address as dotted text, or returns an empty string when it
 * cannot. getIPAddress looks at the active network's type and picks a source for the address.
 * Mobile and wired links are read from the interface list. Wireless links are read from the Wi-Fi
 * connection info, whose packed integer goes through intIP2StringIP.
 */
package com.mi.earphone.mine.security

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.xiaomi.fitness.common.extensions.getApplication
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration

fun getIPAddress(): String {
    val  manager: ConnectivityManager? = getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    // No connectivity service or no active network ends here with an empty string, the same value
    // every other failure path returns.
    val info: NetworkInfo = manager?.activeNetworkInfo?: return ""
    if (info.isConnected) {
        if (info.type == ConnectivityManager.TYPE_MOBILE) { //当前使用2G/3G/4G网络
            try {
                // Takes the first IPv4, non-loopback address in enumeration order over all
                // interfaces, so IPv6 addresses are skipped.
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val intf: NetworkInterface = en.nextElement()!!
                    val enumIpAddr: Enumeration<InetAddress> = intf.inetAddresses!!
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress: InetAddress = enumIpAddr.nextElement() as InetAddress
                        if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                            return inetAddress.getHostAddress()
                        }
                    }
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            }
        } else if (info.type == ConnectivityManager.TYPE_WIFI) { //当前使用无线网络
            val wifiManager: WifiManager = getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo: WifiInfo = wifiManager.getConnectionInfo()
            val ipAddress = wifiInfo.getIpAddress()
            return intIP2StringIP(ipAddress) //得到IPV4地址
        } else if (info.type == ConnectivityManager.TYPE_ETHERNET) { //当前使用有线网络
            try {
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val ni: NetworkInterface = en.nextElement()!!
                    // Only the interface named eth0 is searched, so with no such interface the
                    // result stays empty.
                    if (ni.getDisplayName().equals("eth0")) {
                        val enumIpAddr: Enumeration<InetAddress> = ni.inetAddresses!!
                        while (enumIpAddr.hasMoreElements()) {
                            val inetAddress: InetAddress = enumIpAddr.nextElement() as InetAddress
                            if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                                return inetAddress.getHostAddress()
                            }
                        }
                    }
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            }
        }
    }
    return ""
}

/**
 * The lowest byte becomes the first octet, so 0x0100A8C0 becomes 192.168.0.1. Masking with 0xFF
 * after each shift keeps every octet in 0..255, even when the sign bit is set and shr fills with
 * ones.
 */
fun intIP2StringIP(ip: Int): String {
    return (ip and 0xFF).toString() + "." +
            (ip shr 8 and 0xFF) + "." +
            (ip shr 16 and 0xFF) + "." +
            (ip shr 24 and 0xFF)
}
