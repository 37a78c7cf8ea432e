/*
 * Reads network facts from the Android device: a MAC address chosen by OS version, the current
 * connection class mapped to NetType, a local IP address, and Wi-Fi details from WifiManager.
 * Every lookup gets its Context from AdsManager.getApp(), so that app must be set before any
 * member here is called. getMacAddress picks one of three private getters by SDK_INT, and each
 * falls back to a fixed colon-separated string on failure. getNetType reads the active network's
 * capabilities (API 23+) or its NetworkInfo (older), returns TYPE_WIFI directly, and otherwise
 * asks TelephonyManager for the radio type, which convert2CusNetType sorts into a generation. Most
 * failures are caught and printed rather than thrown.
 */
package com.ads.adscore.utils

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils

import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission

import com.ads.adscore.manager.AdsManager
import com.ads.adscore.model.NetType

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Locale

object NetUtil {

    private val TAG = NetUtil::class.java.simpleName

    /**
     * android : 获取设备的mac 地址
     */
    //android 6.0以上、7.0以下
    private val macAddresss: String?
        get() {
            var macAddress: String? = null
            val wifiAddressStr = "/sys/class/net/wlan0/address"
            try {
                val fileReader = FileReader(File(wifiAddressStr))
                val bufferedReader = BufferedReader(fileReader)
                // use closes the reader once the first line is read; readLine gives null for an
                // empty file, which is why this getter's type is nullable.
                macAddress = bufferedReader.use { it.readLine() }
            } catch (e: IOException) {
                // Any failure to open or read the sysfs file returns the fallback string instead
                // of throwing.
                macAddress = "00:00:00:00:00:00"
                e.printStackTrace()
            }
            return macAddress
        }

    // 6.0以下、 获取设备的mac 地址
    private val macDefault: String
        get() {
            val context = AdsManager.getApp().applicationContext
            var mac = "00:00:00:00:00:00"

            // If the service is missing or is not a WifiManager, the fallback string is returned
            // at once.
            val wifi = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                ?: return mac

            var info: WifiInfo? = null
            // Any exception from connectionInfo leaves info null, so the check below returns the
            // fallback.
            try {
                info = wifi.connectionInfo
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (info == null) {
                return mac
            }
            mac = info.macAddress
            // TextUtils.isEmpty also accepts null, so uppercasing only runs on a real non-empty
            // value from WifiInfo.
            if (!TextUtils.isEmpty(mac)) {
                mac = mac.uppercase(Locale.ROOT)
            }
            return mac
        }

    // Android7.0以上 获取设备的mac 地址
    private val macFromHardware: String
        get() {
            try {
                // Scans every interface but acts only on the first one named wlan0, compared
                // case-insensitively.
                val all = NetworkInterface.getNetworkInterfaces()
                val ll = ArrayList(Collections.list(all))
                val it: Iterator<NetworkInterface> = ll.iterator()
                while (it.hasNext()) {
                    val nif = it.next()
                    if (!nif.name.equals("wlan0", ignoreCase = true)) {
                        continue
                    }
                    // If wlan0 reports no hardware address, this non-null assignment throws, and
                    // the catch below turns that into the fallback string.
                    val macBytes: ByteArray = nif.hardwareAddress
                    val resultSB = StringBuilder()
                    for (b in macBytes) {
                        // Each byte is printed as two uppercase hex digits, with negative bytes
                        // shown unsigned; bytes 0x02 and 0xAB build "02:AB:", and the trailing
                        // colon is removed below to give "02:AB".
                        resultSB.append(String.format("%02X:", b))
                    }
                    // An empty byte array leaves the builder empty, so an empty string is
                    // returned, not the fallback.
                    if (resultSB.isNotEmpty()) {
                        resultSB.deleteCharAt(resultSB.length - 1)
                    }
                    return resultSB.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached when no interface is named wlan0 or when the scan throws.
            return "00:00:00:00:00:00"
        }

    fun getMacAddress(): String? {
        // The three conditions cover every SDK level: API 22 and below read WifiManager, API 23
        // reads the sysfs file, and API 24 and up scan NetworkInterface.
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> macDefault
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> macAddresss
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> macFromHardware
            else -> "00:00:00:00:00:00"
        }
    }


    /**
     * 获取当前网络类型
     *
     * @return 网络类型
     */
    @SuppressLint("MissingPermission")
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    @Throws(SecurityException::class)
    fun getNetType(): NetType? {
        var netType = NetType.TYPE_NONE
        val connectivityManager =
            AdsManager.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        var networkCapabilities: NetworkCapabilities? = null
        // 23 is Build.VERSION_CODES.M, the first level with ConnectivityManager.activeNetwork.
        if (Build.VERSION.SDK_INT >= 23) {
            val network = connectivityManager?.activeNetwork
            networkCapabilities = connectivityManager?.getNetworkCapabilities(network)
            // No manager, no active network or no capabilities all lead here, giving TYPE_NONE.
            if (networkCapabilities == null) {
                return netType
            }
            // Checks NET_CAPABILITY_INTERNET only, so a network that claims internet but has not
            // been validated still counts as connected.
            val hasNetwork = isNetConnected(networkCapabilities)
            if (!hasNetwork) {
                return netType
            }
            // Any connected network without the Wi-Fi transport, not only cellular, is sent to the
            // telephony lookup.
            val isWifi = isWifi(networkCapabilities)
            if (isWifi) {
                netType = NetType.TYPE_WIFI
                return netType
            } else {
                // 未打开移动网和wifi再获取数据网
                netType = getMobileNetType()
                return netType
            }
        } else {
            // 6.0以下使用这种方式
            val activeNetInfo = connectivityManager?.activeNetworkInfo
            // Below API 23 a null NetworkInfo means no network; a non-Wi-Fi type falls through to
            // the telephony lookup after this branch.
            if (activeNetInfo == null) {
                return netType
            } else {
                if (ConnectivityManager.TYPE_WIFI == activeNetInfo.type) {
                    netType = NetType.TYPE_WIFI
                    return netType
                }
            }
        }
        // Only the pre-23 branch gets here, because every path in the API 23+ branch returns
        // earlier.
        netType = getMobileNetType()
        return netType
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun isWifi(networkCapabilities: NetworkCapabilities): Boolean {
        val isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        "连接到 Wifi网络：$isWifi| -------------------------"
        return isWifi
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun isNetValidated(networkCapabilities: NetworkCapabilities): Boolean {
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    @Throws(SecurityException::class)
    private fun getMobileNetType(): NetType {
        // TYPE_NONE is returned when the service is missing or not a TelephonyManager.
        var cusNetType = NetType.TYPE_NONE
        val telephonyManager =
            AdsManager.getApp().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                ?: return cusNetType
        var networkType = 0
        // dataNetworkType is read on API 24 and up, networkType below; without READ_PHONE_STATE
        // these calls can throw the declared SecurityException to the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkType = telephonyManager.dataNetworkType
        } else {
            networkType = telephonyManager.networkType
        }
        cusNetType = convert2CusNetType(networkType)
        return cusNetType;
    }

    private fun convert2CusNetType(netWorkType: Int): NetType {
        // Codes not listed, such as NETWORK_TYPE_GSM, land in TYPE_OTHER_G, while
        // NETWORK_TYPE_UNKNOWN gives TYPE_NONE.
        when (netWorkType) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> {
                return NetType.TYPE_NONE
            }
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_IDEN
            -> {
                return NetType.TYPE_2G
            }
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_EHRPD
            -> {
                return NetType.TYPE_3G
            }
            TelephonyManager.NETWORK_TYPE_LTE,
            19 // NETWORK_TYPE_LTE_CA
            -> {
                return NetType.TYPE_4G
            }
            // NETWORK_TYPE_NR is the only code mapped to TYPE_5G.
            TelephonyManager.NETWORK_TYPE_NR
            -> {
                return NetType.TYPE_5G
            }
            else -> {
                return NetType.TYPE_OTHER_G
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun isNetConnected(cap: NetworkCapabilities): Boolean {
        // The INTERNET capability says the network is meant to reach the internet, not that it has
        // been verified.
        val isConnected = cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        "是否已经连接到网络：$isConnected"
        return isConnected
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun isCellular(cap: NetworkCapabilities): Boolean {
        // Reports the cellular transport flag from the given capabilities.
        val isCellular = cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        "连接到的是移动数据网络：$isCellular"
        return isCellular
    }

    /**
     * 获取ip地址
     *
     * @param useIPv4 是否返回IPv4地址，否则返回IPv6地址
     * @return ip地址，获取不到时为 0.0.0.0
     */
    fun getIPAddress(useIPv4: Boolean = true): String {
        val defaultAddress = "0.0.0.0"
        try {
            // Interfaces and addresses are read in enumeration order and the first match is
            // returned, so on a device with several interfaces the result depends on that order.
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress ?: continue
                        // An address counts as IPv4 when its text has no colon; link-local
                        // addresses are not skipped here.
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) {
                                return sAddr
                            }
                        } else {
                            if (!isIPv4) {
                                // For IPv6 the zone after '%' is cut off and the rest uppercased,
                                // so "fe80::1%wlan0" becomes "FE80::1".
                                val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                return if (delim < 0) sAddr.uppercase(Locale.getDefault()) else sAddr.substring(
                                    0,
                                    delim
                                ).uppercase(
                                    Locale.getDefault()
                                )
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
            // Any exception during the scan ends the search and returns the default address.
            ignored.printStackTrace()
        }
        return defaultAddress
    }

    /**
     *
     * 判断连接方式
     */
    @Throws(SocketException::class)
    fun checkCurrentNetworkType() {
        val connectivityManager =
            AdsManager.getApp().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            when (activeNetworkInfo?.type) {
                ConnectivityManager.TYPE_MOBILE -> getPhoneIp()
                ConnectivityManager.TYPE_WIFI -> getWIFIIp()
            }
        } else {
            val activeNetwork = connectivityManager.activeNetwork ?: return
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // On API 23+ only a validated network is checked; cellular is tested before Wi-Fi, so
            // a network with both transports goes to getPhoneIp.
            if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        getPhoneIp()
                    }

                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        getWIFIIp()
                    }
                }
            }
        }
    }

    @Throws(SocketException::class)
    fun getPhoneIp() {
        // getNetworkInterfaces can throw the declared SocketException, which is passed on to
        // checkCurrentNetworkType's caller.
        val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
        mainloop@ for (intf in interfaces) {
            val addrs = Collections.list(intf.inetAddresses)
            for (addr in addrs) {
                // Loopback and link-local addresses are skipped, so the first routable address of
                // any interface is taken.
                if (addr.isLoopbackAddress || addr.isLinkLocalAddress) continue
                val mobileIp = addr.hostAddress
                "checkCurrentNetworkType: mobileIp=$mobileIp"
                // The labeled break leaves both loops once the first such address is found.
                break@mainloop
            }
        }
    }

    fun getWIFIIp() {
        // Below API 29 the IP comes from WifiManager; from 29 on it is read from the active
        // network's transportInfo.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val wifiManager =
                AdsManager.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            val wifiIp: Int? = wifiManager?.connectionInfo?.ipAddress
            "checkCurrentNetworkType: wifiIp=$wifiIp"
        } else {
            val connectivityManager =
                AdsManager.getApp().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val activeNetwork = connectivityManager?.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                val transportInfo = networkCapabilities?.transportInfo
                // transportInfo can belong to a non-Wi-Fi transport, in which case nothing is
                // read.
                val wifiInfo = if (transportInfo is WifiInfo) {
                    transportInfo
                } else {
                    null
                }
                wifiInfo?.let {
                    val wifiIp: Int = it.ipAddress
                    "checkCurrentNetworkType: wifiIp=$wifiIp"
                }
            }
        }
    }

    /**
     * 获取 Wi-Fi 的IP地址
     *
     * @return 整数形式的IP地址，无法获取时为 null
     */
    @SuppressLint("HardwareIds")
    fun getWifiIp(): Int? {
        val wifiManager =
            AdsManager.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        // Returns null when the Wi-Fi service or its connectionInfo is unavailable; the value is
        // WifiInfo's integer form of the IP.
        return wifiManager?.connectionInfo?.ipAddress
    }

    @SuppressLint("HardwareIds")
    fun getWifiMAC(): String? {
        val wifiManager =
            AdsManager.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        // Returns WifiInfo's MAC text as the platform gives it, without uppercasing, unlike
        // macDefault.
        return wifiManager?.connectionInfo?.macAddress
    }

    fun getWifiSsid(): String? {
        val wifiManager =
            AdsManager.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        // Returns the SSID as WifiInfo reports it, or null when the service or connection info is
        // missing.
        return wifiManager?.connectionInfo?.ssid
    }
}
