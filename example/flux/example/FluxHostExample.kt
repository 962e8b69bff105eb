// Does the Flutter host's part under Robolectric: attaches the plugin, sends each method through
// the channel as Dart would and prints the replies. Options: -Dmethods=a,b -Dreferrer=STRING
// -Dqualifiers=w411dp-h891dp-xxhdpi
package flux.example

import android.os.Looper
import com.android.vending.PlayStoreReferrerService
import flux.device.FluxDynamicLinkPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FluxHostExample {
    @Test
    fun run() {
        // Qualifiers are set before the application is fetched, so the plugin measures the screen
        // they describe.
        System.getProperty("qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        val application = RuntimeEnvironment.getApplication()
        System.getProperty("referrer")?.let {
            // Times are in seconds: with -Dreferrer the click is placed 60 seconds before the
            // install, both near the current time.
            val now = System.currentTimeMillis() / 1000
            PlayStoreReferrerService(it, now - 60, now).install(application)
        }
        val messenger = BinaryMessenger()
        val binding = FlutterPlugin.FlutterPluginBinding(application, messenger)
        val plugin = FluxDynamicLinkPlugin()
        plugin.onAttachedToEngine(binding)

        // Without -Dmethods the five methods run in this order; a name the plugin does not handle
        // prints not implemented.
        val methods = System.getProperty("methods")
            ?: "generateFingerprint,getScreenSize,getIPAddresses,getDeviceInfo,getInstallReferrer"
        for (method in methods.split(",")) {
            // Each reply is printed under its method name, whichever of the three outcomes comes
            // back.
            messenger.send("flux_dynamic_link", MethodCall(method), object : MethodChannel.Result {
                override fun success(result: Any?) = println("$method: $result")

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                    println("$method: error $errorCode: $errorMessage ($errorDetails)")

                override fun notImplemented() = println("$method: not implemented")
            })
            // Idling the main looper runs what the plugin posted there, so each reply prints
            // before the next method is sent.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Detaching leaves the channel without a handler, as the plugin test checks.
        plugin.onDetachedFromEngine(binding)
    }
}
