/*
 * Exposes device and install-attribution data to Flutter over the "flux_dynamic_link" method
 * channel. onAttachedToEngine must run before any call, because it sets the application context
 * and the channel that every handler uses. onMethodCall then routes each method name to one
 * private handler that answers the Result. The fingerprint and device-info handlers share
 * getRoundedScreenSize. The install-referrer handler parses the Play referrer string with
 * parseReferrerParams and reports every outcome it reaches, failures included, as a success map
 * carrying an error key.
 */
package flux.device

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.net.URLDecoder
import java.util.Locale

class FluxDynamicLinkPlugin : FlutterPlugin, MethodCallHandler {
    private lateinit var channel: MethodChannel
    private lateinit var context: Context
    /**
     * Holds the client of the most recent getInstallReferrer call. Only that call's callback
     * clears it, so an older connection finishing late never nulls a newer one.
     */
    private var referrerClient: InstallReferrerClient? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "flux_dynamic_link")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the handler is cleared here; context and channel stay set until the next attach
        // replaces them.
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        // Any method name not listed gets notImplemented, which the Dart side sees as a
        // missing-method error.
        when (call.method) {
            "generateFingerprint" -> generateFingerprint(result)
            "getScreenSize" -> getScreenSize(result)
            "getIPAddresses" -> getIPAddresses(result)
            "getDeviceInfo" -> getDeviceInfo(result)
            "getInstallReferrer" -> getInstallReferrer(result)
            else -> result.notImplemented()
        }
    }

    /**
     * Get install referrer from Google Play
     */
    private fun getInstallReferrer(result: Result) {
        // A fresh client is built for each call and released in the finally block once its own
        // setup callback has run.
        val client = InstallReferrerClient.newBuilder(context).build()
        referrerClient = client

        // startConnection is asynchronous, so this method returns at once and the Result is
        // answered later from onInstallReferrerSetupFinished.
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                try {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            val response: ReferrerDetails? = client.installReferrer
                            if (response != null) {
                                val referrerUrl = response.installReferrer ?: ""

                                // Parse referrer parameters
                                val params = parseReferrerParams(referrerUrl)
                                // Only an exact, case-sensitive utm_source of flux_dynamic counts.
                                // For example, utm_source=flux_dynamic&sid=abc gives
                                // isFluxReferrer true and sessionId abc, while
                                // utm_source=Flux_Dynamic gives false.
                                val isFluxReferrer = params["utm_source"] == "flux_dynamic"

                                // Parameters absent from the referrer come back as null, so the
                                // Dart side must treat every parameter field as optional.
                                result.success(
                                    mapOf(
                                        "referrerUrl" to referrerUrl,
                                        "referrerClickTimestamp" to response.referrerClickTimestampSeconds,
                                        "installTimestamp" to response.installBeginTimestampSeconds,
                                        "isFluxReferrer" to isFluxReferrer,
                                        "sessionId" to params["sid"],
                                        "fingerprint" to params["fp"],
                                        "fingerprintV4" to params["fp4"],
                                        "fingerprintV6" to params["fp6"],
                                        "linkSlug" to params["link"],
                                        "utmSource" to params["utm_source"],
                                        "utmMedium" to params["utm_medium"],
                                        "utmCampaign" to params["utm_campaign"]
                                    )
                                )
                            } else {
                                result.success(mapOf(
                                    "referrerUrl" to null,
                                    "isFluxReferrer" to false,
                                    "error" to "no_referrer"
                                ))
                            }
                        }
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            result.success(mapOf(
                                "referrerUrl" to null,
                                "isFluxReferrer" to false,
                                "error" to "feature_not_supported"
                            ))
                        }
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            result.success(mapOf(
                                "referrerUrl" to null,
                                "isFluxReferrer" to false,
                                "error" to "service_unavailable"
                            ))
                        }
                        else -> {
                            // Any response code not handled above is passed through in the error
                            // text, as unknown_response_code_ followed by the code.
                            result.success(mapOf(
                                "referrerUrl" to null,
                                "isFluxReferrer" to false,
                                "error" to "unknown_response_code_$responseCode"
                            ))
                        }
                    }
                } catch (e: Exception) {
                    // Failures still go through success with an error key, so callers check that
                    // key rather than catching a platform error. Note that e.message can be null
                    // here.
                    result.success(mapOf(
                        "referrerUrl" to null,
                        "isFluxReferrer" to false,
                        "error" to e.message
                    ))
                } finally {
                    // This runs on every path, so each setup callback closes its own connection once
                    // and clears the field unless a later call has replaced it.
                    client.endConnection()
                    if (referrerClient === client) referrerClient = null
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    /**
     * Parse referrer URL parameters
     */
    private fun parseReferrerParams(referrerUrl: String): Map<String, String?> {
        // Returns an empty map when decoding throws, because nothing has been added before the
        // decode runs.
        val params = mutableMapOf<String, String?>()

        try {
            // URL decode the referrer string
            val decoded = URLDecoder.decode(referrerUrl, "UTF-8")

            // Split by & and parse key=value pairs
            decoded.split("&").forEach { param ->
                val parts = param.split("=", limit = 2)
                // With limit = 2, later '=' signs stay in the value, so a=b=c gives a to b=c. A
                // bare key such as flag maps to null, and a repeated key keeps its last value.
                if (parts.size == 2) {
                    params[parts[0]] = parts[1]
                } else if (parts.isNotEmpty()) {
                    params[parts[0]] = null
                }
            }
        } catch (e: Exception) {
            // Ignore parsing errors
        }

        return params
    }

    /**
     * Get screen size in dp
     */
    private fun getScreenSize(result: Result) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()

        // On API 30 and later, DisplayMetrics is filled by hand from the current window bounds
        // plus the resource density. Older versions let the deprecated display call fill width,
        // height and density together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds
            displayMetrics.widthPixels = bounds.width()
            displayMetrics.heightPixels = bounds.height()
            displayMetrics.density = context.resources.displayMetrics.density
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        val density = displayMetrics.density
        // The values are unrounded floats: a 1080px-wide screen at density 2.625 gives about
        // 411.43dp.
        val widthDp = displayMetrics.widthPixels / density
        val heightDp = displayMetrics.heightPixels / density

        result.success(
            mapOf(
                "width" to widthDp,
                "height" to heightDp
            )
        )
    }

    /**
     * Get screen size in dp, rounded down to a multiple of 10dp
     */
    private fun getRoundedScreenSize(): Pair<Int, Int> {
        // Measures exactly as getScreenSize does, so the two copies must change together or the
        // raw and rounded sizes will disagree.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds
            displayMetrics.widthPixels = bounds.width()
            displayMetrics.heightPixels = bounds.height()
            displayMetrics.density = context.resources.displayMetrics.density
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        val density = displayMetrics.density
        val widthDp = displayMetrics.widthPixels / density
        val heightDp = displayMetrics.heightPixels / density

        // Round down to a multiple of 10dp
        val roundedWidth = ((widthDp / 10f).toInt() * 10)
        // toInt truncates toward zero, so 411.43dp becomes 41 and then 410, and 899.9dp becomes
        // 890. Any sizes within the same 10dp band give the same pair.
        val roundedHeight = ((heightDp / 10f).toInt() * 10)

        return Pair(roundedWidth, roundedHeight)
    }

    /**
     * Generate device fingerprint
     * Format: android-{osMajor}.{osMinor}-{screenWidth}x{screenHeight}
     */
    private fun generateFingerprint(result: Result) {
        try {
            val (screenWidth, screenHeight) = getRoundedScreenSize()

            // Get Android version parts
            val osVersion = Build.VERSION.RELEASE.split(".")
            // A release with no dot gets minor 0, so 14 gives 14.0. 12.1 stays 12.1, and 13.0.1
            // drops its third part to give 13.0.
            val osMajor = osVersion.getOrElse(0) { "0" }
            val osMinor = osVersion.getOrElse(1) { "0" }

            // For example, android-14.0-410x890. Nothing random or time-based goes into the
            // string, so the same device state always yields the same value.
            val fingerprint = "android-$osMajor.$osMinor-${screenWidth}x${screenHeight}"

            result.success(
                mapOf(
                    "fingerprint" to fingerprint,
                    "os" to "android",
                    "osVersion" to "$osMajor.$osMinor",
                    "screenWidth" to screenWidth,
                    "screenHeight" to screenHeight
                )
            )
        } catch (e: Exception) {
            // Unlike getInstallReferrer, a failure here reaches Dart as a platform error with code
            // ERROR.
            result.error("ERROR", "Failed to generate fingerprint", e.message)
        }
    }

    /**
     * Get IP addresses (IPv4 and IPv6)
     */
    private fun getIPAddresses(result: Result) {
        try {
            val ipv4List = mutableListOf<String>()
            val ipv6List = mutableListOf<String>()

            // When this returns null, the lists stay empty and both first-address fields are sent
            // as null.
            val interfaces = NetworkInterface.getNetworkInterfaces()
            if (interfaces != null) {
                for (intf in interfaces.asSequence()) {
                    // Skip loopback and inactive interfaces
                    if (intf.isLoopback || !intf.isUp) continue

                    for (addr in intf.inetAddresses.asSequence()) {
                        // Skip loopback addresses
                        if (addr.isLoopbackAddress) continue

                        when (addr) {
                            is Inet4Address -> {
                                val ip = addr.hostAddress
                                // Both lists keep enumeration order and skip duplicates, so ipv4
                                // ends up as the first distinct address found on the first
                                // qualifying interface.
                                if (ip != null && !ipv4List.contains(ip)) {
                                    ipv4List.add(ip)
                                }
                            }
                            is Inet6Address -> {
                                var ip = addr.hostAddress
                                if (ip != null) {
                                    // Remove scope ID if present (e.g., %eth0)
                                    val scopeIndex = ip.indexOf('%')
                                    // Only a '%' after the first character is treated as a scope
                                    // suffix, so fe80::1%wlan0 becomes fe80::1. The stripped
                                    // address is then dropped by the link-local check.
                                    if (scopeIndex > 0) {
                                        ip = ip.substring(0, scopeIndex)
                                    }
                                    // Skip link-local addresses (fe80::)
                                    if (!ip.startsWith("fe80", ignoreCase = true) && !ipv6List.contains(ip)) {
                                        ipv6List.add(ip)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // ipv4 and ipv6 are null when their lists are empty; the full lists are sent alongside
            // them.
            result.success(
                mapOf(
                    "ipv4" to ipv4List.firstOrNull(),
                    "ipv6" to ipv6List.firstOrNull(),
                    "allIPv4" to ipv4List,
                    "allIPv6" to ipv6List
                )
            )
        } catch (e: Exception) {
            result.error("ERROR", "Failed to get IP addresses", e.message)
        }
    }

    /**
     * Get detailed device info
     */
    private fun getDeviceInfo(result: Result) {
        try {
            val (screenWidth, screenHeight) = getRoundedScreenSize()

            // osVersion appends .0 before keeping two parts, so 14 gives 14.0, 12.1 gives 12.1 and
            // 13.0.1 gives 13.0. These match the versions generateFingerprint builds, and the
            // locale reads like en_US.
            result.success(
                mapOf(
                    "os" to "android",
                    "osVersion" to (Build.VERSION.RELEASE + ".0").split(".").take(2).joinToString("."),
                    "sdkInt" to Build.VERSION.SDK_INT,
                    "manufacturer" to Build.MANUFACTURER,
                    "model" to Build.MODEL,
                    "device" to Build.DEVICE,
                    "screenWidth" to screenWidth,
                    "screenHeight" to screenHeight,
                    "locale" to Locale.getDefault().toString()
                )
            )
        } catch (e: Exception) {
            result.error("ERROR", "Failed to get device info", e.message)
        }
    }
}
