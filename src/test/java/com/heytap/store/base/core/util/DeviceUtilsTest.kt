/*
 * Checks DeviceUtils against system values set through Robolectric shadows and Settings.Secure.
 * Values it rejects must come back blank or as read, with a system_property_error event recorded
 * by TrackApi. lastReport checks the id of the last recorded event and returns its values.
 */
package com.heytap.store.base.core.util

import android.app.Application
import android.os.Build
import android.provider.Settings
import com.oplus.nearx.track.TrackApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DeviceUtilsTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theDeviceIsDescribedFromTheSystem() {
        ShadowBuild.setManufacturer("acme")
        ShadowBuild.setModel("X1 pro")
        ShadowBuild.setVersionRelease("15")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")

        assertEquals("X1 pro", DeviceUtils.getDeviceModel())
        // The maker is capitalized and put before the model: "acme" and "X1 pro" give "Acme X1
        // pro".
        assertEquals("Acme X1 pro", DeviceUtils.getPhoneName())
        assertEquals("15", DeviceUtils.getSystemVersion())
        assertEquals(Build.DISPLAY, DeviceUtils.getOSVersion())
        assertEquals("a1b2c3d4e5f60718", DeviceUtils.getAndroidId(app))
        // Elsewhere the installation's own UUID, kept; on the maker's phones the security id,
        // and the Android id where that provider is missing.
        val uuid = DeviceUtils.getDeviceUUID(app)
        // Round-tripping through UUID.fromString proves standard UUID form, and the second call
        // must return the same value.
        assertEquals(uuid, UUID.fromString(uuid).toString())
        assertEquals(uuid, DeviceUtils.getDeviceUUID(app))
        // With this feature on, the test expects the Android id set above as the device UUID.
        shadowOf(app.packageManager).setSystemFeature("com.ixlalor.software.oos", true)
        assertEquals("a1b2c3d4e5f60718", DeviceUtils.getDeviceUUID(app))
    }

    @Test
    fun unusableValuesAreReportedAndGiveBlanks() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // The rejected id gives a blank, and the report carries both the property name and the
        // value.
        assertEquals("", DeviceUtils.getAndroidId(app))
        assertEquals(mapOf("property" to "android_id", "value" to "9774d56d682e549c"), lastReport())

        val display = Build.DISPLAY
        // For "unknown" the value is still returned but reported, with no value in the report.
        // finally restores DISPLAY so other tests see the real one.
        ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", "unknown")
        try {
            assertEquals("unknown", DeviceUtils.getOSVersion())
            assertEquals(mapOf("property" to "os_version"), lastReport())
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", display)
        }
    }

    private fun lastReport(): Map<String, Any> {
        val event = TrackApi.recordedEvents().last()
        assertEquals("system_property_error", event.id)
        return event.values
    }
}
