/*
 * Holds a client's session: the token, the client, when it last enrolled and whether authorization
 * failed; Serializable.
 */
package com.dranotia.android.domain.model

import com.dranotia.android.Client
import java.io.Serializable
import java.util.Date

internal data class ClientSession(
    var token: String? = null,
    var client: Client? = null,
    var lastEnrolledAt: Date = Date(),
    var isAuthorizationFailed: Boolean = false
) : Serializable
