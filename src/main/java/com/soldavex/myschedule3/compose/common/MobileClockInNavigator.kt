/*
 * Declares the checks and actions a clock-in flow needs for biometric and Bluetooth readiness and
 * settings.
 */
package com.soldavex.myschedule3.compose.common

interface MobileClockInNavigator {
	fun userHasBiometricEnrolled(): Boolean
	fun promptBiometricAuthentication(
		onResult: (Boolean) -> Unit
	)

	fun userHasGrantedBluetoothPermission(): Boolean
	fun deviceHasBluetoothEnabled(): Boolean
	fun navigateToBluetoothSettings()
	fun navigateToBiometricSettings()
}
