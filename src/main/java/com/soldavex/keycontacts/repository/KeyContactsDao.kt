/*
 * Declares storage for key contacts: read them all as a Single, clear the table, and upsert a
 * list.
 */
package com.soldavex.keycontacts.repository

import com.soldavex.keycontacts.models.KeyContact
import io.reactivex.Single

interface KeyContactsDao {
    fun getKeyContacts(): Single<List<KeyContact>>

    fun clearKeyContactsTable()

    fun upsertAll(contacts: List<KeyContact>)
}
