/*
 * Implements EslStoresDao on Room's connection API. Each method runs one SQL statement through
 * performBlocking, which blocks the caller until the database work finishes. Writes run in a
 * transaction, and reads run read-only without one. The insert adapter is built once in init and
 * reused, and it maps each EslStore to the two statement parameters in column order.
 */
package com.soldavex.myproducts.repository

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.soldavex.myproducts.models.esl.EslStore
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class EslStoresDao_Impl(
  __db: RoomDatabase,
) : EslStoresDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEslStore: EntityInsertAdapter<EslStore>
  init {
    this.__db = __db
    this.__insertAdapterOfEslStore = object : EntityInsertAdapter<EslStore>() {
      // A conflicting row throws. Because insert runs inside a transaction, rows already written
      // by the same call are rolled back with it.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `esl_stores` (`locationNumber`,`locationDescription`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EslStore) {
        // Parameter indices are 1-based and follow the column list. The Int number widens to a
        // long, and a null description is stored as SQL NULL.
        statement.bindLong(1, entity.locationNumber.toLong())
        val _tmpLocationDescription: String? = entity.locationDescription
        if (_tmpLocationDescription == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLocationDescription)
        }
      }
    }
  }

  public override fun insert(eslStores: List<EslStore>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfEslStore.insert(_connection, eslStores)
  }

  public override fun getEslEnabledStoreLocations(): List<EslStore> {
    val _sql: String = "SELECT * FROM esl_stores"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the column order of SELECT * does not matter; a
        // missing column throws instead of reading the wrong field.
        val _columnIndexOfLocationNumber: Int = getColumnIndexOrThrow(_stmt, "locationNumber")
        val _columnIndexOfLocationDescription: Int = getColumnIndexOrThrow(_stmt, "locationDescription")
        val _result: MutableList<EslStore> = mutableListOf()
        while (_stmt.step()) {
          val _item: EslStore
          val _tmpLocationNumber: Int
          _tmpLocationNumber = _stmt.getLong(_columnIndexOfLocationNumber).toInt()
          val _tmpLocationDescription: String?
          if (_stmt.isNull(_columnIndexOfLocationDescription)) {
            _tmpLocationDescription = null
          } else {
            _tmpLocationDescription = _stmt.getText(_columnIndexOfLocationDescription)
          }
          _item = EslStore(_tmpLocationNumber,_tmpLocationDescription)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM esl_stores"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
