/*
 * Holds the immutable screen state for the version-and-details view; every field has a default, so
 * callers set only what they know and derive changes through copy.
 */
package com.soldavex.partnerprofile.models

data class VersionAndDetailsUiState(val showToolTip: Boolean = false,
                                    val appVersion: String = "",
                                    val packageName: String = "",
                                    val androidVersion: String = "",
                                    val device: String = "",
                                    val company: String = "",
                                    val department: String = "",
                                    val biometric: Boolean = false,
                                    val updateAvailable: Boolean = false)
