/*
 * Checks that the reader SDK refuses a session both without a license key and with one that fails
 * verification, once its init provider has been started by hand.
 */
package com.talbemex

import com.talbemex.dms.internal.SdkInitProvider
import com.talbemex.dms.session.SdkSessionInitializationResult.Errors
import com.talbemex.dms.session.SdkSessionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A reader session starts only behind the SDK's license check, which stays in force. */
@RunWith(RobolectricTestRunner::class)
class ReaderSessionLicenseTest {

    @Test
    fun noReaderSessionStartsWithoutAVerifiedLicense() {
        // The platform starts the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(SdkInitProvider::class.java)
        val manager = SdkSessionManager.getInstance()
        // No license key is given at all.
        assertEquals(Errors.LicenseNotFound, manager.startSession(manager.createSessionParameters()).error)
        // A key is given, but it fails the check.
        assertEquals(Errors.LicenseInvalid, manager.startSession(manager.createSessionParameters().withLicenseKey("key")).error)
    }
}
