/*
 * Implements LocationsDao on a RoomDatabase by mapping each Location field to a column of the
 * heb_locations table. A single insert adapter, built once in init, holds the INSERT OR REPLACE
 * statement and binds a Location's twelve fields to its twelve placeholders. upsertAll hands the
 * whole list to that adapter inside a blocking write transaction. getHebStoreLocations runs a
 * read-only blocking query, looks up every column index by name, then walks the rows and rebuilds
 * one Location per row. Both paths block the calling thread until the database work finishes.
 */
package com.soldavex.core.features.storeLocations.repository

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.soldavex.core.features.storeLocations.models.Location
import kotlin.reflect.KClass

@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "LocalVariableName",
    "REDUNDANT_PROJECTION",
)
/**
 * Every call on this instance runs against the database passed in here, which is kept in __db and
 * shared by both methods.
 */
public class LocationsDao_Impl(
  __db: RoomDatabase,
) : LocationsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLocation: EntityInsertAdapter<Location>
  init {
    this.__db = __db
    // Built once and reused for every upsertAll call, so the SQL text and the binding order live
    // in one place.
    this.__insertAdapterOfLocation = object : EntityInsertAdapter<Location>() {
      // The column order fixes the placeholder positions: payLocationId is ?1 and longitude is
      // ?12, and bind must use the same numbers. With OR REPLACE, SQLite deletes an existing row
      // that collides on a primary or unique key and then inserts the new one, so upserting the
      // same locations again overwrites them instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `heb_locations` (`payLocationId`,`departmentQualifier`,`payLocationDescription`,`customStoreName`,`locationAbbreviation`,`street`,`city`,`state`,`zipCode`,`phoneNumber`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // The first three fields are non-nullable and go straight to bindText. Each nullable field
      // is checked and bound as SQL NULL when absent, so every placeholder gets a value on each
      // call.
      protected override fun bind(statement: SQLiteStatement, entity: Location) {
        statement.bindText(1, entity.payLocationId)
        statement.bindText(2, entity.departmentQualifier)
        statement.bindText(3, entity.payLocationDescription)
        val _tmpCustomStoreName: String? = entity.customStoreName
        if (_tmpCustomStoreName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCustomStoreName)
        }
        val _tmpLocationAbbreviation: String? = entity.locationAbbreviation
        if (_tmpLocationAbbreviation == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLocationAbbreviation)
        }
        val _tmpStreet: String? = entity.street
        if (_tmpStreet == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStreet)
        }
        val _tmpCity: String? = entity.city
        if (_tmpCity == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCity)
        }
        val _tmpState: String? = entity.state
        if (_tmpState == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpState)
        }
        val _tmpZipCode: String? = entity.zipCode
        if (_tmpZipCode == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpZipCode)
        }
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPhoneNumber)
        }
        // Coordinates are bound with bindDouble, so they are stored as REAL, and a missing
        // coordinate is stored as NULL rather than 0.0.
        val _tmpLatitude: Double? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpLatitude)
        }
        val _tmpLongitude: Double? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpLongitude)
        }
      }
    }
  }

  /**
   * The flags false and true give a writable connection inside a transaction, so a failure on any
   * row rolls back the whole batch. An empty list runs the transaction with no inserts.
   */
  public override fun upsertAll(hebLocations: List<Location>): Unit = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfLocation.insert(_connection, hebLocations)
  }

  /**
   * The flags true and false give a read-only connection with no transaction. The method builds a
   * fresh list, and an empty table gives an empty list.
   */
  public override fun getHebStoreLocations(): List<Location> {
    val _sql: String = "SELECT * FROM heb_locations"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are resolved by name once, before stepping, so SELECT * works whatever the
        // table's column order is. A missing column throws here, before any row is read.
        val _columnIndexOfPayLocationId: Int = getColumnIndexOrThrow(_stmt, "payLocationId")
        val _columnIndexOfDepartmentQualifier: Int = getColumnIndexOrThrow(_stmt,
            "departmentQualifier")
        val _columnIndexOfPayLocationDescription: Int = getColumnIndexOrThrow(_stmt,
            "payLocationDescription")
        val _columnIndexOfCustomStoreName: Int = getColumnIndexOrThrow(_stmt, "customStoreName")
        val _columnIndexOfLocationAbbreviation: Int = getColumnIndexOrThrow(_stmt,
            "locationAbbreviation")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zipCode")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _result: MutableList<Location> = mutableListOf()
        // step returns false after the last row, which ends the loop.
        while (_stmt.step()) {
          val _item: Location
          // The three leading text columns fill non-nullable String values, so they are read
          // without a null check.
          val _tmpPayLocationId: String
          _tmpPayLocationId = _stmt.getText(_columnIndexOfPayLocationId)
          val _tmpDepartmentQualifier: String
          _tmpDepartmentQualifier = _stmt.getText(_columnIndexOfDepartmentQualifier)
          val _tmpPayLocationDescription: String
          _tmpPayLocationDescription = _stmt.getText(_columnIndexOfPayLocationDescription)
          val _tmpCustomStoreName: String?
          if (_stmt.isNull(_columnIndexOfCustomStoreName)) {
            _tmpCustomStoreName = null
          } else {
            _tmpCustomStoreName = _stmt.getText(_columnIndexOfCustomStoreName)
          }
          val _tmpLocationAbbreviation: String?
          if (_stmt.isNull(_columnIndexOfLocationAbbreviation)) {
            _tmpLocationAbbreviation = null
          } else {
            _tmpLocationAbbreviation = _stmt.getText(_columnIndexOfLocationAbbreviation)
          }
          val _tmpStreet: String?
          if (_stmt.isNull(_columnIndexOfStreet)) {
            _tmpStreet = null
          } else {
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpZipCode: String?
          if (_stmt.isNull(_columnIndexOfZipCode)) {
            _tmpZipCode = null
          } else {
            _tmpZipCode = _stmt.getText(_columnIndexOfZipCode)
          }
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          }
          // Without the isNull check, a NULL latitude would read as 0.0. The check keeps it null,
          // so an absent coordinate stays distinguishable from a real one.
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          // The arguments are positional. Reordering the constructor's parameters would silently
          // swap values of the same type.
          _item =
              Location(_tmpPayLocationId,_tmpDepartmentQualifier,_tmpPayLocationDescription,_tmpCustomStoreName,_tmpLocationAbbreviation,_tmpStreet,_tmpCity,_tmpState,_tmpZipCode,_tmpPhoneNumber,_tmpLatitude,_tmpLongitude)
          _result.add(_item)
        }
        _result
      } finally {
        // Runs in finally, so the statement is released even when a column lookup or a row read
        // throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column maps to a plain String or Double, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
