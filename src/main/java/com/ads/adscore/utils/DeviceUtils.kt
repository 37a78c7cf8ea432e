/*
 * Reads device, display, locale and telephony properties on demand through getters of a singleton
 * object, fetching values from Build, Settings, Locale or system services of the context returned
 * by AdsManager.getApp(). Several getters reduce a condition to small integer codes such as 0, 1
 * or 2 instead of booleans. Telephony identifiers are read with version checks and reflection, and
 * failures are caught, so callers get null or an empty string instead of an exception. Nothing is
 * cached between calls, so each read reflects the current configuration.
 */
package com.ads.adscore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.ads.adscore.manager.AdsManager
import java.util.Locale
import java.util.UUID

object DeviceUtils {
    private val TAG = DeviceUtils::class.java.simpleName

    @JvmStatic
    fun getAndroidId(): String {
        // Settings.Secure lookup through the app's ContentResolver; uniquePsuedoID also uses it as
        // its fallback input.
        return Settings.Secure.getString(
            AdsManager.getApp().contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * Looked up on every access; the safe cast gives null when the service is unavailable.
     */
    private val telephonyManager: TelephonyManager?
        get() = AdsManager.getApp().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    // 1 if the build properties, the network operator or a missing dialer point to an emulator, else 0
    @get:SuppressLint("QueryPermissionsNeeded")
    private val isEmulator: Int
        get() {
            // && binds tighter than ||, so the BRAND and DEVICE test needs both to start with
            // generic; any single true clause returns 1 at once.
            val isEmulator = Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("vbox")
                    || Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("test-keys")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                    || "google_sdk" == Build.PRODUCT
            if (isEmulator) {
                return 1
            }
            // A missing TelephonyManager becomes an empty string, which never equals android, so
            // the check falls through to the dialer test.
            val operator = telephonyManager?.networkOperatorName ?: ""
            if (operator.lowercase(Locale.getDefault()) == "android") {
                return 1
            }
            // Final check: if no activity can handle a dial request for a sample tel: URI, the
            // device counts as an emulator; a device with a dialer resolves it and yields 0.
            val intent = Intent()
            intent.data = Uri.parse("tel:123456")
            intent.action = Intent.ACTION_DIAL
            return if (intent.resolveActivity(AdsManager.getApp().packageManager) == null) {
                1
            } else {
                0
            }
        }

    private val isPhone: Boolean
        get() {
            val manager =
                AdsManager.getApp().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // Any device reporting a phone radio type counts as a phone, so a tablet with cellular
            // support is a phone here.
            return manager != null && manager.phoneType != TelephonyManager.PHONE_TYPE_NONE
        }

    private val isTabletDevice: Int
        get() {
            // Masks out the size bits of screenLayout; both large and xlarge are at or above
            // SCREENLAYOUT_SIZE_LARGE and give 1.
            return if ((AdsManager.getApp().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                1
            } else {
                0
            }
        }

    val androidVersion: Int
        get() = Build.VERSION.SDK_INT

    val deviceBrand: String
        get() = Build.BRAND

    val deviceType: Int
        get() {
            // The phone check comes first, so the codes are 1 for telephony devices, 2 for large
            // screens without telephony and 0 otherwise; for example, a Wi-Fi-only large tablet
            // gives 2.
            return if (isPhone) {
                1
            } else {
                if (isTabletDevice == 1) {
                    2
                } else {
                    0
                }
            }
        }

    @SuppressLint("HardwareIds")
    fun getIMEI(): String? {
        var imei: String? = null
        // Only attempted up to Q; on later versions null is returned without any query. An
        // exception from deviceId, such as a permission error, is printed and also leaves null.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            val tm =
                AdsManager.getApp().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            if (tm != null) {
                try {
                    imei = tm.deviceId
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return imei
    }

    @get:SuppressLint("HardwareIds")
    val iMSI: String?
        get() {
            var imsi: String? = null
            // From Q on, slot 0 is preferred and slot 1 is the fallback; for example, an empty
            // slot 0 with a set slot 1 returns slot 1, and both empty returns null. Earlier
            // versions read the default subscriber ID directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val imsi0 = getIMSI(0)
                val imsi1 = getIMSI(1)
                if (imsi0.isNullOrEmpty() && imsi1.isNullOrEmpty()) {
                    imsi = null
                } else if (imsi0.isNullOrEmpty()) {
                    imsi = imsi1
                } else {
                    imsi = imsi0
                }
            } else {
                val tm = telephonyManager
                imsi = tm?.subscriberId
            }
            return imsi
        }

    val orientation: Int
        get() {
            // Maps portrait to 1, landscape to 2 and any other value, such as undefined, to 0.
            return if (AdsManager.getApp().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                1
            } else if (AdsManager.getApp().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                2
            } else {
                0
            }
        }

    val pixDensity: Float
        get() = AdsManager.getApp().resources.displayMetrics.density

    val pixDpi: Int
        get() = AdsManager.getApp().resources.displayMetrics.densityDpi

    val pixHeight: Int
        get() = AdsManager.getApp().resources.displayMetrics.heightPixels

    val pixWidth: Int
        get() = AdsManager.getApp().resources.displayMetrics.widthPixels

    val simOperatorByMnc: Int
        get() {
            // Only these five exact simOperator strings map to their numeric value; any other
            // operator, a missing service or a null simOperator returns 0.
            when (AdsManager.getApp().getSystemService(Context.TELEPHONY_SERVICE)
                .let { it as? TelephonyManager }?.simOperator) {
                "46000" -> return 46000
                "46007" -> return 46007
                "46002" -> return 46002
                "46003" -> return 46003
                "46001" -> return 46001
            }
            return 0
        }

    val systemLanguage: String
        get() = Locale.getDefault().language

    /**
     * Lists every locale the runtime supports, not the user's selected languages.
     */
    val systemLanguageList: Array<Locale>
        get() = Locale.getAvailableLocales()

    val systemModel: String
        get() = Build.MODEL

    val systemVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * A new random value on every call, so it is not stable across calls.
     */
    fun getUUID(): String = UUID.randomUUID().toString()

    // Derived from build property lengths plus the serial, or the Android ID when the serial is unavailable
    val uniquePsuedoID: String?
        get() {
            // String concatenation keeps each term as one digit, so the prefix is followed by 13
            // digits, each a property length mod 10; for example, a BRAND of google, 6 characters,
            // contributes 6.
            val devIdShort = "35" +
                    Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                    Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 +
                    Build.DISPLAY.length % 10 + Build.HOST.length % 10 +
                    Build.ID.length % 10 + Build.MANUFACTURER.length % 10 +
                    Build.MODEL.length % 10 + Build.PRODUCT.length % 10 +
                    Build.TAGS.length % 10 + Build.TYPE.length % 10 +
                    Build.USER.length % 10

            try {
                // SERIAL is read reflectively; if the read throws or gives Build.UNKNOWN, the
                // catch block builds the ID from the Android ID instead.
                val serial = Build::class.java.getField("SERIAL")[null].toString()
                if (serial == Build.UNKNOWN) throw IllegalStateException("serial unavailable")
                // Both halves are 32-bit String hash codes widened to Long, so the same properties
                // and serial always give the same UUID string.
                return UUID(
                    devIdShort.hashCode().toLong(),
                    serial.hashCode().toLong()
                ).toString()
            } catch (exception: Exception) {
                val androidId = getAndroidId()
                // An empty or null Android ID is replaced by the literal serial so the UUID still
                // gets a second input.
                val aId = if (TextUtils.isEmpty(androidId)) "serial" else androidId
                return UUID(
                    devIdShort.hashCode().toLong(),
                    aId.hashCode().toLong()
                ).toString()
            }
        }

    val userAgent: String
        get() {
            // Reads the http.agent system property; when it is unset, an empty string is returned.
            val ua = System.getProperty("http.agent")
            return ua ?: ""
        }

    // Reads the subscriber ID of a SIM slot through the hidden getSubscriberId overload
    fun getIMSI(subId: Int): String? {
        var imsi: String? = null
        val telephonyManager = telephonyManager
        try {
            val clazz = Class.forName("android.telephony.TelephonyManager")
            // The overload takes an int subscription ID after Lollipop and a long on Lollipop
            // itself; below Lollipop nothing is invoked and the result is empty.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                val m = clazz.getMethod("getSubscriberId", Int::class.javaPrimitiveType)
                val sid = m.invoke(telephonyManager, subId)
                if (sid is String) {
                    imsi = sid
                }
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                val m = clazz.getMethod("getSubscriberId", Long::class.javaPrimitiveType)
                val sid = m.invoke(telephonyManager, subId.toLong())
                if (sid is String) {
                    imsi = sid
                }
            }
        } catch (e: Exception) {
            // Any reflection failure is printed here and yields an empty string rather than null.
            // This includes a null telephonyManager, which makes invoke throw, and an exception
            // thrown by the called method.
            e.printStackTrace()
        }
        return imsi ?: ""
    }
}
