/*
 * Implements the app's Room database. It creates, drops and checks the schema of twelve SQLite
 * tables, and it hands out ten DAO objects, each built once per database instance. Room calls
 * createOpenDelegate to get the object that runs while a file is opened. On a new file that object
 * runs createAllTables. On a version change it runs onPreMigrate and the migrations, or
 * dropAllTables followed by createAllTables, and then onValidateSchema checks each table against
 * its expected layout. onOpen then starts change tracking. The twelve table names repeat in the
 * CREATE and DROP statements, the validation blocks, the invalidation tracker and clearAllTables,
 * so adding or renaming a table means editing all of those places together.
 */
package com.soldavex.partnernet.app.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.soldavex.core.app.pushnotifications.repository.NotificationsDao
import com.soldavex.core.app.pushnotifications.repository.NotificationsDao_Impl
import com.soldavex.core.features.home.repository.UserProfileDao
import com.soldavex.core.features.home.repository.UserProfileDao_Impl
import com.soldavex.core.features.storeLocations.repository.LocationsDao
import com.soldavex.core.features.storeLocations.repository.LocationsDao_Impl
import com.soldavex.myproducts.repository.EslStoresDao
import com.soldavex.myproducts.repository.EslStoresDao_Impl
import com.soldavex.mysupplies.repository.MySuppliesDao
import com.soldavex.mysupplies.repository.MySuppliesDao_Impl
import com.soldavex.news.repository.NewsDao
import com.soldavex.news.repository.NewsDao_Impl
import com.soldavex.productfeedback.repository.ProductFeedbackEntryDao
import com.soldavex.productfeedback.repository.ProductFeedbackEntryDao_Impl
import com.soldavex.returntool.repository.ProductReturnItemLogEntryDao
import com.soldavex.returntool.repository.ProductReturnItemLogEntryDao_Impl
import com.soldavex.returntool.repository.ProductReturnTripLogEntryDao
import com.soldavex.returntool.repository.ProductReturnTripLogEntryDao_Impl
import com.soldavex.returntool.repository.ScannedItemsDao
import com.soldavex.returntool.repository.ScannedItemsDao_Impl
import kotlin.reflect.KClass

/**
 * Concrete subclass of AppDatabase. Each abstract DAO accessor of the base class is answered by
 * one of the lazy fields below, and each schema hook is answered by the open delegate built in
 * createOpenDelegate. Only ten DAOs exist for twelve tables, so key_contacts and
 * notificationFailedActions have no accessor of their own in this class.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO field is a Kotlin lazy that builds its _Impl on the first read of value. The default
   * lazy mode is synchronized, so concurrent first calls still produce a single instance per
   * database object. A DAO that is never requested is never constructed.
   */
  private val _productFeedbackEntryDao: Lazy<ProductFeedbackEntryDao> = lazy {
    // The implementation receives this exact database object, so DAOs are never shared between two
    // database instances; each instance builds its own.
    ProductFeedbackEntryDao_Impl(this)
  }

  private val _newsDao: Lazy<NewsDao> = lazy {
    NewsDao_Impl(this)
  }

  private val _userProfileDao: Lazy<UserProfileDao> = lazy {
    UserProfileDao_Impl(this)
  }

  private val _mySuppliesDao: Lazy<MySuppliesDao> = lazy {
    MySuppliesDao_Impl(this)
  }

  private val _notificationsDao: Lazy<NotificationsDao> = lazy {
    NotificationsDao_Impl(this)
  }

  private val _eslStoresDao: Lazy<EslStoresDao> = lazy {
    EslStoresDao_Impl(this)
  }

  private val _scannedItemsDao: Lazy<ScannedItemsDao> = lazy {
    ScannedItemsDao_Impl(this)
  }

  /**
   * The trip-log and item-log DAOs are separate fields because they serve different tables:
   * product_return_trips and product_return_item_events.
   */
  private val _productReturnTripLogEntryDao: Lazy<ProductReturnTripLogEntryDao> = lazy {
    ProductReturnTripLogEntryDao_Impl(this)
  }

  private val _productReturnItemLogEntryDao: Lazy<ProductReturnItemLogEntryDao> = lazy {
    ProductReturnItemLogEntryDao_Impl(this)
  }

  /**
   * Backs hebStoreLocationsDao at the bottom of the class. The field name and the accessor name
   * differ, so search by the LocationsDao type when tracing where it is used.
   */
  private val _locationsDao: Lazy<LocationsDao> = lazy {
    LocationsDao_Impl(this)
  }

  /**
   * Builds the object Room drives while opening the file. All schema knowledge for creation,
   * destruction and validation lives inside this one anonymous delegate.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument, 50, is the schema version that Room compares with the file's stored
    // version to decide whether migrations run. The first hash must equal the value that
    // createAllTables writes into room_master_table, and Room's identity check also accepts the
    // second, legacy hash. Changing any table here without also changing the version and the
    // hashes makes existing files fail that check.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(50,
        "3e0928cec8816ab20bfb02536cb34a06", "f7d9871fd5a8362e53e59a005def1ade") {
      // Runs for a brand-new file and again after dropAllTables during a destructive rebuild.
      // Because every statement uses IF NOT EXISTS, running it over tables that already exist does
      // not raise an error. It also never alters an existing table whose columns differ; such a
      // difference only surfaces later in onValidateSchema.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The TEXT id is the primary key. Only id, productDescription and scanCode are NOT NULL,
        // so every other field may be absent from a row. The matching validation block must
        // declare exactly the same nullability for each column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_feedback` (`id` TEXT NOT NULL, `name` TEXT, `createdDate` TEXT, `productDescription` TEXT NOT NULL, `scanCode` TEXT NOT NULL, `rating` INTEGER, `fiveStarRating` INTEGER, `comment` TEXT, `type` TEXT, `source` TEXT, `invoiceNumber` TEXT, `invoiceDate` TEXT, `expirationDate` TEXT, `lotInformation` TEXT, `supplierInformation` TEXT, PRIMARY KEY(`id`))")
        // The TEXT id is the key. articleURL, typeOfContent, title and startDate are required, and
        // isHero is the single INTEGER NOT NULL column, so an insert must always supply a value
        // for it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `videoStreamSrc` TEXT, `videoPosterURL` TEXT, `articleURL` TEXT NOT NULL, `typeOfContent` TEXT NOT NULL, `thumbnailURL` TEXT, `thumbnailURLFull` TEXT, `thumbnailURLExt` TEXT, `insetImgExt` TEXT, `insetImg` TEXT, `title` TEXT NOT NULL, `heroStartdate` TEXT, `startDate` TEXT NOT NULL, `summary` TEXT, `content` TEXT, `isHero` INTEGER NOT NULL, `brightCoveVideoId` TEXT, PRIMARY KEY(`id`))")
        // Every TEXT column except id is nullable. The four INTEGER NOT NULL columns must always
        // receive a value on insert, and lastLocalRefreshTimestamp is stored as an INTEGER rather
        // than as text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`id` TEXT NOT NULL, `companyName` TEXT, `name` TEXT, `sfEmployeeId` TEXT, `onePassId` TEXT, `userLanguage` TEXT, `rfxPersonId` TEXT, `regionNumber` TEXT, `department` TEXT, `departmentNumber` TEXT, `fullPhotoUrl` TEXT, `blockedNotificationSources` TEXT, `partnerCelebrations` INTEGER NOT NULL, `sfPayLocation` TEXT, `pnetBioRequired` INTEGER NOT NULL, `onePassExpiration` TEXT, `slackUserId` TEXT, `slackConnected` INTEGER NOT NULL, `alternateLocationNumber` TEXT, `aboutMe` TEXT, `email` TEXT, `wfmRoleIdList` TEXT, `jobCode` TEXT, `wfmHomeLocation` TEXT, `subDepartment` TEXT, `pnetDeviceType` TEXT, `lastLocalRefreshTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Every column is NOT NULL, including averageCost, which is stored as TEXT rather than as
        // a number, so comparisons on it in SQL are textual.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `my_supplies_list` (`id` TEXT NOT NULL, `itemCode` TEXT NOT NULL, `attributes` TEXT NOT NULL, `name` TEXT NOT NULL, `packSize` TEXT NOT NULL, `department` TEXT NOT NULL, `averageCost` TEXT NOT NULL, `size` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // This is the only table whose key is declared INTEGER PRIMARY KEY AUTOINCREMENT. SQLite
        // fills id when an insert leaves it out, and AUTOINCREMENT stops the id of a deleted row
        // from being handed out again. SQLite also keeps a sqlite_sequence table to track the
        // highest id issued.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actionExecuted` TEXT, `cancelled` INTEGER NOT NULL, `connectedAppName` TEXT, `dismissed` INTEGER NOT NULL, `createdDate` TEXT NOT NULL, `opened` INTEGER NOT NULL, `name` TEXT NOT NULL, `navigateTo` TEXT, `source` TEXT NOT NULL, `title` TEXT NOT NULL, `notificationText` TEXT NOT NULL, `imageUrl` TEXT, `actionList` TEXT, `createdByName` TEXT NOT NULL)")
        // Keyed by a TEXT id. labelSpanish is the only nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `key_contacts` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `labelSpanish` TEXT, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `stringToLog` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by name, so inserting a second row with the same name conflicts instead of adding
        // a duplicate. Its eight columns are the same as the last eight columns of notifications,
        // without that table's id and state flags.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notificationFailedActions` (`name` TEXT NOT NULL, `navigateTo` TEXT, `source` TEXT NOT NULL, `title` TEXT NOT NULL, `notificationText` TEXT NOT NULL, `imageUrl` TEXT, `actionList` TEXT, `createdByName` TEXT NOT NULL, PRIMARY KEY(`name`))")
        // Keyed by the INTEGER locationNumber. The description may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `esl_stores` (`locationNumber` INTEGER NOT NULL, `locationDescription` TEXT, PRIMARY KEY(`locationNumber`))")
        // Composite key (productId, sequenceId): one product may appear once per sequenceId. For
        // example, ("A", 1) and ("A", 2) are two rows, but a second ("A", 1) conflicts. The key
        // order is productId first even though sequenceId is declared first. All fields up to
        // sequenceNumber are required, and the location and fixture fields after it are nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `scannedItems` (`sequenceId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `shelvingStatus` TEXT NOT NULL, `shelveFocusedItem` INTEGER NOT NULL, `productId` TEXT NOT NULL, `productObjectId` TEXT NOT NULL, `scanCode` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `scanCodeType` TEXT NOT NULL, `subDepartmentName` TEXT NOT NULL, `locationNumber` INTEGER NOT NULL, `sequenceNumber` INTEGER NOT NULL, `cumulativeDistance` REAL, `description` TEXT, `failureReason` TEXT, `ikbFixtureId` INTEGER, `lastUpdate` TEXT, `sequenceProductId` INTEGER, `pyxisFixtureId` INTEGER, `segmentDistance` REAL, `success` INTEGER, `aisle` INTEGER, `area` TEXT, `psaLastUpdate` INTEGER, `section` INTEGER, `shelf` INTEGER, `side` TEXT, `type` INTEGER, PRIMARY KEY(`productId`, `sequenceId`))")
        // Every column is NOT NULL. Rates are stored as REAL and the counts and times as INTEGER,
        // so a trip row cannot be saved until every total is known.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_return_trips` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `location` TEXT NOT NULL, `scannedItemsAmount` INTEGER NOT NULL, `shelvedItemsAmount` INTEGER NOT NULL, `scanningRate` REAL NOT NULL, `shelvingRate` REAL NOT NULL, `totalTripRate` REAL NOT NULL, `totalScanTime` INTEGER NOT NULL, `totalShelveTime` INTEGER NOT NULL, `totalTripTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by eventName alone, so an event name must be unique across the whole table, not
        // just within one parentName. parentName is not declared as a foreign key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_return_item_events` (`eventName` TEXT NOT NULL, `parentName` TEXT NOT NULL, `productEventType` TEXT, `eventTime` TEXT NOT NULL, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`eventName`))")
        // Keyed by the TEXT payLocationId. latitude and longitude are nullable REAL columns, so a
        // location row may have no coordinates.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `heb_locations` (`payLocationId` TEXT NOT NULL, `departmentQualifier` TEXT NOT NULL, `payLocationDescription` TEXT NOT NULL, `customStoreName` TEXT, `locationAbbreviation` TEXT, `street` TEXT, `city` TEXT, `state` TEXT, `zipCode` TEXT, `phoneNumber` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`payLocationId`))")
        // Holds the identity hash that Room checks on later opens. dropAllTables does not drop
        // this table, so it survives a destructive rebuild.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps a single row and overwrites any older hash. The
        // literal must equal the first hash passed to RoomOpenDelegate at the top of this method,
        // or the next open's identity check fails.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e0928cec8816ab20bfb02536cb34a06')")
      }

      // Runs before createAllTables in a destructive rebuild. IF EXISTS lets it run on a file
      // where some of these tables are missing. Any table added to createAllTables must also be
      // added here, or its old rows and layout survive the rebuild.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `product_feedback`")
        connection.execSQL("DROP TABLE IF EXISTS `news`")
        connection.execSQL("DROP TABLE IF EXISTS `user_profile`")
        connection.execSQL("DROP TABLE IF EXISTS `my_supplies_list`")
        connection.execSQL("DROP TABLE IF EXISTS `notifications`")
        connection.execSQL("DROP TABLE IF EXISTS `key_contacts`")
        connection.execSQL("DROP TABLE IF EXISTS `notificationFailedActions`")
        connection.execSQL("DROP TABLE IF EXISTS `esl_stores`")
        connection.execSQL("DROP TABLE IF EXISTS `scannedItems`")
        connection.execSQL("DROP TABLE IF EXISTS `product_return_trips`")
        connection.execSQL("DROP TABLE IF EXISTS `product_return_item_events`")
        connection.execSQL("DROP TABLE IF EXISTS `heb_locations`")
      }

      // Runs after creation or migration has finished.
      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up invalidation tracking on this connection, so that writes to the tables listed in
        // createInvalidationTracker can notify observing queries.
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's FTS content-sync triggers from the file before migrations alter or drop
        // tables.
        dropFtsSyncTriggers(connection)
      }

      // For each table, builds the expected TableInfo from hand-listed column descriptions, reads
      // the actual layout from the connection with TableInfo.read, and compares the two with
      // equals. It returns at the first mismatch, so the message names only that table, and tables
      // later in the order go unchecked in that run. It returns success only after all twelve
      // tables compare equal.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // LinkedHashMap keeps the columns in the order they are put, so the Expected text lists
        // them as the CREATE statement does. Map equality itself ignores that order.
        val _columnsProductFeedback: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Column arguments are: name, declared type, NOT NULL flag, position in the primary key (0
        // for a non-key column, 1 for the first key column, 2 for the second, and so on), default
        // value (null for none), and 1 for a column that comes from the entity. Here id is TEXT,
        // NOT NULL and the first key column.
        _columnsProductFeedback.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsProductFeedback.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsProductFeedback.put("createdDate", TableInfo.Column("createdDate", "TEXT", false, 0,
            null, 1))
        _columnsProductFeedback.put("productDescription", TableInfo.Column("productDescription",
            "TEXT", true, 0, null, 1))
        _columnsProductFeedback.put("scanCode", TableInfo.Column("scanCode", "TEXT", true, 0, null,
            1))
        _columnsProductFeedback.put("rating", TableInfo.Column("rating", "INTEGER", false, 0, null,
            1))
        _columnsProductFeedback.put("fiveStarRating", TableInfo.Column("fiveStarRating", "INTEGER",
            false, 0, null, 1))
        _columnsProductFeedback.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null,
            1))
        _columnsProductFeedback.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsProductFeedback.put("source", TableInfo.Column("source", "TEXT", false, 0, null, 1))
        _columnsProductFeedback.put("invoiceNumber", TableInfo.Column("invoiceNumber", "TEXT", false,
            0, null, 1))
        _columnsProductFeedback.put("invoiceDate", TableInfo.Column("invoiceDate", "TEXT", false, 0,
            null, 1))
        _columnsProductFeedback.put("expirationDate", TableInfo.Column("expirationDate", "TEXT",
            false, 0, null, 1))
        _columnsProductFeedback.put("lotInformation", TableInfo.Column("lotInformation", "TEXT",
            false, 0, null, 1))
        _columnsProductFeedback.put("supplierInformation", TableInfo.Column("supplierInformation",
            "TEXT", false, 0, null, 1))
        // Both sets stay empty because the CREATE statement declares no foreign keys or indices.
        // Adding either one to the CREATE statement requires adding it here as well, or validation
        // will report a difference.
        val _foreignKeysProductFeedback: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProductFeedback: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProductFeedback: TableInfo = TableInfo("product_feedback", _columnsProductFeedback,
            _foreignKeysProductFeedback, _indicesProductFeedback)
        // Reads the live table as it exists on this connection. A missing table comes back with no
        // columns, which also fails the equals check below.
        val _existingProductFeedback: TableInfo = TableInfo.read(connection, "product_feedback")
        // On a mismatch the message names the table and its entity class, then prints the expected
        // and found descriptions so the two can be compared side by side.
        if (!_infoProductFeedback.equals(_existingProductFeedback)) {
          return ValidationResult(false,
              "product_feedback(com.soldavex.productfeedback.models.ProductFeedbackEntry).\n Expected:\n" +
              _infoProductFeedback + "\n Found:\n" + _existingProductFeedback)
        }
        val _columnsNews: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsNews.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsNews.put("videoStreamSrc", TableInfo.Column("videoStreamSrc", "TEXT", false, 0, null,
            1))
        _columnsNews.put("videoPosterURL", TableInfo.Column("videoPosterURL", "TEXT", false, 0, null,
            1))
        _columnsNews.put("articleURL", TableInfo.Column("articleURL", "TEXT", true, 0, null, 1))
        _columnsNews.put("typeOfContent", TableInfo.Column("typeOfContent", "TEXT", true, 0, null,
            1))
        _columnsNews.put("thumbnailURL", TableInfo.Column("thumbnailURL", "TEXT", false, 0, null, 1))
        _columnsNews.put("thumbnailURLFull", TableInfo.Column("thumbnailURLFull", "TEXT", false, 0,
            null, 1))
        _columnsNews.put("thumbnailURLExt", TableInfo.Column("thumbnailURLExt", "TEXT", false, 0,
            null, 1))
        _columnsNews.put("insetImgExt", TableInfo.Column("insetImgExt", "TEXT", false, 0, null, 1))
        _columnsNews.put("insetImg", TableInfo.Column("insetImg", "TEXT", false, 0, null, 1))
        _columnsNews.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsNews.put("heroStartdate", TableInfo.Column("heroStartdate", "TEXT", false, 0, null,
            1))
        _columnsNews.put("startDate", TableInfo.Column("startDate", "TEXT", true, 0, null, 1))
        _columnsNews.put("summary", TableInfo.Column("summary", "TEXT", false, 0, null, 1))
        _columnsNews.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        // isHero is NOT NULL, matching its INTEGER NOT NULL declaration in the CREATE statement.
        _columnsNews.put("isHero", TableInfo.Column("isHero", "INTEGER", true, 0, null, 1))
        _columnsNews.put("brightCoveVideoId", TableInfo.Column("brightCoveVideoId", "TEXT", false, 0,
            null, 1))
        val _foreignKeysNews: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNews: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNews: TableInfo = TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews)
        val _existingNews: TableInfo = TableInfo.read(connection, "news")
        if (!_infoNews.equals(_existingNews)) {
          return ValidationResult(false,
              "news(com.soldavex.news.models.NewsItem).\n Expected:\n" + _infoNews + "\n Found:\n" +
              _existingNews)
        }
        // The user_profile block has twenty-seven columns, and only id is a key column.
        val _columnsUserProfile: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsUserProfile.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsUserProfile.put("companyName", TableInfo.Column("companyName", "TEXT", false, 0,
            null, 1))
        _columnsUserProfile.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsUserProfile.put("sfEmployeeId", TableInfo.Column("sfEmployeeId", "TEXT", false, 0,
            null, 1))
        _columnsUserProfile.put("onePassId", TableInfo.Column("onePassId", "TEXT", false, 0, null,
            1))
        _columnsUserProfile.put("userLanguage", TableInfo.Column("userLanguage", "TEXT", false, 0,
            null, 1))
        _columnsUserProfile.put("rfxPersonId", TableInfo.Column("rfxPersonId", "TEXT", false, 0,
            null, 1))
        _columnsUserProfile.put("regionNumber", TableInfo.Column("regionNumber", "TEXT", false, 0,
            null, 1))
        _columnsUserProfile.put("department", TableInfo.Column("department", "TEXT", false, 0, null,
            1))
        _columnsUserProfile.put("departmentNumber", TableInfo.Column("departmentNumber", "TEXT",
            false, 0, null, 1))
        _columnsUserProfile.put("fullPhotoUrl", TableInfo.Column("fullPhotoUrl", "TEXT", false, 0,
            null, 1))
        _columnsUserProfile.put("blockedNotificationSources",
            TableInfo.Column("blockedNotificationSources", "TEXT", false, 0, null, 1))
        _columnsUserProfile.put("partnerCelebrations", TableInfo.Column("partnerCelebrations",
            "INTEGER", true, 0, null, 1))
        _columnsUserProfile.put("sfPayLocation", TableInfo.Column("sfPayLocation", "TEXT", false, 0,
            null, 1))
        _columnsUserProfile.put("pnetBioRequired", TableInfo.Column("pnetBioRequired", "INTEGER",
            true, 0, null, 1))
        _columnsUserProfile.put("onePassExpiration", TableInfo.Column("onePassExpiration", "TEXT",
            false, 0, null, 1))
        _columnsUserProfile.put("slackUserId", TableInfo.Column("slackUserId", "TEXT", false, 0,
            null, 1))
        _columnsUserProfile.put("slackConnected", TableInfo.Column("slackConnected", "INTEGER",
            true, 0, null, 1))
        _columnsUserProfile.put("alternateLocationNumber",
            TableInfo.Column("alternateLocationNumber", "TEXT", false, 0, null, 1))
        _columnsUserProfile.put("aboutMe", TableInfo.Column("aboutMe", "TEXT", false, 0, null, 1))
        _columnsUserProfile.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
        _columnsUserProfile.put("wfmRoleIdList", TableInfo.Column("wfmRoleIdList", "TEXT", false, 0,
            null, 1))
        _columnsUserProfile.put("jobCode", TableInfo.Column("jobCode", "TEXT", false, 0, null, 1))
        _columnsUserProfile.put("wfmHomeLocation", TableInfo.Column("wfmHomeLocation", "TEXT", false,
            0, null, 1))
        _columnsUserProfile.put("subDepartment", TableInfo.Column("subDepartment", "TEXT", false, 0,
            null, 1))
        _columnsUserProfile.put("pnetDeviceType", TableInfo.Column("pnetDeviceType", "TEXT", false,
            0, null, 1))
        // lastLocalRefreshTimestamp is checked as INTEGER NOT NULL. If it became nullable in the
        // CREATE statement, validation would fail until this flag changed too.
        _columnsUserProfile.put("lastLocalRefreshTimestamp",
            TableInfo.Column("lastLocalRefreshTimestamp", "INTEGER", true, 0, null, 1))
        val _foreignKeysUserProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserProfile: TableInfo = TableInfo("user_profile", _columnsUserProfile,
            _foreignKeysUserProfile, _indicesUserProfile)
        val _existingUserProfile: TableInfo = TableInfo.read(connection, "user_profile")
        if (!_infoUserProfile.equals(_existingUserProfile)) {
          return ValidationResult(false,
              "user_profile(com.soldavex.core.features.home.models.UserProfile).\n Expected:\n" +
              _infoUserProfile + "\n Found:\n" + _existingUserProfile)
        }
        val _columnsMySuppliesList: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The supplies table sets the NOT NULL flag on every one of its columns, including the
        // key.
        _columnsMySuppliesList.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsMySuppliesList.put("itemCode", TableInfo.Column("itemCode", "TEXT", true, 0, null,
            1))
        _columnsMySuppliesList.put("attributes", TableInfo.Column("attributes", "TEXT", true, 0,
            null, 1))
        _columnsMySuppliesList.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsMySuppliesList.put("packSize", TableInfo.Column("packSize", "TEXT", true, 0, null,
            1))
        _columnsMySuppliesList.put("department", TableInfo.Column("department", "TEXT", true, 0,
            null, 1))
        _columnsMySuppliesList.put("averageCost", TableInfo.Column("averageCost", "TEXT", true, 0,
            null, 1))
        _columnsMySuppliesList.put("size", TableInfo.Column("size", "TEXT", true, 0, null, 1))
        val _foreignKeysMySuppliesList: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMySuppliesList: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMySuppliesList: TableInfo = TableInfo("my_supplies_list", _columnsMySuppliesList,
            _foreignKeysMySuppliesList, _indicesMySuppliesList)
        val _existingMySuppliesList: TableInfo = TableInfo.read(connection, "my_supplies_list")
        if (!_infoMySuppliesList.equals(_existingMySuppliesList)) {
          return ValidationResult(false,
              "my_supplies_list(com.soldavex.mysupplies.models.MySuppliesItem).\n Expected:\n" +
              _infoMySuppliesList + "\n Found:\n" + _existingMySuppliesList)
        }
        val _columnsNotifications: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // notifications id is described as INTEGER, NOT NULL and key position 1. The AUTOINCREMENT
        // keyword is not part of a column description, so it plays no part in this comparison.
        _columnsNotifications.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsNotifications.put("actionExecuted", TableInfo.Column("actionExecuted", "TEXT", false,
            0, null, 1))
        _columnsNotifications.put("cancelled", TableInfo.Column("cancelled", "INTEGER", true, 0,
            null, 1))
        _columnsNotifications.put("connectedAppName", TableInfo.Column("connectedAppName", "TEXT",
            false, 0, null, 1))
        _columnsNotifications.put("dismissed", TableInfo.Column("dismissed", "INTEGER", true, 0,
            null, 1))
        _columnsNotifications.put("createdDate", TableInfo.Column("createdDate", "TEXT", true, 0,
            null, 1))
        _columnsNotifications.put("opened", TableInfo.Column("opened", "INTEGER", true, 0, null, 1))
        _columnsNotifications.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsNotifications.put("navigateTo", TableInfo.Column("navigateTo", "TEXT", false, 0,
            null, 1))
        _columnsNotifications.put("source", TableInfo.Column("source", "TEXT", true, 0, null, 1))
        _columnsNotifications.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsNotifications.put("notificationText", TableInfo.Column("notificationText", "TEXT",
            true, 0, null, 1))
        _columnsNotifications.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null,
            1))
        _columnsNotifications.put("actionList", TableInfo.Column("actionList", "TEXT", false, 0,
            null, 1))
        _columnsNotifications.put("createdByName", TableInfo.Column("createdByName", "TEXT", true, 0,
            null, 1))
        val _foreignKeysNotifications: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotifications: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotifications: TableInfo = TableInfo("notifications", _columnsNotifications,
            _foreignKeysNotifications, _indicesNotifications)
        val _existingNotifications: TableInfo = TableInfo.read(connection, "notifications")
        if (!_infoNotifications.equals(_existingNotifications)) {
          return ValidationResult(false,
              "notifications(com.soldavex.core.app.pushnotifications.models.UserNotification).\n Expected:\n" +
              _infoNotifications + "\n Found:\n" + _existingNotifications)
        }
        // key_contacts is validated here even though no DAO accessor in this class serves it.
        val _columnsKeyContacts: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsKeyContacts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsKeyContacts.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
        _columnsKeyContacts.put("labelSpanish", TableInfo.Column("labelSpanish", "TEXT", false, 0,
            null, 1))
        _columnsKeyContacts.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsKeyContacts.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, 1))
        _columnsKeyContacts.put("stringToLog", TableInfo.Column("stringToLog", "TEXT", true, 0, null,
            1))
        val _foreignKeysKeyContacts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesKeyContacts: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoKeyContacts: TableInfo = TableInfo("key_contacts", _columnsKeyContacts,
            _foreignKeysKeyContacts, _indicesKeyContacts)
        val _existingKeyContacts: TableInfo = TableInfo.read(connection, "key_contacts")
        if (!_infoKeyContacts.equals(_existingKeyContacts)) {
          return ValidationResult(false,
              "key_contacts(com.soldavex.keycontacts.models.KeyContact).\n Expected:\n" +
              _infoKeyContacts + "\n Found:\n" + _existingKeyContacts)
        }
        val _columnsNotificationFailedActions: MutableMap<String, TableInfo.Column> =
            LinkedHashMap()
        // name is key position 1, which makes it the whole key of notificationFailedActions.
        _columnsNotificationFailedActions.put("name", TableInfo.Column("name", "TEXT", true, 1, null,
            1))
        _columnsNotificationFailedActions.put("navigateTo", TableInfo.Column("navigateTo", "TEXT",
            false, 0, null, 1))
        _columnsNotificationFailedActions.put("source", TableInfo.Column("source", "TEXT", true, 0,
            null, 1))
        _columnsNotificationFailedActions.put("title", TableInfo.Column("title", "TEXT", true, 0,
            null, 1))
        _columnsNotificationFailedActions.put("notificationText", TableInfo.Column("notificationText",
            "TEXT", true, 0, null, 1))
        _columnsNotificationFailedActions.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false,
            0, null, 1))
        _columnsNotificationFailedActions.put("actionList", TableInfo.Column("actionList", "TEXT",
            false, 0, null, 1))
        _columnsNotificationFailedActions.put("createdByName", TableInfo.Column("createdByName",
            "TEXT", true, 0, null, 1))
        val _foreignKeysNotificationFailedActions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotificationFailedActions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotificationFailedActions: TableInfo = TableInfo("notificationFailedActions",
            _columnsNotificationFailedActions, _foreignKeysNotificationFailedActions,
            _indicesNotificationFailedActions)
        val _existingNotificationFailedActions: TableInfo = TableInfo.read(connection,
            "notificationFailedActions")
        if (!_infoNotificationFailedActions.equals(_existingNotificationFailedActions)) {
          return ValidationResult(false,
              "notificationFailedActions(com.soldavex.core.app.pushnotifications.models.FailedNotification).\n Expected:\n" +
              _infoNotificationFailedActions + "\n Found:\n" + _existingNotificationFailedActions)
        }
        val _columnsEslStores: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // locationNumber is the INTEGER key at position 1, matching PRIMARY KEY(`locationNumber`)
        // in the CREATE statement.
        _columnsEslStores.put("locationNumber", TableInfo.Column("locationNumber", "INTEGER", true,
            1, null, 1))
        _columnsEslStores.put("locationDescription", TableInfo.Column("locationDescription", "TEXT",
            false, 0, null, 1))
        val _foreignKeysEslStores: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEslStores: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEslStores: TableInfo = TableInfo("esl_stores", _columnsEslStores,
            _foreignKeysEslStores, _indicesEslStores)
        val _existingEslStores: TableInfo = TableInfo.read(connection, "esl_stores")
        if (!_infoEslStores.equals(_existingEslStores)) {
          return ValidationResult(false,
              "esl_stores(com.soldavex.myproducts.models.esl.EslStore).\n Expected:\n" + _infoEslStores +
              "\n Found:\n" + _existingEslStores)
        }
        val _columnsScannedItems: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // sequenceId has key position 2 and productId, below, has position 1. The positions follow
        // the order inside PRIMARY KEY(`productId`, `sequenceId`), not the order in which the
        // columns are declared.
        _columnsScannedItems.put("sequenceId", TableInfo.Column("sequenceId", "INTEGER", true, 2,
            null, 1))
        _columnsScannedItems.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null,
            1))
        _columnsScannedItems.put("shelvingStatus", TableInfo.Column("shelvingStatus", "TEXT", true,
            0, null, 1))
        _columnsScannedItems.put("shelveFocusedItem", TableInfo.Column("shelveFocusedItem", "INTEGER",
            true, 0, null, 1))
        // productId is key position 1 and NOT NULL. Together with sequenceId it identifies a row.
        _columnsScannedItems.put("productId", TableInfo.Column("productId", "TEXT", true, 1, null, 1))
        _columnsScannedItems.put("productObjectId", TableInfo.Column("productObjectId", "TEXT", true,
            0, null, 1))
        _columnsScannedItems.put("scanCode", TableInfo.Column("scanCode", "TEXT", true, 0, null, 1))
        _columnsScannedItems.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsScannedItems.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsScannedItems.put("scanCodeType", TableInfo.Column("scanCodeType", "TEXT", true, 0,
            null, 1))
        _columnsScannedItems.put("subDepartmentName", TableInfo.Column("subDepartmentName", "TEXT",
            true, 0, null, 1))
        _columnsScannedItems.put("locationNumber", TableInfo.Column("locationNumber", "INTEGER", true,
            0, null, 1))
        _columnsScannedItems.put("sequenceNumber", TableInfo.Column("sequenceNumber", "INTEGER", true,
            0, null, 1))
        // The distance, fixture and shelf columns from here down are nullable; scanned items may
        // lack them.
        _columnsScannedItems.put("cumulativeDistance", TableInfo.Column("cumulativeDistance", "REAL",
            false, 0, null, 1))
        _columnsScannedItems.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, 1))
        _columnsScannedItems.put("failureReason", TableInfo.Column("failureReason", "TEXT", false, 0,
            null, 1))
        _columnsScannedItems.put("ikbFixtureId", TableInfo.Column("ikbFixtureId", "INTEGER", false, 0,
            null, 1))
        _columnsScannedItems.put("lastUpdate", TableInfo.Column("lastUpdate", "TEXT", false, 0, null,
            1))
        _columnsScannedItems.put("sequenceProductId", TableInfo.Column("sequenceProductId", "INTEGER",
            false, 0, null, 1))
        _columnsScannedItems.put("pyxisFixtureId", TableInfo.Column("pyxisFixtureId", "INTEGER", false,
            0, null, 1))
        _columnsScannedItems.put("segmentDistance", TableInfo.Column("segmentDistance", "REAL", false,
            0, null, 1))
        _columnsScannedItems.put("success", TableInfo.Column("success", "INTEGER", false, 0, null, 1))
        _columnsScannedItems.put("aisle", TableInfo.Column("aisle", "INTEGER", false, 0, null, 1))
        _columnsScannedItems.put("area", TableInfo.Column("area", "TEXT", false, 0, null, 1))
        _columnsScannedItems.put("psaLastUpdate", TableInfo.Column("psaLastUpdate", "INTEGER", false,
            0, null, 1))
        _columnsScannedItems.put("section", TableInfo.Column("section", "INTEGER", false, 0, null, 1))
        _columnsScannedItems.put("shelf", TableInfo.Column("shelf", "INTEGER", false, 0, null, 1))
        _columnsScannedItems.put("side", TableInfo.Column("side", "TEXT", false, 0, null, 1))
        _columnsScannedItems.put("type", TableInfo.Column("type", "INTEGER", false, 0, null, 1))
        val _foreignKeysScannedItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesScannedItems: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoScannedItems: TableInfo = TableInfo("scannedItems", _columnsScannedItems,
            _foreignKeysScannedItems, _indicesScannedItems)
        val _existingScannedItems: TableInfo = TableInfo.read(connection, "scannedItems")
        if (!_infoScannedItems.equals(_existingScannedItems)) {
          return ValidationResult(false,
              "scannedItems(com.soldavex.returntool.models.ScannedItem).\n Expected:\n" +
              _infoScannedItems + "\n Found:\n" + _existingScannedItems)
        }
        val _columnsProductReturnTrips: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // product_return_trips has an INTEGER id key, and every column of this table has its NOT
        // NULL flag set.
        _columnsProductReturnTrips.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsProductReturnTrips.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsProductReturnTrips.put("startTime", TableInfo.Column("startTime", "TEXT", true, 0,
            null, 1))
        _columnsProductReturnTrips.put("endTime", TableInfo.Column("endTime", "TEXT", true, 0, null,
            1))
        _columnsProductReturnTrips.put("location", TableInfo.Column("location", "TEXT", true, 0, null,
            1))
        _columnsProductReturnTrips.put("scannedItemsAmount", TableInfo.Column("scannedItemsAmount",
            "INTEGER", true, 0, null, 1))
        _columnsProductReturnTrips.put("shelvedItemsAmount", TableInfo.Column("shelvedItemsAmount",
            "INTEGER", true, 0, null, 1))
        // The three rate columns are REAL NOT NULL, so fractional rates are stored as floating
        // point and cannot be left empty.
        _columnsProductReturnTrips.put("scanningRate", TableInfo.Column("scanningRate", "REAL", true,
            0, null, 1))
        _columnsProductReturnTrips.put("shelvingRate", TableInfo.Column("shelvingRate", "REAL", true,
            0, null, 1))
        _columnsProductReturnTrips.put("totalTripRate", TableInfo.Column("totalTripRate", "REAL", true,
            0, null, 1))
        _columnsProductReturnTrips.put("totalScanTime", TableInfo.Column("totalScanTime", "INTEGER",
            true, 0, null, 1))
        _columnsProductReturnTrips.put("totalShelveTime", TableInfo.Column("totalShelveTime",
            "INTEGER", true, 0, null, 1))
        _columnsProductReturnTrips.put("totalTripTime", TableInfo.Column("totalTripTime", "INTEGER",
            true, 0, null, 1))
        val _foreignKeysProductReturnTrips: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProductReturnTrips: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProductReturnTrips: TableInfo = TableInfo("product_return_trips",
            _columnsProductReturnTrips, _foreignKeysProductReturnTrips, _indicesProductReturnTrips)
        val _existingProductReturnTrips: TableInfo = TableInfo.read(connection,
            "product_return_trips")
        if (!_infoProductReturnTrips.equals(_existingProductReturnTrips)) {
          return ValidationResult(false,
              "product_return_trips(com.soldavex.returntool.models.ProductReturnTripLogEntry).\n Expected:\n" +
              _infoProductReturnTrips + "\n Found:\n" + _existingProductReturnTrips)
        }
        val _columnsProductReturnItemEvents: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // eventName is the sole key column, so event names must be unique across all rows.
        _columnsProductReturnItemEvents.put("eventName", TableInfo.Column("eventName", "TEXT", true,
            1, null, 1))
        _columnsProductReturnItemEvents.put("parentName", TableInfo.Column("parentName", "TEXT", true,
            0, null, 1))
        _columnsProductReturnItemEvents.put("productEventType",
            TableInfo.Column("productEventType", "TEXT", false, 0, null, 1))
        _columnsProductReturnItemEvents.put("eventTime", TableInfo.Column("eventTime", "TEXT", true, 0,
            null, 1))
        _columnsProductReturnItemEvents.put("productId", TableInfo.Column("productId", "TEXT", true, 0,
            null, 1))
        _columnsProductReturnItemEvents.put("quantity", TableInfo.Column("quantity", "INTEGER", true,
            0, null, 1))
        val _foreignKeysProductReturnItemEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProductReturnItemEvents: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProductReturnItemEvents: TableInfo = TableInfo("product_return_item_events",
            _columnsProductReturnItemEvents, _foreignKeysProductReturnItemEvents,
            _indicesProductReturnItemEvents)
        val _existingProductReturnItemEvents: TableInfo = TableInfo.read(connection,
            "product_return_item_events")
        if (!_infoProductReturnItemEvents.equals(_existingProductReturnItemEvents)) {
          return ValidationResult(false,
              "product_return_item_events(com.soldavex.returntool.models.ProductReturnItemLogEntry).\n Expected:\n" +
              _infoProductReturnItemEvents + "\n Found:\n" + _existingProductReturnItemEvents)
        }
        val _columnsHebLocations: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // payLocationId is the TEXT key at position 1.
        _columnsHebLocations.put("payLocationId", TableInfo.Column("payLocationId", "TEXT", true, 1,
            null, 1))
        _columnsHebLocations.put("departmentQualifier", TableInfo.Column("departmentQualifier", "TEXT",
            true, 0, null, 1))
        _columnsHebLocations.put("payLocationDescription",
            TableInfo.Column("payLocationDescription", "TEXT", true, 0, null, 1))
        _columnsHebLocations.put("customStoreName", TableInfo.Column("customStoreName", "TEXT", false,
            0, null, 1))
        _columnsHebLocations.put("locationAbbreviation",
            TableInfo.Column("locationAbbreviation", "TEXT", false, 0, null, 1))
        _columnsHebLocations.put("street", TableInfo.Column("street", "TEXT", false, 0, null, 1))
        _columnsHebLocations.put("city", TableInfo.Column("city", "TEXT", false, 0, null, 1))
        _columnsHebLocations.put("state", TableInfo.Column("state", "TEXT", false, 0, null, 1))
        _columnsHebLocations.put("zipCode", TableInfo.Column("zipCode", "TEXT", false, 0, null, 1))
        _columnsHebLocations.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null,
            1))
        // latitude and longitude are REAL and nullable, matching the CREATE statement.
        _columnsHebLocations.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, 1))
        _columnsHebLocations.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, 1))
        val _foreignKeysHebLocations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHebLocations: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHebLocations: TableInfo = TableInfo("heb_locations", _columnsHebLocations,
            _foreignKeysHebLocations, _indicesHebLocations)
        val _existingHebLocations: TableInfo = TableInfo.read(connection, "heb_locations")
        if (!_infoHebLocations.equals(_existingHebLocations)) {
          return ValidationResult(false,
              "heb_locations(com.soldavex.core.features.storeLocations.models.Location).\n Expected:\n" +
              _infoHebLocations + "\n Found:\n" + _existingHebLocations)
        }
        // Reached only when all twelve tables compared equal. There is no message to report, hence
        // null.
        return ValidationResult(true, null)
      }

      // No extra work on first creation; the tables and the stored hash come from createAllTables.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // No work after migrations; checking their result is left to onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }
    }
    // createOpenDelegate builds a new delegate object on every call and returns it unchanged.
    return _openDelegate
  }

  /**
   * Lists the tables whose writes are tracked, so observing queries re-run when rows in those
   * tables change. A table missing from this list would not trigger refreshes for queries that
   * read it.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty: no table is mapped to a shadow table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Empty: no database view is registered against its source tables.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "product_feedback", "news",
        "user_profile", "my_supplies_list", "notifications", "key_contacts",
        "notificationFailedActions", "esl_stores", "scannedItems", "product_return_trips",
        "product_return_item_events", "heb_locations")
  }

  /**
   * Deletes the rows of all twelve tables but keeps their schema and room_master_table.
   */
  public override fun clearAllTables() {
    // The false flag agrees with the schema, in which every foreign-key set built in
    // onValidateSchema is empty.
    super.performClear(false, "product_feedback", "news", "user_profile", "my_supplies_list",
        "notifications", "key_contacts", "notificationFailedActions", "esl_stores", "scannedItems",
        "product_return_trips", "product_return_item_events", "heb_locations")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports it needs. Room
   * uses this map to check for and supply the converter instances each DAO uses.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each entry is keyed by the DAO interface, not by the _Impl class, and takes its list from
    // the matching implementation's getRequiredConverters.
    _typeConvertersMap.put(ProductFeedbackEntryDao::class,
        ProductFeedbackEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NewsDao::class, NewsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserProfileDao::class, UserProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MySuppliesDao::class, MySuppliesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationsDao::class, NotificationsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EslStoresDao::class, EslStoresDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ScannedItemsDao::class, ScannedItemsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProductReturnTripLogEntryDao::class,
        ProductReturnTripLogEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProductReturnItemLogEntryDao::class,
        ProductReturnItemLogEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LocationsDao::class, LocationsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so the returned set is empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so no schema change between versions is migrated automatically from
   * this class.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the lazily built DAO held by its field, so repeated calls on one
   * database return the same object.
   */
  public override fun productFeedbackEntryDao(): ProductFeedbackEntryDao = _productFeedbackEntryDao.value

  public override fun newsDao(): NewsDao = _newsDao.value

  public override fun userProfileDao(): UserProfileDao = _userProfileDao.value

  public override fun mySuppliesDao(): MySuppliesDao = _mySuppliesDao.value

  public override fun notificationsDao(): NotificationsDao = _notificationsDao.value

  public override fun eslStoresDao(): EslStoresDao = _eslStoresDao.value

  public override fun scannedItemsDao(): ScannedItemsDao = _scannedItemsDao.value

  /**
   * The trip-log accessor and the item-log accessor below return different objects backed by
   * different tables.
   */
  public override fun productReturnTripLogEntryDao(): ProductReturnTripLogEntryDao =
      _productReturnTripLogEntryDao.value

  public override fun productReturnItemLogEntryDao(): ProductReturnItemLogEntryDao =
      _productReturnItemLogEntryDao.value

  /**
   * Returns the LocationsDao held in _locationsDao. The accessor name does not match the field or
   * type name.
   */
  public override fun hebStoreLocationsDao(): LocationsDao = _locationsDao.value
}
