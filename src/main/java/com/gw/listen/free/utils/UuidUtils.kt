/*
 * Reads three device identifiers. These are the telephony device id, the Android ID setting and
 * the hardware address of the wlan0 interface. Any value the system does not give turns into "".
 */
package com.gw.listen.free.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import java.net.NetworkInterface

/**
 * Device identifiers for the request id. Each returns "" when the system withholds the value
 * (no permission, no such hardware).
 */
object UuidUtils {

    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getIMEI(context: Context): String {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // as? gives null when the service is not a TelephonyManager, and then the result is
            // "".
            tm?.deviceId ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /** The wlan0 hardware address as "aa:bb:cc:dd:ee:ff". */
    @JvmStatic
    fun getMacAddress(context: Context): String {
        return try {
            val wlan = NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
            // No wlan0 interface, or a null address, returns "" early.
            val bytes = wlan?.hardwareAddress ?: return ""
            // and 0xff turns the signed byte into 0–255, so -1 prints as "ff" and not as a
            // negative number.
            bytes.joinToString(":") { String.format("%02x", it.toInt() and 0xff) }
        } catch (e: Exception) {
            ""
        }
    }
}
