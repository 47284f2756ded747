/*
 * Stores and loads user notifications and failed notification actions through a Room database. Two
 * insert adapters, built once in init, own the INSERT OR REPLACE statements. They flatten each
 * entity's nested record and creator name into table columns in a fixed order. Writes run on a
 * writable connection inside a transaction, and reads run on a read-only one. Each read prepares
 * SELECT *, finds columns by name and rebuilds the nested objects row by row. The database passed
 * to the constructor is the only shared state, and each method blocks the calling thread until its
 * work ends.
 */
package com.soldavex.core.app.pushnotifications.repository

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.soldavex.core.app.pushnotifications.models.CreatedBy
import com.soldavex.core.app.pushnotifications.models.FailedNotification
import com.soldavex.core.app.pushnotifications.models.NotificationRecord
import com.soldavex.core.app.pushnotifications.models.UserNotification

import kotlin.reflect.KClass

@Suppress("ERROR_COMPILE_TIME_VALUE", "UNCHECKED_CAST", "LocalVariableName")
public class NotificationsDao_Impl(
  __db: RoomDatabase,
) : NotificationsDao {
  /**
   * Source of every connection; it is set once in init and never reassigned.
   */
  private val __db: RoomDatabase

  /**
   * Owns the notifications INSERT; its column list must stay in step with bind indices 1 to 15
   * below.
   */
  private val __insertAdapterOfUserNotification: EntityInsertAdapter<UserNotification>

  /**
   * Writes failed actions into eight columns. No id is bound, so a row is replaced only when it
   * clashes with an existing row on a unique key of notificationFailedActions.
   */
  private val __insertAdapterOfFailedNotification: EntityInsertAdapter<FailedNotification>
  init {
    this.__db = __db
    this.__insertAdapterOfUserNotification = object : EntityInsertAdapter<UserNotification>() {
      // nullif turns a bound id of 0 into NULL, so 0 is never written as a literal key. For
      // example, id 0 sends NULL, while id 7 writes 7 and replaces any row already keyed 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `notifications` (`id`,`actionExecuted`,`cancelled`,`connectedAppName`,`dismissed`,`createdDate`,`opened`,`name`,`navigateTo`,`source`,`title`,`notificationText`,`imageUrl`,`actionList`,`createdByName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indices follow the column list in createQuery. Reordering only one of the two would put
      // values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: UserNotification) {
        // id is always bound as a number and never as NULL; the SQL's nullif alone decides whether
        // 0 becomes NULL.
        statement.bindLong(1, entity.id.toLong())
        val _tmpActionExecuted: String? = entity.actionExecuted
        // Nullable fields bind SQL NULL explicitly, while required strings are bound directly.
        if (_tmpActionExecuted == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpActionExecuted)
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        val _tmp: Int = if (entity.cancelled) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmpConnectedAppName: String? = entity.connectedAppName
        if (_tmpConnectedAppName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpConnectedAppName)
        }
        val _tmp_1: Int = if (entity.dismissed) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        // createdDate is stored as the text it holds; no date parsing happens here.
        statement.bindText(6, entity.createdDate)
        val _tmp_2: Int = if (entity.opened) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        // The nested record is flattened: its fields fill columns 8 to 15, and createdBy is
        // reduced to its name in column 15.
        val _tmpNotificationRecord: NotificationRecord = entity.notificationRecord
        statement.bindText(8, _tmpNotificationRecord.name)
        val _tmpNavigateTo: String? = _tmpNotificationRecord.navigateTo
        if (_tmpNavigateTo == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNavigateTo)
        }
        statement.bindText(10, _tmpNotificationRecord.source)
        statement.bindText(11, _tmpNotificationRecord.title)
        statement.bindText(12, _tmpNotificationRecord.notificationText)
        val _tmpImageUrl: String? = _tmpNotificationRecord.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpImageUrl)
        }
        val _tmpActionList: String? = _tmpNotificationRecord.actionList
        if (_tmpActionList == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpActionList)
        }
        statement.bindText(15, _tmpNotificationRecord.createdBy.createdByName)
      }
    }
    this.__insertAdapterOfFailedNotification = object : EntityInsertAdapter<FailedNotification>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `notificationFailedActions` (`name`,`navigateTo`,`source`,`title`,`notificationText`,`imageUrl`,`actionList`,`createdByName`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FailedNotification) {
        // Same flattening as the notifications adapter, starting at index 1 because this table has
        // no notification-level columns.
        val _tmpFailedRecord: NotificationRecord = entity.failedRecord
        statement.bindText(1, _tmpFailedRecord.name)
        val _tmpNavigateTo: String? = _tmpFailedRecord.navigateTo
        if (_tmpNavigateTo == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpNavigateTo)
        }
        statement.bindText(3, _tmpFailedRecord.source)
        statement.bindText(4, _tmpFailedRecord.title)
        statement.bindText(5, _tmpFailedRecord.notificationText)
        val _tmpImageUrl: String? = _tmpFailedRecord.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpImageUrl)
        }
        val _tmpActionList: String? = _tmpFailedRecord.actionList
        if (_tmpActionList == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpActionList)
        }
        statement.bindText(8, _tmpFailedRecord.createdBy.createdByName)
      }
    }
  }

  /**
   * Every insert in the list runs in one writable transaction, so a failure on any item rolls back
   * the whole batch. An empty list writes nothing.
   */
  public override fun upsertAll(notifications: List<UserNotification>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfUserNotification.insert(_connection, notifications)
  }

  /**
   * Single-row write that replaces an existing failed action which clashes on a unique key.
   */
  public override fun upsertfailedNotification(notification: FailedNotification): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfFailedNotification.insert(_connection, notification)
  }

  public override fun getNotifications(): List<UserNotification> {
    val _sql: String = "SELECT * FROM notifications"
    // Read-only connection without a transaction, because the result comes from a single SELECT.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the column order of SELECT * does not matter. A
        // missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActionExecuted: Int = getColumnIndexOrThrow(_stmt, "actionExecuted")
        val _columnIndexOfCancelled: Int = getColumnIndexOrThrow(_stmt, "cancelled")
        val _columnIndexOfConnectedAppName: Int = getColumnIndexOrThrow(_stmt, "connectedAppName")
        val _columnIndexOfDismissed: Int = getColumnIndexOrThrow(_stmt, "dismissed")
        val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
        val _columnIndexOfOpened: Int = getColumnIndexOrThrow(_stmt, "opened")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNavigateTo: Int = getColumnIndexOrThrow(_stmt, "navigateTo")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNotificationText: Int = getColumnIndexOrThrow(_stmt, "notificationText")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfActionList: Int = getColumnIndexOrThrow(_stmt, "actionList")
        val _columnIndexOfCreatedByName: Int = getColumnIndexOrThrow(_stmt, "createdByName")
        val _result: MutableList<UserNotification> = mutableListOf()
        // step returns false after the last row, so an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: UserNotification
          val _tmpId: Int
          // The id is read as a Long and narrowed with toInt to match the entity's Int id.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpActionExecuted: String?
          if (_stmt.isNull(_columnIndexOfActionExecuted)) {
            _tmpActionExecuted = null
          } else {
            _tmpActionExecuted = _stmt.getText(_columnIndexOfActionExecuted)
          }
          val _tmpCancelled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCancelled).toInt()
          // Any nonzero stored value reads as true: 1 or 2 both give true, and only 0 gives false.
          _tmpCancelled = _tmp != 0
          val _tmpConnectedAppName: String?
          if (_stmt.isNull(_columnIndexOfConnectedAppName)) {
            _tmpConnectedAppName = null
          } else {
            _tmpConnectedAppName = _stmt.getText(_columnIndexOfConnectedAppName)
          }
          val _tmpDismissed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDismissed).toInt()
          _tmpDismissed = _tmp_1 != 0
          val _tmpCreatedDate: String
          _tmpCreatedDate = _stmt.getText(_columnIndexOfCreatedDate)
          val _tmpOpened: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfOpened).toInt()
          _tmpOpened = _tmp_2 != 0
          // The flat columns are regrouped into NotificationRecord and CreatedBy, reversing the
          // flattening done on insert.
          val _tmpNotificationRecord: NotificationRecord
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNavigateTo: String?
          if (_stmt.isNull(_columnIndexOfNavigateTo)) {
            _tmpNavigateTo = null
          } else {
            _tmpNavigateTo = _stmt.getText(_columnIndexOfNavigateTo)
          }
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpNotificationText: String
          _tmpNotificationText = _stmt.getText(_columnIndexOfNotificationText)
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpActionList: String?
          if (_stmt.isNull(_columnIndexOfActionList)) {
            _tmpActionList = null
          } else {
            _tmpActionList = _stmt.getText(_columnIndexOfActionList)
          }
          val _tmpCreatedBy: CreatedBy
          val _tmpCreatedByName: String
          _tmpCreatedByName = _stmt.getText(_columnIndexOfCreatedByName)
          _tmpCreatedBy = CreatedBy(createdByName = _tmpCreatedByName)
          _tmpNotificationRecord = NotificationRecord(name = _tmpName, navigateTo =
              _tmpNavigateTo, createdBy = _tmpCreatedBy, source = _tmpSource, title =
              _tmpTitle, notificationText = _tmpNotificationText, imageUrl = _tmpImageUrl,
              actionList = _tmpActionList)
          _item = UserNotification(id = _tmpId, notificationRecord = _tmpNotificationRecord,
              actionExecuted = _tmpActionExecuted, cancelled = _tmpCancelled,
              connectedAppName = _tmpConnectedAppName, dismissed = _tmpDismissed,
              createdDate = _tmpCreatedDate, opened = _tmpOpened)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally, so the statement is released even when a column lookup or a read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Same read path as getNotifications, but it reads only the record columns and wraps each row in
   * FailedNotification.
   */
  public override fun getFailedNotifications(): List<FailedNotification> {
    val _sql: String = "SELECT * FROM notificationFailedActions"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNavigateTo: Int = getColumnIndexOrThrow(_stmt, "navigateTo")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNotificationText: Int = getColumnIndexOrThrow(_stmt, "notificationText")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfActionList: Int = getColumnIndexOrThrow(_stmt, "actionList")
        val _columnIndexOfCreatedByName: Int = getColumnIndexOrThrow(_stmt, "createdByName")
        val _result: MutableList<FailedNotification> = mutableListOf()
        while (_stmt.step()) {
          val _item: FailedNotification
          val _tmpFailedRecord: NotificationRecord
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNavigateTo: String?
          if (_stmt.isNull(_columnIndexOfNavigateTo)) {
            _tmpNavigateTo = null
          } else {
            _tmpNavigateTo = _stmt.getText(_columnIndexOfNavigateTo)
          }
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpNotificationText: String
          _tmpNotificationText = _stmt.getText(_columnIndexOfNotificationText)
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpActionList: String?
          if (_stmt.isNull(_columnIndexOfActionList)) {
            _tmpActionList = null
          } else {
            _tmpActionList = _stmt.getText(_columnIndexOfActionList)
          }
          val _tmpCreatedBy: CreatedBy
          val _tmpCreatedByName: String
          _tmpCreatedByName = _stmt.getText(_columnIndexOfCreatedByName)
          _tmpCreatedBy = CreatedBy(createdByName = _tmpCreatedByName)
          _tmpFailedRecord = NotificationRecord(name = _tmpName, navigateTo = _tmpNavigateTo,
              createdBy = _tmpCreatedBy, source = _tmpSource, title = _tmpTitle,
              notificationText = _tmpNotificationText, imageUrl = _tmpImageUrl, actionList =
              _tmpActionList)
          // Failed actions carry no id or status flags; the record is the whole entity.
          _item = FailedNotification(failedRecord = _tmpFailedRecord)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of notifications inside a write transaction; failed actions are left
   * untouched.
   */
  public override fun clearNotifications(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM notifications"
    // use closes the statement after its single step, even when the step throws.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * name is bound as a LIKE pattern, so SQLite LIKE rules apply: % and _ act as wildcards, and
   * ASCII letters match case-insensitively by default.
   */
  public override fun deleteFailedNotification(name: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM notificationFailedActions WHERE name LIKE ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to text or integer, so no type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
