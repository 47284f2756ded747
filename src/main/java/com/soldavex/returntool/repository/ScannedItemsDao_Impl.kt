/*
 * Stores and reads ScannedItem records in the scannedItems SQLite table through Room, flattening
 * each item and its nested Product, SequenceItem and optional PSAItem into one row of 29 columns.
 * Writes go through two adapters built once in init: an INSERT OR REPLACE adapter for upserts and
 * a DELETE adapter keyed on productId and sequenceId. getScannedItems runs the reverse mapping,
 * rebuilding the nested objects column by column. Most methods return RxJava Singles whose
 * database work runs when subscribed. upsertScannedItems instead blocks the calling thread. Writes
 * run inside a transaction and the read runs read-only.
 */
package com.soldavex.returntool.repository

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.soldavex.returntool.models.PSAItem
import com.soldavex.returntool.models.Product
import com.soldavex.returntool.models.ScannedItem
import com.soldavex.returntool.models.SequenceItem
import com.soldavex.returntool.models.ShelvingStatus

import io.reactivex.Single

import kotlin.reflect.KClass

/**
 * Implements ScannedItemsDao on top of a RoomDatabase; every method borrows a connection from __db
 * through RxRoom or performBlocking rather than holding one, so instances keep no per-call state
 * besides the two prepared adapters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class ScannedItemsDao_Impl(
  __db: RoomDatabase,
) : ScannedItemsDao {
  /**
   * The database every call runs against; the adapters and raw queries below all receive their
   * connection from it.
   */
  private val __db: RoomDatabase

  /**
   * Shared by upsertScannedItem and upsertScannedItems, so both write exactly the same column
   * layout.
   */
  private val __insertAdapterOfScannedItem: EntityInsertAdapter<ScannedItem>

  /**
   * Used only by deleteScannedItem; it binds only the two key values and ignores every other field
   * of the item.
   */
  private val __deleteAdapterOfScannedItem: EntityDeleteOrUpdateAdapter<ScannedItem>
  /**
   * Both adapters are built once here and reused on every call; each adapter pairs a SQL string
   * with a bind function whose parameter indexes must match that string's placeholders.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfScannedItem = object : EntityInsertAdapter<ScannedItem>() {
      // The 29 placeholders are filled by index in bind below, so adding, removing or reordering a
      // column here requires the same change to bind and to the column lookups in getScannedItems;
      // OR REPLACE means a row that clashes with an existing one on a key or unique constraint
      // replaces it instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `scannedItems` (`sequenceId`,`quantity`,`shelvingStatus`,`shelveFocusedItem`,`productId`,`productObjectId`,`scanCode`,`name`,`imageUrl`,`scanCodeType`,`subDepartmentName`,`locationNumber`,`sequenceNumber`,`cumulativeDistance`,`description`,`failureReason`,`ikbFixtureId`,`lastUpdate`,`sequenceProductId`,`pyxisFixtureId`,`segmentDistance`,`success`,`aisle`,`area`,`psaLastUpdate`,`section`,`shelf`,`side`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Walks the item in column order: scalar fields at 1 to 4, Product at 5 to 11, SequenceItem
      // at 12 to 22, PSAItem at 23 to 29.
      protected override fun bind(statement: SQLiteStatement, entity: ScannedItem) {
        statement.bindLong(1, entity.sequenceId.toLong())
        statement.bindLong(2, entity.quantity.toLong())
        // The enum is stored as its constant name, e.g. SKIPPED becomes the text "SKIPPED", so
        // renaming a constant makes existing rows unreadable in getScannedItems.
        val _tmp: String = __ShelvingStatus_enumToString(entity.shelvingStatus)
        statement.bindText(3, _tmp)
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        val _tmp_1: Int = if (entity.shelveFocusedItem) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        // Product fields are all non-null Strings here, so columns 5 to 11 are always bound as
        // text and never as NULL.
        val _tmpProduct: Product = entity.product
        val _tmpId: String = _tmpProduct.productId
        statement.bindText(5, _tmpId)
        val _tmpObjectId: String = _tmpProduct.productObjectId
        statement.bindText(6, _tmpObjectId)
        val _tmpScanCode: String = _tmpProduct.scanCode
        statement.bindText(7, _tmpScanCode)
        val _tmpName: String = _tmpProduct.name
        statement.bindText(8, _tmpName)
        val _tmpImageUrl: String = _tmpProduct.imageUrl
        statement.bindText(9, _tmpImageUrl)
        val _tmpScanCodeType: String = _tmpProduct.scanCodeType
        statement.bindText(10, _tmpScanCodeType)
        val _tmpSubDepartmentName: String = _tmpProduct.subDepartmentName
        statement.bindText(11, _tmpSubDepartmentName)
        // locationNumber and sequenceNumber are required ints; every later SequenceItem field is
        // nullable and binds NULL when absent.
        val _tmpSequenceItem: SequenceItem = entity.sequenceItem
        statement.bindLong(12, _tmpSequenceItem.locationNumber.toLong())
        statement.bindLong(13, _tmpSequenceItem.sequenceNumber.toLong())
        val _tmpCumulativeDistance: Double? = _tmpSequenceItem.cumulativeDistance
        if (_tmpCumulativeDistance == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpCumulativeDistance)
        }
        val _tmpDescription: String? = _tmpSequenceItem.description
        if (_tmpDescription == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpDescription)
        }
        val _tmpFailureReason: String? = _tmpSequenceItem.failureReason
        if (_tmpFailureReason == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpFailureReason)
        }
        val _tmpIkbFixtureId: Int? = _tmpSequenceItem.ikbFixtureId
        if (_tmpIkbFixtureId == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpIkbFixtureId.toLong())
        }
        val _tmpLastUpdate: String? = _tmpSequenceItem.lastUpdate
        if (_tmpLastUpdate == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpLastUpdate)
        }
        val _tmpSequenceProductId: Int? = _tmpSequenceItem.sequenceProductId
        if (_tmpSequenceProductId == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpSequenceProductId.toLong())
        }
        val _tmpPyxisFixtureId: Int? = _tmpSequenceItem.pyxisFixtureId
        if (_tmpPyxisFixtureId == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpPyxisFixtureId.toLong())
        }
        val _tmpSegmentDistance: Double? = _tmpSequenceItem.segmentDistance
        if (_tmpSegmentDistance == null) {
          statement.bindNull(21)
        } else {
          statement.bindDouble(21, _tmpSegmentDistance)
        }
        // success has three states: null stays NULL, true becomes 1 and false becomes 0, so a
        // missing result stays distinguishable from a failed one.
        val _tmpSuccess: Boolean? = _tmpSequenceItem.success
        val _tmp_2: Int?
        if (_tmpSuccess == null) {
          _tmp_2 = null
        } else {
          _tmp_2 = if (_tmpSuccess) 1 else 0
        }
        if (_tmp_2 == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmp_2.toLong())
        }
        // The whole PSAItem is optional; when present, each of its own seven fields may still be
        // null individually.
        val _tmpPsa: PSAItem? = _tmpSequenceItem.psa
        if (_tmpPsa != null) {
          val _tmpAisle: Int? = _tmpPsa.aisle
          if (_tmpAisle == null) {
            statement.bindNull(23)
          } else {
            statement.bindLong(23, _tmpAisle.toLong())
          }
          val _tmpArea: String? = _tmpPsa.area
          if (_tmpArea == null) {
            statement.bindNull(24)
          } else {
            statement.bindText(24, _tmpArea)
          }
          val _tmpPsaLastUpdate: Int? = _tmpPsa.psaLastUpdate
          if (_tmpPsaLastUpdate == null) {
            statement.bindNull(25)
          } else {
            statement.bindLong(25, _tmpPsaLastUpdate.toLong())
          }
          val _tmpSection: Int? = _tmpPsa.section
          if (_tmpSection == null) {
            statement.bindNull(26)
          } else {
            statement.bindLong(26, _tmpSection.toLong())
          }
          val _tmpShelf: Int? = _tmpPsa.shelf
          if (_tmpShelf == null) {
            statement.bindNull(27)
          } else {
            statement.bindLong(27, _tmpShelf.toLong())
          }
          val _tmpSide: String? = _tmpPsa.side
          if (_tmpSide == null) {
            statement.bindNull(28)
          } else {
            statement.bindText(28, _tmpSide)
          }
          val _tmpType: Int? = _tmpPsa.type
          if (_tmpType == null) {
            statement.bindNull(29)
          } else {
            statement.bindLong(29, _tmpType.toLong())
          }
        } else {
          // A missing PSAItem binds NULL to all seven of its columns; getScannedItems reads an
          // all-NULL group back as a null psa, so a PSAItem whose fields are all null also comes
          // back as null.
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
        }
      }
    }
    this.__deleteAdapterOfScannedItem = object : EntityDeleteOrUpdateAdapter<ScannedItem>() {
      // A row is identified by the pair of productId and sequenceId; two items that share both
      // values are treated as the same row.
      protected override fun createQuery(): String = "DELETE FROM `scannedItems` WHERE `productId` = ? AND `sequenceId` = ?"

      // The placeholders are set by explicit index, so the order of the two bind calls does not
      // matter: index 1 is productId and index 2 is sequenceId, matching the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: ScannedItem) {
        statement.bindLong(2, entity.sequenceId.toLong())
        val _tmpProductId: String = entity.product.productId
        statement.bindText(1, _tmpProductId)
      }
    }
  }

  /**
   * Inserts or replaces one item in a write transaction and emits the row id that SQLite assigns
   * to the written row.
   */
  public override fun upsertScannedItem(scannedItem: ScannedItem): Single<Long> = RxRoom.createSingle(__db, false, true) { _connection ->
    __insertAdapterOfScannedItem.insertAndReturnId(_connection, scannedItem)
  }

  /**
   * Writes the whole list in one transaction on the calling thread and returns nothing; an empty
   * list writes no rows.
   */
  public override fun upsertScannedItems(scannedItems: List<ScannedItem>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfScannedItem.insert(_connection, scannedItems)
    }
  }

  /**
   * Emits the number of rows removed, which is 0 when no row matches the item's productId and
   * sequenceId.
   */
  public override fun deleteScannedItem(scannedItem: ScannedItem): Single<Int> = RxRoom.createSingle(__db, false, true) { _connection ->
    val _result: Int = __deleteAdapterOfScannedItem.handle(_connection, scannedItem)
    _result
  }

  /**
   * Reads every row without any ordering, so the list follows whatever order SQLite returns; an
   * empty table yields an empty list rather than an error.
   */
  public override fun getScannedItems(): Single<List<ScannedItem>> {
    val _sql: String = "SELECT * FROM scannedItems"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block below closes the statement even when a column lookup or an enum
      // conversion throws.
      try {
        // Each index is looked up by column name once before the loop, and a missing column throws
        // here instead of on the first row.
        val _columnIndexOfSequenceId: Int = getColumnIndexOrThrow(_stmt, "sequenceId")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfShelvingStatus: Int = getColumnIndexOrThrow(_stmt, "shelvingStatus")
        val _columnIndexOfShelveFocusedItem: Int = getColumnIndexOrThrow(_stmt, "shelveFocusedItem")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfProductObjectId: Int = getColumnIndexOrThrow(_stmt, "productObjectId")
        val _columnIndexOfScanCode: Int = getColumnIndexOrThrow(_stmt, "scanCode")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfScanCodeType: Int = getColumnIndexOrThrow(_stmt, "scanCodeType")
        val _columnIndexOfSubDepartmentName: Int = getColumnIndexOrThrow(_stmt, "subDepartmentName")
        val _columnIndexOfLocationNumber: Int = getColumnIndexOrThrow(_stmt, "locationNumber")
        val _columnIndexOfSequenceNumber: Int = getColumnIndexOrThrow(_stmt, "sequenceNumber")
        val _columnIndexOfCumulativeDistance: Int = getColumnIndexOrThrow(_stmt, "cumulativeDistance")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfFailureReason: Int = getColumnIndexOrThrow(_stmt, "failureReason")
        val _columnIndexOfIkbFixtureId: Int = getColumnIndexOrThrow(_stmt, "ikbFixtureId")
        val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "lastUpdate")
        val _columnIndexOfSequenceProductId: Int = getColumnIndexOrThrow(_stmt, "sequenceProductId")
        val _columnIndexOfPyxisFixtureId: Int = getColumnIndexOrThrow(_stmt, "pyxisFixtureId")
        val _columnIndexOfSegmentDistance: Int = getColumnIndexOrThrow(_stmt, "segmentDistance")
        val _columnIndexOfSuccess: Int = getColumnIndexOrThrow(_stmt, "success")
        val _columnIndexOfAisle: Int = getColumnIndexOrThrow(_stmt, "aisle")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfPsaLastUpdate: Int = getColumnIndexOrThrow(_stmt, "psaLastUpdate")
        val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
        val _columnIndexOfShelf: Int = getColumnIndexOrThrow(_stmt, "shelf")
        val _columnIndexOfSide: Int = getColumnIndexOrThrow(_stmt, "side")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        // One ScannedItem is appended per row, so the list size equals the table's row count at
        // the time of the query.
        val _result: MutableList<ScannedItem> = ArrayList<ScannedItem>()
        while (_stmt.step()) {
          val _item: ScannedItem
          val _tmpSequenceId: Long
          _tmpSequenceId = _stmt.getLong(_columnIndexOfSequenceId)
          val _tmpQuantity: Int
          // Values are stored as 64-bit longs and narrowed back to Int here, mirroring the toLong
          // widening in bind.
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpShelvingStatus: ShelvingStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfShelvingStatus)
          // Throws IllegalArgumentException for any text that is not one of the four known names,
          // which fails the whole Single.
          _tmpShelvingStatus = __ShelvingStatus_stringToEnum(_tmp)
          val _tmpShelveFocusedItem: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfShelveFocusedItem).toInt()
          // Any non-zero value reads as true, so a stored 1, or even 2, gives true and only 0
          // gives false.
          _tmpShelveFocusedItem = _tmp_1 != 0
          val _tmpProduct: Product
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          val _tmpProductObjectId: String
          _tmpProductObjectId = _stmt.getText(_columnIndexOfProductObjectId)
          val _tmpScanCode: String
          _tmpScanCode = _stmt.getText(_columnIndexOfScanCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpScanCodeType: String
          _tmpScanCodeType = _stmt.getText(_columnIndexOfScanCodeType)
          val _tmpSubDepartmentName: String
          _tmpSubDepartmentName = _stmt.getText(_columnIndexOfSubDepartmentName)
          // The Product constructor takes its arguments by position, so this order must match
          // Product's parameter order, not merely the column order.
          _tmpProduct = Product(_tmpProductId,_tmpProductObjectId,_tmpScanCode,_tmpName,_tmpImageUrl,_tmpScanCodeType,_tmpSubDepartmentName)
          val _tmpSequenceItem: SequenceItem
          val _tmpLocationNumber: Int
          _tmpLocationNumber = _stmt.getLong(_columnIndexOfLocationNumber).toInt()
          val _tmpSequenceNumber: Int
          _tmpSequenceNumber = _stmt.getLong(_columnIndexOfSequenceNumber).toInt()
          // Each nullable column is checked with isNull first, because getDouble, getText and
          // getLong alone cannot report a NULL.
          val _tmpCumulativeDistance: Double?
          if (_stmt.isNull(_columnIndexOfCumulativeDistance)) {
            _tmpCumulativeDistance = null
          } else {
            _tmpCumulativeDistance = _stmt.getDouble(_columnIndexOfCumulativeDistance)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpFailureReason: String?
          if (_stmt.isNull(_columnIndexOfFailureReason)) {
            _tmpFailureReason = null
          } else {
            _tmpFailureReason = _stmt.getText(_columnIndexOfFailureReason)
          }
          val _tmpIkbFixtureId: Int?
          if (_stmt.isNull(_columnIndexOfIkbFixtureId)) {
            _tmpIkbFixtureId = null
          } else {
            _tmpIkbFixtureId = _stmt.getLong(_columnIndexOfIkbFixtureId).toInt()
          }
          val _tmpLastUpdate: String?
          if (_stmt.isNull(_columnIndexOfLastUpdate)) {
            _tmpLastUpdate = null
          } else {
            _tmpLastUpdate = _stmt.getText(_columnIndexOfLastUpdate)
          }
          val _tmpSequenceProductId: Int?
          if (_stmt.isNull(_columnIndexOfSequenceProductId)) {
            _tmpSequenceProductId = null
          } else {
            _tmpSequenceProductId = _stmt.getLong(_columnIndexOfSequenceProductId).toInt()
          }
          val _tmpPyxisFixtureId: Int?
          if (_stmt.isNull(_columnIndexOfPyxisFixtureId)) {
            _tmpPyxisFixtureId = null
          } else {
            _tmpPyxisFixtureId = _stmt.getLong(_columnIndexOfPyxisFixtureId).toInt()
          }
          val _tmpSegmentDistance: Double?
          if (_stmt.isNull(_columnIndexOfSegmentDistance)) {
            _tmpSegmentDistance = null
          } else {
            _tmpSegmentDistance = _stmt.getDouble(_columnIndexOfSegmentDistance)
          }
          val _tmpSuccess: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfSuccess)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfSuccess).toInt()
          }
          // Reverses the three-state encoding: NULL gives null, 0 gives false and any other number
          // gives true.
          _tmpSuccess = _tmp_2?.let { it != 0 }
          val _tmpPsa: PSAItem?
          if (_stmt.isNull(_columnIndexOfAisle) && _stmt.isNull(_columnIndexOfArea) && _stmt.isNull(_columnIndexOfPsaLastUpdate) && _stmt.isNull(_columnIndexOfSection) && _stmt.isNull(_columnIndexOfShelf) && _stmt.isNull(_columnIndexOfSide) && _stmt.isNull(_columnIndexOfType)) {
            _tmpPsa = null
          } else {
            val _tmpAisle: Int?
            if (_stmt.isNull(_columnIndexOfAisle)) {
              _tmpAisle = null
            } else {
              _tmpAisle = _stmt.getLong(_columnIndexOfAisle).toInt()
            }
            val _tmpArea: String?
            if (_stmt.isNull(_columnIndexOfArea)) {
              _tmpArea = null
            } else {
              _tmpArea = _stmt.getText(_columnIndexOfArea)
            }
            val _tmpPsaLastUpdate: Int?
            if (_stmt.isNull(_columnIndexOfPsaLastUpdate)) {
              _tmpPsaLastUpdate = null
            } else {
              _tmpPsaLastUpdate = _stmt.getLong(_columnIndexOfPsaLastUpdate).toInt()
            }
            val _tmpSection: Int?
            if (_stmt.isNull(_columnIndexOfSection)) {
              _tmpSection = null
            } else {
              _tmpSection = _stmt.getLong(_columnIndexOfSection).toInt()
            }
            val _tmpShelf: Int?
            if (_stmt.isNull(_columnIndexOfShelf)) {
              _tmpShelf = null
            } else {
              _tmpShelf = _stmt.getLong(_columnIndexOfShelf).toInt()
            }
            val _tmpSide: String?
            if (_stmt.isNull(_columnIndexOfSide)) {
              _tmpSide = null
            } else {
              _tmpSide = _stmt.getText(_columnIndexOfSide)
            }
            val _tmpType: Int?
            if (_stmt.isNull(_columnIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
            }
            // PSAItem is built positionally in the same order its columns were bound: aisle, area,
            // psaLastUpdate, section, shelf, side, type.
            _tmpPsa = PSAItem(_tmpAisle,_tmpArea,_tmpPsaLastUpdate,_tmpSection,_tmpShelf,_tmpSide,_tmpType)
          }
          // The SequenceItem arguments follow the constructor's order, which places psa before
          // pyxisFixtureId and segmentDistance even though those columns come earlier in the
          // table.
          _tmpSequenceItem = SequenceItem(_tmpLocationNumber,_tmpSequenceNumber,_tmpCumulativeDistance,_tmpDescription,_tmpFailureReason,_tmpIkbFixtureId,_tmpLastUpdate,_tmpSequenceProductId,_tmpPsa,_tmpPyxisFixtureId,_tmpSegmentDistance,_tmpSuccess)
          // ScannedItem takes product first and sequenceId second, unlike the table, which stores
          // sequenceId in column 1.
          _item = ScannedItem(_tmpProduct,_tmpSequenceId,_tmpSequenceItem,_tmpQuantity,_tmpShelvingStatus,_tmpShelveFocusedItem)
          _result.add(_item)
        }
        // The list is the lambda's value and therefore what the Single emits.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row in one write transaction and emits how many rows were removed; an already
   * empty table emits 0.
   */
  public override fun clearScannedItems(): Single<Int> = RxRoom.createSingle(__db, false, true) { _connection ->
    val _result: Int
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM scannedItems")
    try {
      _stmt.step()
      // Reads the count of rows changed by the DELETE just stepped on this same connection, so it
      // must run before any other statement uses the connection.
      _result = getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
    _result
  }

  /**
   * Writes each constant as its own name; the when lists all four constants, so adding a constant
   * to ShelvingStatus stops this from compiling until a branch is added here and in the reverse
   * mapping.
   */
  private fun __ShelvingStatus_enumToString(_value: ShelvingStatus): String = when (_value) {
    ShelvingStatus.NONE -> "NONE"
    ShelvingStatus.SHELVED -> "SHELVED"
      ShelvingStatus.SKIPPED -> "SKIPPED"
      ShelvingStatus.NO_LOCATION -> "NO_LOCATION"
  }

  /**
   * Exact, case-sensitive inverse of the mapping above: "shelved" in lowercase does not match and
   * falls through to the exception.
   */
  private fun __ShelvingStatus_stringToEnum(_value: String): ShelvingStatus = when (_value) {
    "NONE" -> ShelvingStatus.NONE
    "SHELVED" -> ShelvingStatus.SHELVED
    "SKIPPED" -> ShelvingStatus.SKIPPED
    "NO_LOCATION" -> ShelvingStatus.NO_LOCATION
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list because every column here is mapped by the adapters and conversion
     * functions in this class itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
