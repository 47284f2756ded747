/*
 * Plugs into Jetpack DataStore as the serializer for Ms3RepositoryDataStore, storing it as UTF-8
 * JSON through kotlinx.serialization's default Json instance. Parse failures are turned into
 * DataStore's CorruptionException, while write errors and I/O errors propagate unchanged.
 */
package com.soldavex.myschedule3.repository.local

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.soldavex.myschedule3.models.data.Ms3RepositoryDataStore
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

/** Stores the MS3 repository's cached configuration items as JSON. */
object Ms3RepositoryDataStoreSerializer : Serializer<Ms3RepositoryDataStore> {
    /**
     * DataStore returns this value when nothing has been stored yet: a store holding an empty
     * list.
     */
    override val defaultValue = Ms3RepositoryDataStore(emptyList())

    override suspend fun readFrom(input: InputStream): Ms3RepositoryDataStore =
        try {
            // The default Json rejects keys it does not know. Stored JSON with a field that is no
            // longer in the model therefore fails here and is reported as corruption.
            Json.decodeFromString(Ms3RepositoryDataStore.serializer(), input.readBytes().decodeToString())
        } catch (e: SerializationException) {
            // With CorruptionException, DataStore can run a corruption handler if one is
            // configured; otherwise the read fails with this exception.
            throw CorruptionException("Unable to read the MS3 data store", e)
        }

    override suspend fun writeTo(t: Ms3RepositoryDataStore, output: OutputStream) =
        output.write(Json.encodeToString(Ms3RepositoryDataStore.serializer(), t).encodeToByteArray())
}
