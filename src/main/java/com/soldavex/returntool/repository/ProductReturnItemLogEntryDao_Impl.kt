/*
 * Reads and writes ProductReturnItemLogEntry rows in SQLite through Room, returning each operation
 * as an RxJava Single that does its work only when subscribed. Writes go through two reusable
 * adapters. The insert adapter binds all six columns, while the delete adapter binds only
 * eventName, so deletes match on that key alone. Reads map each row back to an entry, turning the
 * stored event type text into a ProductEventType.
 */
package com.soldavex.returntool.repository

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteStatement
import com.soldavex.returntool.models.ProductEventType
import com.soldavex.returntool.models.ProductReturnItemLogEntry
import io.reactivex.Single
import kotlin.reflect.KClass

/**
 * Implementation of ProductReturnItemLogEntryDao over the `product_return_item_events` table that
 * AppDatabase creates; eventName is the primary key.
 */
@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming")
class ProductReturnItemLogEntryDao_Impl(
    __db: RoomDatabase,
) : ProductReturnItemLogEntryDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfProductReturnItemLogEntry = object : EntityInsertAdapter<ProductReturnItemLogEntry>() {
        // OR REPLACE means a new entry whose eventName is already in the table overwrites that row
        // instead of failing, so inserting the same entry twice leaves one row.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `product_return_item_events` (`eventName`,`parentName`,`productEventType`,`eventTime`,`productId`,`quantity`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ProductReturnItemLogEntry) {
            statement.bindText(1, entity.eventName)
            statement.bindText(2, entity.parentName)
            // A null event type is stored as NULL; otherwise the enum's name.
            val _tmpProductEventType: ProductEventType? = entity.productEventType
            if (_tmpProductEventType == null) {
                statement.bindNull(3)
            } else {
                // Stores the constant's name, so renaming a ProductEventType constant leaves
                // existing rows unreadable by valueOf on load.
                statement.bindText(3, _tmpProductEventType.name)
            }
            statement.bindText(4, entity.eventTime)
            statement.bindText(5, entity.productId)
            // quantity is widened to a 64-bit integer for SQLite and narrowed back with toInt when
            // read.
            statement.bindLong(6, entity.quantity.toLong())
        }
    }

    private val __deleteAdapterOfProductReturnItemLogEntry = object : EntityDeleteOrUpdateAdapter<ProductReturnItemLogEntry>() {
        override fun createQuery(): String = "DELETE FROM `product_return_item_events` WHERE `eventName` = ?"

        override fun bind(statement: SQLiteStatement, entity: ProductReturnItemLogEntry) {
            statement.bindText(1, entity.eventName)
        }
    }

    override fun getItemLogEntries(): Single<List<ProductReturnItemLogEntry>> {
        val _sql: String = "SELECT * FROM product_return_item_events"
        // The flags mark this call as read-only and not in a transaction; an empty table yields an
        // empty list rather than an error.
        return RxRoom.createSingle(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Looks each column up by name once before the loop; getColumnIndexOrThrow fails
                // the Single if a column is missing from the result.
                val _columnIndexOfEventName: Int = getColumnIndexOrThrow(_stmt, "eventName")
                val _columnIndexOfParentName: Int = getColumnIndexOrThrow(_stmt, "parentName")
                val _columnIndexOfProductEventType: Int = getColumnIndexOrThrow(_stmt, "productEventType")
                val _columnIndexOfEventTime: Int = getColumnIndexOrThrow(_stmt, "eventTime")
                val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
                val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
                val _result: MutableList<ProductReturnItemLogEntry> = mutableListOf()
                while (_stmt.step()) {
                    val _tmpProductEventType: ProductEventType? = if (_stmt.isNull(_columnIndexOfProductEventType)) {
                        null
                    } else {
                        // valueOf throws IllegalArgumentException for text that isn't a constant
                        // name, which fails the whole read.
                        ProductEventType.valueOf(_stmt.getText(_columnIndexOfProductEventType))
                    }
                    _result.add(
                        ProductReturnItemLogEntry(
                            eventName = _stmt.getText(_columnIndexOfEventName),
                            parentName = _stmt.getText(_columnIndexOfParentName),
                            productEventType = _tmpProductEventType,
                            eventTime = _stmt.getText(_columnIndexOfEventTime),
                            productId = _stmt.getText(_columnIndexOfProductId),
                            quantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs writable and inside a transaction; the Single emits Unit once the row is written.
     */
    override fun insertItemLogEntry(itemLogEntry: ProductReturnItemLogEntry): Single<Unit> =
        RxRoom.createSingle(__db, false, true) { _connection ->
            __insertAdapterOfProductReturnItemLogEntry.insert(_connection, itemLogEntry)
        }

    /**
     * Emits the number of rows removed, which is 0 when no row has that eventName; the entry's
     * other fields are ignored.
     */
    override fun deleteItemLogEntry(itemLogEntry: ProductReturnItemLogEntry): Single<Int> =
        RxRoom.createSingle(__db, false, true) { _connection ->
            __deleteAdapterOfProductReturnItemLogEntry.handle(_connection, itemLogEntry)
        }

    /**
     * Deletes each entry by eventName in one transaction and emits the total number of rows
     * removed; an empty list emits 0.
     */
    override fun deleteItemLogEntries(itemLogEntries: List<ProductReturnItemLogEntry>): Single<Int> =
        RxRoom.createSingle(__db, false, true) { _connection ->
            __deleteAdapterOfProductReturnItemLogEntry.handleMultiple(_connection, itemLogEntries)
        }

    override fun clearItemLogEntries(): Single<Int> {
        val _sql: String = "DELETE FROM product_return_item_events"
        return RxRoom.createSingle(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
                // getTotalChangedRows reads the connection's change count from the DELETE just
                // stepped, which is how many rows were cleared.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    @Suppress("ktlint:standard:function-signature")
    companion object {
        /**
         * No type converters are needed, since the enum is stored by name and every other column
         * is text or an integer.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
