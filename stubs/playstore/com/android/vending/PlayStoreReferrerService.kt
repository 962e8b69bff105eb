// Stand-in for the Play Store's install-referrer service, a device service that is not rebuilt: a
// binder on the real library's IGetInstallReferrerService.Stub that answers with the referrer it
// was given, and the call that puts it on the Robolectric device as package com.android.vending.
package com.android.vending

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.robolectric.Shadows.shadowOf

class PlayStoreReferrerService(
    private val referrer: String,
    private val clickSeconds: Long,
    private val installSeconds: Long,
) : IGetInstallReferrerService.Stub() {
    override fun c(request: Bundle): Bundle = Bundle().apply {
        putString("install_referrer", referrer)
        putLong("referrer_click_timestamp_seconds", clickSeconds)
        putLong("install_begin_timestamp_seconds", installSeconds)
    }

    /** Installs the Play Store, at a version that serves referrers, with this service bound. */
    @Suppress("DEPRECATION")
    fun install(application: Application) {
        val component = ComponentName(PACKAGE, "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packageManager = shadowOf(application.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = PACKAGE
            versionCode = 80837300
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
        })
        packageManager.addServiceIfNotPresent(component)
        packageManager.addIntentFilterForService(component, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(application).setComponentNameAndServiceForBindService(component, this)
    }

    private companion object {
        const val PACKAGE = "com.android.vending"
    }
}
