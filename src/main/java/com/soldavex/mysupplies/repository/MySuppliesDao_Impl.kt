/*
 * Implements the DAO on a RoomDatabase. Writes bind each item's eight fields to an INSERT OR
 * REPLACE statement, turning attributes into a string through the type converter. Reads map each
 * row back into a MySuppliesItem and turn that string back into Attributes. One converter instance
 * serves both directions, so stored attribute strings must round-trip through it.
 */
package com.soldavex.mysupplies.repository

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.soldavex.mysupplies.models.Attributes
import com.soldavex.mysupplies.models.MySuppliesItem
import com.soldavex.mysupplies.models.MySuppliesRoomTypeConverters
import io.reactivex.Single
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MySuppliesDao_Impl(
  private val __db: RoomDatabase,
) : MySuppliesDao {
  private val mySuppliesRoomTypeConverters: MySuppliesRoomTypeConverters = MySuppliesRoomTypeConverters()

  private val insertAdapterOfMySuppliesItem: EntityInsertAdapter<MySuppliesItem>
  init {
    // The adapter is built once in init and reused for every insertAll call. Its column list
    // follows the same order as bind indexes 1 to 8.
    this.insertAdapterOfMySuppliesItem = object : EntityInsertAdapter<MySuppliesItem>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `my_supplies_list` (`id`,`itemCode`,`attributes`,`name`,`packSize`,`department`,`averageCost`,`size`) VALUES (?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based. Index 3 carries the converted attributes string, and the other
      // seven are the item's text fields as they are.
      protected override fun bind(statement: SQLiteStatement, entity: MySuppliesItem) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.itemCode)
        val _tmpAttributes: String = mySuppliesRoomTypeConverters.getStringFromAttributes(entity.attributes)
        statement.bindText(3, _tmpAttributes)
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.packSize)
        statement.bindText(6, entity.department)
        statement.bindText(7, entity.averageCost)
        statement.bindText(8, entity.size)
      }
    }
  }

  /**
   * performBlocking runs with read-only false and in-transaction true, so the whole list is
   * written in one transaction. An empty list writes nothing.
   */
  public override fun insertAll(productFeedbackHistory: List<MySuppliesItem>): Unit = performBlocking(__db, false, true) { _connection ->
    this@MySuppliesDao_Impl.insertAdapterOfMySuppliesItem.insert(_connection, productFeedbackHistory)
  }

  public override fun getMySuppliesList(): Single<List<MySuppliesItem>> {
    val _sql: String = "SELECT * FROM my_supplies_list"
    // createSingle runs read-only and outside a transaction. The query executes when the Single is
    // subscribed, not when this method is called.
    return createSingle(__db, true, false) { _connection ->
      val _statement: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once before iterating, so the column order of
        // SELECT * does not matter. A missing column throws instead of returning rows.
        val _stmtAttributes: Int = getColumnIndexOrThrow(_statement, "attributes")
        val _stmtName: Int = getColumnIndexOrThrow(_statement, "name")
        val _stmtPackSize: Int = getColumnIndexOrThrow(_statement, "packSize")
        val _stmtDepartment: Int = getColumnIndexOrThrow(_statement, "department")
        val _stmtAverageCost: Int = getColumnIndexOrThrow(_statement, "averageCost")
        val _stmtSize: Int = getColumnIndexOrThrow(_statement, "size")
        val _stmtId: Int = getColumnIndexOrThrow(_statement, "id")
        val _stmtItemCode: Int = getColumnIndexOrThrow(_statement, "itemCode")
        val _result: MutableList<MySuppliesItem> = mutableListOf()
        // Each step advances one row. An empty table yields an empty list rather than an error.
        while (_statement.step()) {
          val _item: MySuppliesItem
          val _tmpId: String
          _tmpId = _statement.getText(_stmtId)
          val _tmpItemCode: String
          _tmpItemCode = _statement.getText(_stmtItemCode)
          val _tmpAttributesList: Attributes
          val _tmp: String
          _tmp = _statement.getText(_stmtAttributes)
          // The stored text is turned back into Attributes by the same converter that produced it
          // on insert.
          _tmpAttributesList = mySuppliesRoomTypeConverters.getAttributesFromString(_tmp)
          val _tmpName: String
          _tmpName = _statement.getText(_stmtName)
          val _tmpPackSize: String
          _tmpPackSize = _statement.getText(_stmtPackSize)
          val _tmpDepartment: String
          _tmpDepartment = _statement.getText(_stmtDepartment)
          val _tmpAverageCost: String
          _tmpAverageCost = _statement.getText(_stmtAverageCost)
          val _tmpSize: String
          _tmpSize = _statement.getText(_stmtSize)
          // Arguments follow the same order as the insert's column list: id, itemCode, attributes,
          // name, packSize, department, averageCost, size.
          _item = MySuppliesItem(_tmpId,_tmpItemCode,_tmpAttributesList,_tmpName,_tmpPackSize,_tmpDepartment,_tmpAverageCost,_tmpSize)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or
        // conversion throws.
        _statement.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no converters that must be supplied from outside, since the one used here is created
     * internally.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
