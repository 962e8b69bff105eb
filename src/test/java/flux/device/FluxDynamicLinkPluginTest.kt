/*
 * Drives FluxDynamicLinkPlugin through the stub messenger as Dart would. The Robolectric screen
 * has fractional dp, and each channel method's reply is checked: fingerprint, screen size, IP
 * addresses, device info and install referrer. Detaching and unknown methods are checked too.
 * Every call goes through send, which folds success, error and not implemented into one value. The
 * main looper is then idled so that posted replies land before the assertion. Referrer tests first
 * install the stub Play Store service with fixed click and install times.
 */
package flux.device

import android.os.Looper
import com.android.vending.PlayStoreReferrerService
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

// At 420 dpi, 419 x 899 dp is no whole number of pixels: the screen is 418.67 x 898.67 dp.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w419dp-h899dp-420dpi")
class FluxDynamicLinkPluginTest {
    private val application = RuntimeEnvironment.getApplication()
    private val messenger = BinaryMessenger()
    private val binding = FlutterPlugin.FlutterPluginBinding(application, messenger)
    /**
     * JUnit builds a new instance for each test, so every test starts with its own messenger and
     * an attached plugin.
     */
    private val plugin = FluxDynamicLinkPlugin().apply { onAttachedToEngine(binding) }

    /** Sends [method] on the channel as Dart would and returns the success value or what else came. */
    private fun call(method: String): Any? {
        // The placeholder stays if nothing answers, so a missing reply fails the assertion instead
        // of reading as null.
        var reply: Any? = "no reply"
        send(method) { reply = it }
        // Replies that the plugin posts to the main looper only arrive once it is idled.
        shadowOf(Looper.getMainLooper()).idle()
        return reply
    }

    private fun send(method: String, reply: (Any?) -> Unit) {
        messenger.send("flux_dynamic_link", MethodCall(method), object : MethodChannel.Result {
            override fun success(result: Any?) = reply(result)

            // Only the error code is kept, so tests compare strings of the form error CODE.
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                reply("error $errorCode")

            override fun notImplemented() = reply(NOT_IMPLEMENTED)
        })
    }

    /**
     * A reply that is not a map, such as an error string or the placeholder, fails here with a
     * ClassCastException.
     */
    private fun map(method: String) = call(method) as Map<*, *>

    private fun referrer(url: String): Map<*, *> {
        // Each call installs a fresh service that answers url, with click and install times 60
        // seconds apart.
        PlayStoreReferrerService(url, 1700000000, 1700000060).install(application)
        return map("getInstallReferrer")
    }

    @Test
    fun detachLeavesTheChannelWithoutHandler() {
        assertEquals(setOf("width", "height"), map("getScreenSize").keys)
        plugin.onDetachedFromEngine(binding)
        // The stub messenger answers not implemented only when the channel has no handler, so this
        // shows that detaching removed it.
        assertEquals(NOT_IMPLEMENTED, call("getScreenSize"))
    }

    @Test
    fun generateFingerprintRoundsTheScreenDownTo10Dp() {
        // Each dimension is rounded down to a multiple of 10, so 418.67 dp gives 410 and 898.67
        // gives 890; the fingerprint joins os, version and width x height.
        assertEquals(
            mapOf(
                "fingerprint" to "android-15.0-410x890", "os" to "android", "osVersion" to "15.0",
                "screenWidth" to 410, "screenHeight" to 890
            ),
            map("generateFingerprint")
        )
    }

    @Test
    fun getScreenSizeKeepsTheFraction() {
        val size = map("getScreenSize")
        assertEquals(418.67f, size["width"] as Float, 0.01f)
        assertEquals(898.67f, size["height"] as Float, 0.01f)
    }

    @Test
    fun getIPAddressesLeavesOutLoopbackAndLinkLocal() {
        val addresses = map("getIPAddresses")
        val v4 = addresses["allIPv4"] as List<*>
        val v6 = addresses["allIPv6"] as List<*>
        // Each single field is the first of its list, and null when the list is empty.
        assertEquals(v4.firstOrNull(), addresses["ipv4"])
        assertEquals(v6.firstOrNull(), addresses["ipv6"])
        assertFalse(v4.any { (it as String).startsWith("127.") })
        // IPv6 loopback is expected in its uncompressed form, and the fe80 prefix matches in
        // either case.
        assertFalse(v6.any { it == "0:0:0:0:0:0:0:1" || (it as String).startsWith("fe80", ignoreCase = true) })
    }

    @Test
    fun getDeviceInfo() {
        assertEquals(
            mapOf(
                "os" to "android", "osVersion" to "15.0", "sdkInt" to 35, "manufacturer" to "robolectric",
                "model" to "robolectric", "device" to "robolectric", "screenWidth" to 410,
                "screenHeight" to 890, "locale" to "en_US"
            ),
            map("getDeviceInfo")
        )
    }

    @Test
    fun osVersionHasMajorAndMinorWhateverTheReleaseHas() {
        ShadowBuild.setVersionRelease("16")
        // A one-part release gets .0 appended and a three-part one is cut to major.minor, in both
        // methods.
        assertEquals("android-16.0-410x890", map("generateFingerprint")["fingerprint"])
        assertEquals("16.0", map("getDeviceInfo")["osVersion"])
        ShadowBuild.setVersionRelease("14.1.2")
        assertEquals("14.1", map("generateFingerprint")["osVersion"])
        assertEquals("14.1", map("getDeviceInfo")["osVersion"])
    }

    @Test
    fun getInstallReferrerParsesTheStoreReferrer() {
        val url = "utm_source=flux_dynamic&sid=s1&fp=f&fp4=f4&fp6=f6&link=promo%3Dx&utm_medium=sms&utm_campaign=c"
        // Timestamps come back unchanged as Longs in seconds, and the encoded link value is
        // decoded: promo%3Dx becomes promo=x.
        assertEquals(
            mapOf(
                "referrerUrl" to url, "referrerClickTimestamp" to 1700000000L, "installTimestamp" to 1700000060L,
                "isFluxReferrer" to true, "sessionId" to "s1", "fingerprint" to "f", "fingerprintV4" to "f4",
                "fingerprintV6" to "f6", "linkSlug" to "promo=x", "utmSource" to "flux_dynamic",
                "utmMedium" to "sms", "utmCampaign" to "c"
            ),
            referrer(url)
        )
    }

    @Test
    fun referrerParsingRules() {
        // utm_source must equal flux_dynamic with matching case.
        assertEquals(false, referrer("utm_source=Flux_Dynamic&sid=s1")["isFluxReferrer"])
        // Decoding comes before the pairs are split, so an encoded & and = produce a separate sid
        // pair.
        assertEquals("s2", referrer("utm_source=flux_dynamic%26sid%3Ds2")["sessionId"])
        val malformed = referrer("utm_source=flux_dynamic&sid=%zz")
        // A bad escape voids the whole parse: the flag is false and every field is null, not just
        // the broken one.
        assertEquals(listOf(false, null, null), listOf(malformed["isFluxReferrer"], malformed["utmSource"], malformed["sessionId"]))
        val noValue = referrer("utm_source=flux_dynamic&sid")
        // A key without = gives no value but does not stop the source from being recognised.
        assertEquals(true, noValue["isFluxReferrer"])
        assertEquals(null, noValue["sessionId"])
    }

    @Test
    fun overlappingReferrerCallsEachReadTheirOwnClient() {
        PlayStoreReferrerService("sid=s1", 1700000000, 1700000060).install(application)
        val replies = mutableListOf<Any?>()
        // Both calls are sent before the looper runs, so they overlap, and each must still get its
        // own answer.
        repeat(2) { send("getInstallReferrer") { replies += (it as Map<*, *>)["sessionId"] } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("s1", "s1"), replies)
    }

    @Test
    fun getInstallReferrerWithoutPlayStoreAnswersAnErrorMap() {
        assertEquals(
            mapOf("referrerUrl" to null, "isFluxReferrer" to false, "error" to "feature_not_supported"),
            map("getInstallReferrer")
        )
    }

    @Test
    fun otherMethodsAreNotImplemented() {
        assertEquals(NOT_IMPLEMENTED, call("getBatteryLevel"))
    }

    private companion object {
        const val NOT_IMPLEMENTED = "not implemented"
    }
}
