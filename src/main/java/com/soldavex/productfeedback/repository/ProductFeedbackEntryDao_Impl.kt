/*
 * Implements the feedback-entry DAO over a RoomDatabase by mapping each ProductFeedbackEntry to
 * and from the fifteen columns of the product_feedback table. Writes go through one insert adapter
 * built in the constructor, and they run as a blocking call on the caller's thread. That adapter's
 * SQL text and its bind order must line up column for column. Reads are wrapped in an RxJava
 * Single, and the query runs when that Single is subscribed. Both paths share only the database
 * handle, and no rows are kept between calls.
 */
package com.soldavex.productfeedback.repository

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.soldavex.productfeedback.models.ProductFeedbackEntry

import io.reactivex.Single

import kotlin.reflect.KClass

/**
 * The database passed to the constructor is the only outside state, and each method gets its
 * connection from it per call.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class ProductFeedbackEntryDao_Impl(
  __db: RoomDatabase,
) : ProductFeedbackEntryDao {
  private val __db: RoomDatabase

  /**
   * Built once and reused for every insertAll call; it prepares the INSERT OR REPLACE statement
   * and calls bind once for each entity in the list.
   */
  private val __insertAdapterOfProductFeedbackEntry: EntityInsertAdapter<ProductFeedbackEntry>
  init {
    this.__db = __db
    this.__insertAdapterOfProductFeedbackEntry = object : EntityInsertAdapter<ProductFeedbackEntry>() {
      // OR REPLACE means a row that breaks a uniqueness constraint is deleted before the new row
      // is written, so re-inserting an entry with an existing key overwrites it instead of
      // failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `product_feedback` (`id`,`name`,`createdDate`,`productDescription`,`scanCode`,`rating`,`fiveStarRating`,`comment`,`type`,`source`,`invoiceNumber`,`invoiceDate`,`expirationDate`,`lotInformation`,`supplierInformation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes are 1-based and follow the column list above, from id at 1 to
      // supplierInformation at 15; nullable properties bind SQL NULL when null, while id,
      // productDescription and scanCode are bound directly.
      protected override fun bind(statement: SQLiteStatement, entity: ProductFeedbackEntry) {
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpCreatedDate: String? = entity.createdDate
        if (_tmpCreatedDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCreatedDate)
        }
        statement.bindText(4, entity.productDescription)
        statement.bindText(5, entity.scanCode)
        // Ratings are stored as SQLite integers, so the Int is widened to Long; for example, a
        // rating of 4 binds as 4L.
        val _tmpRating: Int? = entity.rating
        if (_tmpRating == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpRating.toLong())
        }
        val _tmpFiveStarRating: Int? = entity.fiveStarRating
        if (_tmpFiveStarRating == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpFiveStarRating.toLong())
        }
        val _tmpComment: String? = entity.comment
        if (_tmpComment == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpComment)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpType)
        }
        val _tmpSource: String? = entity.source
        if (_tmpSource == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSource)
        }
        val _tmpInvoiceNumber: String? = entity.invoiceNumber
        if (_tmpInvoiceNumber == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpInvoiceNumber)
        }
        val _tmpInvoiceDate: String? = entity.invoiceDate
        if (_tmpInvoiceDate == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpInvoiceDate)
        }
        val _tmpExpirationDate: String? = entity.expirationDate
        if (_tmpExpirationDate == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpExpirationDate)
        }
        val _tmpLotInformation: String? = entity.lotInformation
        if (_tmpLotInformation == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpLotInformation)
        }
        val _tmpSupplierInformation: String? = entity.supplierInformation
        if (_tmpSupplierInformation == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpSupplierInformation)
        }
      }
    }
  }

  /**
   * Runs the whole batch on a writable connection inside one transaction, so an exception partway
   * through rolls back the rows already inserted by this call; the call blocks until it finishes.
   */
  public override fun insertAll(productFeedbackHistory: List<ProductFeedbackEntry>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfProductFeedbackEntry.insert(_connection, productFeedbackHistory)
  }

  /**
   * Each subscription prepares the query afresh on a read-only connection without a transaction
   * and emits the whole table as one list; an empty table yields an empty list, not an error.
   */
  public override fun getProductFeedbackHistory(): Single<List<ProductFeedbackEntry>> {
    val _sql: String = "SELECT * FROM product_feedback"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before any row is read, because SELECT *
        // fixes no order here; a missing column throws at this point.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfProductDescription: Int = getColumnIndexOrThrow(_stmt, "productDescription")
        val _columnIndexOfScanCode: Int = getColumnIndexOrThrow(_stmt, "scanCode")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfFiveStarRating: Int = getColumnIndexOrThrow(_stmt, "fiveStarRating")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfInvoiceNumber: Int = getColumnIndexOrThrow(_stmt, "invoiceNumber")
        val _columnIndexOfInvoiceDate: Int = getColumnIndexOrThrow(_stmt, "invoiceDate")
        val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expirationDate")
        val _columnIndexOfLotInformation: Int = getColumnIndexOrThrow(_stmt, "lotInformation")
        val _columnIndexOfSupplierInformation: Int = getColumnIndexOrThrow(_stmt, "supplierInformation")
        val _result: MutableList<ProductFeedbackEntry> = mutableListOf()
        // step moves to the next row and returns false after the last one, so the loop builds one
        // entry per row in the order SQLite returns them.
        while (_stmt.step()) {
          val _item: ProductFeedbackEntry
          val _tmpId: String
          // id, productDescription and scanCode are read without a null check, matching the
          // non-null values they fill.
          _tmpId = _stmt.getText(_columnIndexOfId)
          // Each nullable column is checked with isNull first, so a SQL NULL becomes a Kotlin null
          // instead of being read as text.
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCreatedDate: String?
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmpCreatedDate = null
          } else {
            _tmpCreatedDate = _stmt.getText(_columnIndexOfCreatedDate)
          }
          val _tmpProductDescription: String
          _tmpProductDescription = _stmt.getText(_columnIndexOfProductDescription)
          val _tmpScanCode: String
          _tmpScanCode = _stmt.getText(_columnIndexOfScanCode)
          val _tmpRating: Int?
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null
          } else {
            // Integers come back as Long and are narrowed with toInt, which keeps the low 32 bits;
            // a stored 5 reads back as 5.
            _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
          }
          val _tmpFiveStarRating: Int?
          if (_stmt.isNull(_columnIndexOfFiveStarRating)) {
            _tmpFiveStarRating = null
          } else {
            _tmpFiveStarRating = _stmt.getLong(_columnIndexOfFiveStarRating).toInt()
          }
          val _tmpComment: String?
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpInvoiceNumber: String?
          if (_stmt.isNull(_columnIndexOfInvoiceNumber)) {
            _tmpInvoiceNumber = null
          } else {
            _tmpInvoiceNumber = _stmt.getText(_columnIndexOfInvoiceNumber)
          }
          val _tmpInvoiceDate: String?
          if (_stmt.isNull(_columnIndexOfInvoiceDate)) {
            _tmpInvoiceDate = null
          } else {
            _tmpInvoiceDate = _stmt.getText(_columnIndexOfInvoiceDate)
          }
          val _tmpExpirationDate: String?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getText(_columnIndexOfExpirationDate)
          }
          val _tmpLotInformation: String?
          if (_stmt.isNull(_columnIndexOfLotInformation)) {
            _tmpLotInformation = null
          } else {
            _tmpLotInformation = _stmt.getText(_columnIndexOfLotInformation)
          }
          val _tmpSupplierInformation: String?
          if (_stmt.isNull(_columnIndexOfSupplierInformation)) {
            _tmpSupplierInformation = null
          } else {
            _tmpSupplierInformation = _stmt.getText(_columnIndexOfSupplierInformation)
          }
          // Arguments are passed by position in the same order as the insert column list, so
          // adding or reordering a field means changing this call, bind and the INSERT text
          // together.
          _item = ProductFeedbackEntry(_tmpId,_tmpName,_tmpCreatedDate,_tmpProductDescription,_tmpScanCode,_tmpRating,_tmpFiveStarRating,_tmpComment,_tmpType,_tmpSource,_tmpInvoiceNumber,_tmpInvoiceDate,_tmpExpirationDate,_tmpLotInformation,_tmpSupplierInformation)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or row read
        // throws, before the error reaches the Single's subscriber.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every mapped field is a String or an Int stored
     * directly as text or integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
