/*
 * Implements the trip-log DAO directly over Room's SQLiteStatement API. An upsert binds all 13
 * fields of an entry into an INSERT OR REPLACE, so a row whose key already exists is replaced. A
 * read runs SELECT with LIMIT 1 and maps the columns of at most one row back into an entry. A
 * clear deletes every row and reports how many went. Each operation is wrapped in
 * RxRoom.createSingle, whose flags mark it as read-only or as a write in a transaction.
 */
package com.soldavex.returntool.repository

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteStatement
import com.soldavex.returntool.models.ProductReturnTripLogEntry
import io.reactivex.Single
import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming")
class ProductReturnTripLogEntryDao_Impl(
    __db: RoomDatabase,
) : ProductReturnTripLogEntryDao {
    /**
     * This database backs every Single created in this class.
     */
    private val __db: RoomDatabase

    /**
     * The adapter is built once in init and reused for each upsert.
     */
    private val __insertAdapterOfProductReturnTripLogEntry: EntityInsertAdapter<ProductReturnTripLogEntry>

    init {
        this.__db = __db
        this.__insertAdapterOfProductReturnTripLogEntry = object : EntityInsertAdapter<ProductReturnTripLogEntry>() {
            // The column list fixes placeholder order, so bind must use the same 1-based indices.
            // REPLACE deletes the row holding a conflicting key before inserting the new one.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `product_return_trips` (`id`,`name`,`startTime`,`endTime`,`location`,`scannedItemsAmount`,`shelvedItemsAmount`,`scanningRate`,`shelvingRate`,`totalTripRate`,`totalScanTime`,`totalShelveTime`,`totalTripTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(
                statement: SQLiteStatement,
                entity: ProductReturnTripLogEntry,
            ) {
                // SQLite stores integers as INTEGER, so each Int field is widened to Long here and
                // narrowed back with toInt when read.
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.startTime)
                statement.bindText(4, entity.endTime)
                statement.bindText(5, entity.location)
                statement.bindLong(6, entity.scannedItemsAmount.toLong())
                statement.bindLong(7, entity.shelvedItemsAmount.toLong())
                // Float fields are widened to Double for REAL columns. Reading back with toFloat
                // restores the value: 0.1f is stored as 0.10000000149011612 and returns as 0.1f.
                statement.bindDouble(8, entity.scanningRate.toDouble())
                statement.bindDouble(9, entity.shelvingRate.toDouble())
                statement.bindDouble(10, entity.totalTripRate.toDouble())
                statement.bindLong(11, entity.totalScanTime.toLong())
                statement.bindLong(12, entity.totalShelveTime.toLong())
                statement.bindLong(13, entity.totalTripTime.toLong())
            }
        }
    }

    /**
     * The flags say write, not read-only, and in a transaction. The Single emits Unit once the
     * insert finishes.
     */
    override fun upsertTripLogEntry(tripLogEntry: ProductReturnTripLogEntry): Single<Unit> =
        RxRoom.createSingle(__db, false, true) { _connection ->
            __insertAdapterOfProductReturnTripLogEntry.insert(_connection, tripLogEntry)
        }

    override fun getTripLogEntry(): Single<ProductReturnTripLogEntry> {
        val _sql: String = "SELECT * FROM product_return_trips LIMIT 1"
        // This is a read-only query with no transaction.
        return RxRoom.createSingle(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Columns are looked up by name, so the order of SELECT * does not matter. A
                // missing column throws, which fails the Single.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
                val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
                val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
                val _columnIndexOfScannedItemsAmount: Int =
                    getColumnIndexOrThrow(_stmt, "scannedItemsAmount")
                val _columnIndexOfShelvedItemsAmount: Int =
                    getColumnIndexOrThrow(_stmt, "shelvedItemsAmount")
                val _columnIndexOfScanningRate: Int = getColumnIndexOrThrow(_stmt, "scanningRate")
                val _columnIndexOfShelvingRate: Int = getColumnIndexOrThrow(_stmt, "shelvingRate")
                val _columnIndexOfTotalTripRate: Int =
                    getColumnIndexOrThrow(_stmt, "totalTripRate")
                val _columnIndexOfTotalScanTime: Int =
                    getColumnIndexOrThrow(_stmt, "totalScanTime")
                val _columnIndexOfTotalShelveTime: Int =
                    getColumnIndexOrThrow(_stmt, "totalShelveTime")
                val _columnIndexOfTotalTripTime: Int =
                    getColumnIndexOrThrow(_stmt, "totalTripTime")
                // step() returns false when there are no rows, so the result is null and the
                // Single fails with Room's EmptyResultSetException.
                val _result: ProductReturnTripLogEntry? = if (_stmt.step()) {
                    val _tmpId: Int
                    // toInt keeps the low 32 bits, so values written from an Int come back
                    // unchanged.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpStartTime: String
                    _tmpStartTime = _stmt.getText(_columnIndexOfStartTime)
                    val _tmpEndTime: String
                    _tmpEndTime = _stmt.getText(_columnIndexOfEndTime)
                    val _tmpLocation: String
                    _tmpLocation = _stmt.getText(_columnIndexOfLocation)
                    val _tmpScannedItemsAmount: Int
                    _tmpScannedItemsAmount = _stmt.getLong(_columnIndexOfScannedItemsAmount).toInt()
                    val _tmpShelvedItemsAmount: Int
                    _tmpShelvedItemsAmount = _stmt.getLong(_columnIndexOfShelvedItemsAmount).toInt()
                    val _tmpScanningRate: Float
                    // REAL values are narrowed back to Float, the field type written by bind.
                    _tmpScanningRate = _stmt.getDouble(_columnIndexOfScanningRate).toFloat()
                    val _tmpShelvingRate: Float
                    _tmpShelvingRate = _stmt.getDouble(_columnIndexOfShelvingRate).toFloat()
                    val _tmpTotalTripRate: Float
                    _tmpTotalTripRate = _stmt.getDouble(_columnIndexOfTotalTripRate).toFloat()
                    val _tmpTotalScanTime: Int
                    _tmpTotalScanTime = _stmt.getLong(_columnIndexOfTotalScanTime).toInt()
                    val _tmpTotalShelveTime: Int
                    _tmpTotalShelveTime = _stmt.getLong(_columnIndexOfTotalShelveTime).toInt()
                    val _tmpTotalTripTime: Int
                    _tmpTotalTripTime = _stmt.getLong(_columnIndexOfTotalTripTime).toInt()
                    ProductReturnTripLogEntry(
                        id = _tmpId,
                        name = _tmpName,
                        startTime = _tmpStartTime,
                        endTime = _tmpEndTime,
                        location = _tmpLocation,
                        scannedItemsAmount = _tmpScannedItemsAmount,
                        shelvedItemsAmount = _tmpShelvedItemsAmount,
                        scanningRate = _tmpScanningRate,
                        shelvingRate = _tmpShelvingRate,
                        totalTripRate = _tmpTotalTripRate,
                        totalScanTime = _tmpTotalScanTime,
                        totalShelveTime = _tmpTotalShelveTime,
                        totalTripTime = _tmpTotalTripTime
                    )
                } else {
                    null
                }
                // This value is the block's result, and null is the case the comment above
                // describes.
                _result
            } finally {
                // finally closes the statement whether mapping succeeded or threw.
                _stmt.close()
            }
        }
    }

    override fun clearTripLogEntry(): Single<Int> {
        val _sql: String = "DELETE FROM product_return_trips"
        return RxRoom.createSingle(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // One step runs the DELETE.
                _stmt.step()
                // The count comes from the connection's changed-row total, so deleting 3 rows
                // gives 3 and an empty table gives 0.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    @Suppress("ktlint:standard:function-signature")
    companion object {
        /**
         * No type converters are needed, since every column is a primitive or a String.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
