/*
 * Stores and loads UserProfile rows through Room's SQLite driver API. upsert hands the entity to
 * an insert adapter that binds its 27 fields to one INSERT OR REPLACE statement. getUserProfile
 * selects every column, finds each column's index by name and rebuilds the entity from the first
 * row. deleteAll empties the table. Each method runs inside performBlocking on a connection
 * borrowed from the database, blocks the caller until it finishes, and closes its statement before
 * returning. Writes run in a transaction; the read does not.
 */
package com.soldavex.core.features.home.repository

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.soldavex.core.features.home.models.UserProfile
import kotlin.reflect.KClass

/**
 * These suppressions silence warnings about this file's underscore-prefixed names, such as __db
 * and _tmpId.
 */
@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "LocalVariableName",
    "REDUNDANT_PROJECTION",
)
/**
 * Implements UserProfileDao by binding and reading the user_profile columns directly.
 */
public class UserProfileDao_Impl(
  __db: RoomDatabase,
) : UserProfileDao {
  /**
   * The database whose connections all three methods borrow through performBlocking.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert, so the SQL text and binder are not recreated on
   * each call.
   */
  private val __insertAdapterOfUserProfile: EntityInsertAdapter<UserProfile>
  /**
   * Both fields are set here in the constructor, so the adapter exists before any DAO method can
   * be called.
   */
  init {
    this.__db = __db
    // Supplies the statement text and the per-field binding; EntityInsertAdapter prepares, binds
    // and steps the statement for each insert.
    this.__insertAdapterOfUserProfile = object : EntityInsertAdapter<UserProfile>() {
      // The 27 column names and 27 placeholders pair up by position with the bind indices below:
      // the n-th listed column takes bind index n. employeeId and payLocation go to sfEmployeeId
      // and sfPayLocation.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `user_profile` (`id`,`companyName`,`name`,`sfEmployeeId`,`onePassId`,`userLanguage`,`rfxPersonId`,`regionNumber`,`department`,`departmentNumber`,`fullPhotoUrl`,`blockedNotificationSources`,`partnerCelebrations`,`sfPayLocation`,`pnetBioRequired`,`onePassExpiration`,`slackUserId`,`slackConnected`,`alternateLocationNumber`,`aboutMe`,`email`,`wfmRoleIdList`,`jobCode`,`wfmHomeLocation`,`subDepartment`,`pnetDeviceType`,`lastLocalRefreshTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Booleans are stored as 0/1 integers; nullable text becomes SQL NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: UserProfile) {
        // SQLite bind indices start at 1; id is bound with no null branch because the entity
        // declares it non-null.
        statement.bindText(1, entity.id)
        // companyName is the second listed column, so its text or NULL goes to index 2. The same
        // null-or-text pattern repeats for every String? field up to index 26.
        val _tmpCompanyName: String? = entity.companyName
        if (_tmpCompanyName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCompanyName)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        // employeeId fills position 4, which createQuery names as the sfEmployeeId column.
        val _tmpEmployeeId: String? = entity.employeeId
        if (_tmpEmployeeId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEmployeeId)
        }
        val _tmpOnePassId: String? = entity.onePassId
        if (_tmpOnePassId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpOnePassId)
        }
        val _tmpUserLanguage: String? = entity.userLanguage
        if (_tmpUserLanguage == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUserLanguage)
        }
        val _tmpRfxPersonId: String? = entity.rfxPersonId
        if (_tmpRfxPersonId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpRfxPersonId)
        }
        val _tmpRegionNumber: String? = entity.regionNumber
        if (_tmpRegionNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpRegionNumber)
        }
        val _tmpDepartment: String? = entity.department
        if (_tmpDepartment == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDepartment)
        }
        val _tmpDepartmentNumber: String? = entity.departmentNumber
        if (_tmpDepartmentNumber == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDepartmentNumber)
        }
        val _tmpFullPhotoUrl: String? = entity.fullPhotoUrl
        if (_tmpFullPhotoUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpFullPhotoUrl)
        }
        val _tmpBlockedNotificationSources: String? = entity.blockedNotificationSources
        if (_tmpBlockedNotificationSources == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpBlockedNotificationSources)
        }
        // Example: partnerCelebrations true binds 1 at position 13; false binds 0.
        val _tmpPartnerCelebrations: Int = if (entity.partnerCelebrations) 1 else 0
        statement.bindLong(13, _tmpPartnerCelebrations.toLong())
        // payLocation fills position 14, the sfPayLocation column.
        val _tmpPayLocation: String? = entity.payLocation
        if (_tmpPayLocation == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpPayLocation)
        }
        // pnetBioRequired goes to position 15 as 1 or 0.
        val _tmpPnetBioRequired: Int = if (entity.pnetBioRequired) 1 else 0
        statement.bindLong(15, _tmpPnetBioRequired.toLong())
        val _tmpOnePassExpiration: String? = entity.onePassExpiration
        if (_tmpOnePassExpiration == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpOnePassExpiration)
        }
        val _tmpSlackUserId: String? = entity.slackUserId
        if (_tmpSlackUserId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpSlackUserId)
        }
        // slackConnected goes to position 18 as 1 or 0.
        val _tmpSlackConnected: Int = if (entity.slackConnected) 1 else 0
        statement.bindLong(18, _tmpSlackConnected.toLong())
        val _tmpAlternateLocationNumber: String? = entity.alternateLocationNumber
        if (_tmpAlternateLocationNumber == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpAlternateLocationNumber)
        }
        val _tmpAboutMe: String? = entity.aboutMe
        if (_tmpAboutMe == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpAboutMe)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpEmail)
        }
        val _tmpWfmRoleIdList: String? = entity.wfmRoleIdList
        if (_tmpWfmRoleIdList == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpWfmRoleIdList)
        }
        val _tmpJobCode: String? = entity.jobCode
        if (_tmpJobCode == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpJobCode)
        }
        val _tmpWfmHomeLocation: String? = entity.wfmHomeLocation
        if (_tmpWfmHomeLocation == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpWfmHomeLocation)
        }
        val _tmpSubDepartment: String? = entity.subDepartment
        if (_tmpSubDepartment == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpSubDepartment)
        }
        // pnetDeviceType at 26 is the last text column; only the timestamp at 27 follows.
        val _tmpPnetDeviceType: String? = entity.pnetDeviceType
        if (_tmpPnetDeviceType == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpPnetDeviceType)
        }
        // The timestamp is a non-null Long bound as-is; a profile left at its default stores 0
        // here.
        statement.bindLong(27, entity.lastLocalRefreshTimestamp)
      }
    }
  }

  /**
   * Read-write and transactional, so the insert either completes or leaves the table unchanged. A
   * row whose id already exists is deleted and replaced, so all its columns take the new values,
   * including nulls.
   */
  public override fun upsert(userProfile: UserProfile): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfUserProfile.insert(_connection, userProfile)
  }

  /**
   * Reads the first row, or null when the table is empty.
   */
  public override fun getUserProfile(): UserProfile? {
    // LIMIT 1 means at most one row is read, even if the table holds more.
    val _sql: String = "SELECT * FROM user_profile LIMIT 1"
    // Read-only and outside a transaction, so this borrows a reader connection and blocks the
    // caller until the row is built.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement on every path, including a missing column or a
      // failed read.
      try {
        // Indices are found once by name before stepping, so nothing depends on the order in which
        // SELECT * returns columns. A column absent from the table throws IllegalArgumentException
        // here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCompanyName: Int = getColumnIndexOrThrow(_stmt, "companyName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        // The employeeId property is read from the sfEmployeeId column.
        val _columnIndexOfSfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "sfEmployeeId")
        val _columnIndexOfOnePassId: Int = getColumnIndexOrThrow(_stmt, "onePassId")
        val _columnIndexOfUserLanguage: Int = getColumnIndexOrThrow(_stmt, "userLanguage")
        val _columnIndexOfRfxPersonId: Int = getColumnIndexOrThrow(_stmt, "rfxPersonId")
        val _columnIndexOfRegionNumber: Int = getColumnIndexOrThrow(_stmt, "regionNumber")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfDepartmentNumber: Int = getColumnIndexOrThrow(_stmt, "departmentNumber")
        val _columnIndexOfFullPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "fullPhotoUrl")
        val _columnIndexOfBlockedNotificationSources: Int = getColumnIndexOrThrow(_stmt, "blockedNotificationSources")
        val _columnIndexOfPartnerCelebrations: Int = getColumnIndexOrThrow(_stmt, "partnerCelebrations")
        // payLocation is read from the sfPayLocation column.
        val _columnIndexOfSfPayLocation: Int = getColumnIndexOrThrow(_stmt, "sfPayLocation")
        val _columnIndexOfPnetBioRequired: Int = getColumnIndexOrThrow(_stmt, "pnetBioRequired")
        val _columnIndexOfOnePassExpiration: Int = getColumnIndexOrThrow(_stmt, "onePassExpiration")
        val _columnIndexOfSlackUserId: Int = getColumnIndexOrThrow(_stmt, "slackUserId")
        val _columnIndexOfSlackConnected: Int = getColumnIndexOrThrow(_stmt, "slackConnected")
        val _columnIndexOfAlternateLocationNumber: Int = getColumnIndexOrThrow(_stmt, "alternateLocationNumber")
        val _columnIndexOfAboutMe: Int = getColumnIndexOrThrow(_stmt, "aboutMe")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfWfmRoleIdList: Int = getColumnIndexOrThrow(_stmt, "wfmRoleIdList")
        val _columnIndexOfJobCode: Int = getColumnIndexOrThrow(_stmt, "jobCode")
        val _columnIndexOfWfmHomeLocation: Int = getColumnIndexOrThrow(_stmt, "wfmHomeLocation")
        val _columnIndexOfSubDepartment: Int = getColumnIndexOrThrow(_stmt, "subDepartment")
        val _columnIndexOfPnetDeviceType: Int = getColumnIndexOrThrow(_stmt, "pnetDeviceType")
        // This is the last lookup; all 27 indices are now ready for the single row read below.
        val _columnIndexOfLastLocalRefreshTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastLocalRefreshTimestamp")
        // Assigned exactly once below: built from the first row when step() finds one, otherwise
        // null.
        val _result: UserProfile?
        if (_stmt.step()) {
          val _tmpId: String
          // id is read with no isNull check because upsert always binds a non-null id.
          _tmpId = _stmt.getText(_columnIndexOfId)
          // Each nullable text column is checked with isNull first, so SQL NULL becomes Kotlin
          // null rather than going through getText.
          val _tmpCompanyName: String?
          if (_stmt.isNull(_columnIndexOfCompanyName)) {
            _tmpCompanyName = null
          } else {
            _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpEmployeeId: String?
          if (_stmt.isNull(_columnIndexOfSfEmployeeId)) {
            _tmpEmployeeId = null
          } else {
            _tmpEmployeeId = _stmt.getText(_columnIndexOfSfEmployeeId)
          }
          val _tmpOnePassId: String?
          if (_stmt.isNull(_columnIndexOfOnePassId)) {
            _tmpOnePassId = null
          } else {
            _tmpOnePassId = _stmt.getText(_columnIndexOfOnePassId)
          }
          val _tmpUserLanguage: String?
          if (_stmt.isNull(_columnIndexOfUserLanguage)) {
            _tmpUserLanguage = null
          } else {
            _tmpUserLanguage = _stmt.getText(_columnIndexOfUserLanguage)
          }
          val _tmpRfxPersonId: String?
          if (_stmt.isNull(_columnIndexOfRfxPersonId)) {
            _tmpRfxPersonId = null
          } else {
            _tmpRfxPersonId = _stmt.getText(_columnIndexOfRfxPersonId)
          }
          val _tmpRegionNumber: String?
          if (_stmt.isNull(_columnIndexOfRegionNumber)) {
            _tmpRegionNumber = null
          } else {
            _tmpRegionNumber = _stmt.getText(_columnIndexOfRegionNumber)
          }
          val _tmpDepartment: String?
          if (_stmt.isNull(_columnIndexOfDepartment)) {
            _tmpDepartment = null
          } else {
            _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          }
          val _tmpDepartmentNumber: String?
          if (_stmt.isNull(_columnIndexOfDepartmentNumber)) {
            _tmpDepartmentNumber = null
          } else {
            _tmpDepartmentNumber = _stmt.getText(_columnIndexOfDepartmentNumber)
          }
          val _tmpFullPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfFullPhotoUrl)) {
            _tmpFullPhotoUrl = null
          } else {
            _tmpFullPhotoUrl = _stmt.getText(_columnIndexOfFullPhotoUrl)
          }
          val _tmpBlockedNotificationSources: String?
          if (_stmt.isNull(_columnIndexOfBlockedNotificationSources)) {
            _tmpBlockedNotificationSources = null
          } else {
            _tmpBlockedNotificationSources = _stmt.getText(_columnIndexOfBlockedNotificationSources)
          }
          val _tmpPartnerCelebrations: Boolean
          val _tmp_partnerCelebrations: Int
          // Booleans come back from the 0/1 integers upsert stored. Any nonzero value reads as
          // true, so 1 gives true and 0 gives false.
          _tmp_partnerCelebrations = _stmt.getLong(_columnIndexOfPartnerCelebrations).toInt()
          _tmpPartnerCelebrations = _tmp_partnerCelebrations != 0
          val _tmpPayLocation: String?
          if (_stmt.isNull(_columnIndexOfSfPayLocation)) {
            _tmpPayLocation = null
          } else {
            _tmpPayLocation = _stmt.getText(_columnIndexOfSfPayLocation)
          }
          val _tmpPnetBioRequired: Boolean
          val _tmp_pnetBioRequired: Int
          _tmp_pnetBioRequired = _stmt.getLong(_columnIndexOfPnetBioRequired).toInt()
          _tmpPnetBioRequired = _tmp_pnetBioRequired != 0
          val _tmpOnePassExpiration: String?
          if (_stmt.isNull(_columnIndexOfOnePassExpiration)) {
            _tmpOnePassExpiration = null
          } else {
            _tmpOnePassExpiration = _stmt.getText(_columnIndexOfOnePassExpiration)
          }
          val _tmpSlackUserId: String?
          if (_stmt.isNull(_columnIndexOfSlackUserId)) {
            _tmpSlackUserId = null
          } else {
            _tmpSlackUserId = _stmt.getText(_columnIndexOfSlackUserId)
          }
          val _tmpSlackConnected: Boolean
          val _tmp_slackConnected: Int
          // slackConnected is decoded the same way, nonzero meaning true.
          _tmp_slackConnected = _stmt.getLong(_columnIndexOfSlackConnected).toInt()
          _tmpSlackConnected = _tmp_slackConnected != 0
          val _tmpAlternateLocationNumber: String?
          if (_stmt.isNull(_columnIndexOfAlternateLocationNumber)) {
            _tmpAlternateLocationNumber = null
          } else {
            _tmpAlternateLocationNumber = _stmt.getText(_columnIndexOfAlternateLocationNumber)
          }
          val _tmpAboutMe: String?
          if (_stmt.isNull(_columnIndexOfAboutMe)) {
            _tmpAboutMe = null
          } else {
            _tmpAboutMe = _stmt.getText(_columnIndexOfAboutMe)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpWfmRoleIdList: String?
          if (_stmt.isNull(_columnIndexOfWfmRoleIdList)) {
            _tmpWfmRoleIdList = null
          } else {
            _tmpWfmRoleIdList = _stmt.getText(_columnIndexOfWfmRoleIdList)
          }
          val _tmpJobCode: String?
          if (_stmt.isNull(_columnIndexOfJobCode)) {
            _tmpJobCode = null
          } else {
            _tmpJobCode = _stmt.getText(_columnIndexOfJobCode)
          }
          val _tmpWfmHomeLocation: String?
          if (_stmt.isNull(_columnIndexOfWfmHomeLocation)) {
            _tmpWfmHomeLocation = null
          } else {
            _tmpWfmHomeLocation = _stmt.getText(_columnIndexOfWfmHomeLocation)
          }
          val _tmpSubDepartment: String?
          if (_stmt.isNull(_columnIndexOfSubDepartment)) {
            _tmpSubDepartment = null
          } else {
            _tmpSubDepartment = _stmt.getText(_columnIndexOfSubDepartment)
          }
          val _tmpPnetDeviceType: String?
          if (_stmt.isNull(_columnIndexOfPnetDeviceType)) {
            _tmpPnetDeviceType = null
          } else {
            _tmpPnetDeviceType = _stmt.getText(_columnIndexOfPnetDeviceType)
          }
          val _tmpLastLocalRefreshTimestamp: Long
          // Read as a plain Long with no null check, since upsert always binds it.
          _tmpLastLocalRefreshTimestamp = _stmt.getLong(_columnIndexOfLastLocalRefreshTimestamp)
          // Argument order must match the UserProfile constructor's parameter order.
          _result =
              UserProfile(_tmpId,_tmpCompanyName,_tmpName,_tmpEmployeeId,_tmpOnePassId,_tmpUserLanguage,_tmpRfxPersonId,_tmpRegionNumber,_tmpDepartment,_tmpDepartmentNumber,_tmpFullPhotoUrl,_tmpBlockedNotificationSources,_tmpPartnerCelebrations,_tmpPayLocation,_tmpPnetBioRequired,_tmpOnePassExpiration,_tmpSlackUserId,_tmpSlackConnected,_tmpAlternateLocationNumber,_tmpAboutMe,_tmpEmail,_tmpWfmRoleIdList,_tmpJobCode,_tmpWfmHomeLocation,_tmpSubDepartment,_tmpPnetDeviceType,_tmpLastLocalRefreshTimestamp)
        } else {
          // An empty table lands here, and the caller receives null.
          _result = null
        }
        // This value is the lambda's result and so the return value of performBlocking.
        _result
      } finally {
        // Closing here frees the prepared statement before the connection goes back to the
        // database.
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a transactional write like upsert; an already empty table is left as it is, without
   * error.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM user_profile"
    // use closes the statement after the single step that executes the DELETE.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * No type converters are needed because every column maps to text, a 0/1 integer or a Long, all
   * handled inline above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
