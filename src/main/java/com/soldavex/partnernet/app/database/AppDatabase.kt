/*
 * Defines the app's Room database: ten DAO accessors for the feature repositories, a builder, and
 * a chain of schema migrations running from version 26 to 50. buildDatabase registers every step
 * in ALL_MIGRATIONS. When a stored database is opened, Room runs the steps that lead from its
 * version to the current one, each issuing raw SQL on the SupportSQLiteDatabase. If no complete
 * chain exists, destructive fallback drops and recreates the tables, and the callback then resets
 * Synk. Many later steps catch SQL errors and log them with Timber, so the upgrade keeps going
 * instead of aborting.
 */
package com.soldavex.partnernet.app.database

import android.content.Context
import android.database.SQLException
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.soldavex.core.app.pushnotifications.repository.NotificationsDao
import com.soldavex.core.features.home.repository.UserProfileDao
import com.soldavex.core.features.storeLocations.repository.LocationsDao
import com.soldavex.core.network.Synk
import com.soldavex.myproducts.repository.EslStoresDao
import com.soldavex.mysupplies.repository.MySuppliesDao
import com.soldavex.news.repository.NewsDao
import com.soldavex.productfeedback.repository.ProductFeedbackEntryDao
import com.soldavex.returntool.repository.ProductReturnItemLogEntryDao
import com.soldavex.returntool.repository.ProductReturnTripLogEntryDao
import com.soldavex.returntool.repository.ScannedItemsDao
import timber.log.Timber
import javax.inject.Singleton

/**
 * Abstract Room database. Room generates the concrete subclass that implements the DAO accessors
 * below, and buildDatabase in the companion is the one place here that creates an instance.
 */
@Singleton
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each accessor returns the DAO for one feature's tables, and all of them work on the same
     * SQLite file, partnernet-db.
     */
    abstract fun userProfileDao(): UserProfileDao
    abstract fun productFeedbackEntryDao(): ProductFeedbackEntryDao
    abstract fun productReturnItemLogEntryDao(): ProductReturnItemLogEntryDao
    abstract fun productReturnTripLogEntryDao(): ProductReturnTripLogEntryDao
    abstract fun newsDao(): NewsDao
    abstract fun scannedItemsDao(): ScannedItemsDao
    abstract fun notificationsDao(): NotificationsDao
    abstract fun eslStoresDao(): EslStoresDao
    abstract fun hebStoreLocationsDao(): LocationsDao
    abstract fun mySuppliesDao(): MySuppliesDao

    companion object {
        /**
         * Room checks the stored schema version on first open. If registered steps connect it to
         * the current version, they run in sequence; otherwise fallbackToDestructiveMigration
         * drops all tables and DESTRUCTIVE_MIGRATION_CALLBACK fires. For example, a file left at
         * version 32 finds no step starting at 32, so it is wiped and recreated. The log line is
         * written on every call, before the database is actually opened.
         */
        fun buildDatabase(context: Context): AppDatabase {
            Timber.v("Room database built")
            // allowMainThreadQueries turns off Room's check that otherwise throws when a query
            // runs on the main thread, so DAO calls from the UI thread are permitted. The spread
            // operator passes each entry of ALL_MIGRATIONS as a vararg.
            return Room
                .databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "partnernet-db"
                )
                .allowMainThreadQueries()
                .addMigrations(*ALL_MIGRATIONS)
                .fallbackToDestructiveMigration()
                .addCallback(
                    DESTRUCTIVE_MIGRATION_CALLBACK
                ).build()
        }

        // Resets Synk whenever Room wipes the database through a destructive migration
        private val DESTRUCTIVE_MIGRATION_CALLBACK = object : RoomDatabase.Callback() {
            // Room calls this only on the fallback path, not after regular Migration steps, so the
            // Synk reset happens once per wipe. super is called first so the base callback
            // behaviour still runs.
            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                super.onDestructiveMigration(db)
                Timber.v("Room database destructive migration occurred")
                Synk.resetSynk()
            }
        }

        /**
         * SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, which is why
         * favoritePosition carries DEFAULT 1; every existing localTools row gets position 1. The
         * three product_feedback columns are nullable and read back as null for old rows.
         */
        private val MIGRATION_26_27 = object : Migration(26, 27) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE product_feedback ADD COLUMN invoiceNumber TEXT")
                db.execSQL("ALTER TABLE product_feedback ADD COLUMN invoiceDate TEXT")
                db.execSQL("ALTER TABLE product_feedback ADD COLUMN expirationDate TEXT")
                db.execSQL("ALTER TABLE localTools ADD COLUMN favoritePosition INTEGER NOT NULL DEFAULT 1")
            }
        }

        private val MIGRATION_27_28 = object : Migration(27, 28) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE user_profile ADD COLUMN email TEXT")
            }
        }

        private val MIGRATION_28_29 = object : Migration(28, 29) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE product_feedback ADD COLUMN lotInformation TEXT")
                db.execSQL("ALTER TABLE product_feedback ADD COLUMN supplierInformation TEXT")
            }
        }

        private val MIGRATION_29_30 = object : Migration(29, 30) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE user_profile ADD COLUMN departmentNumber TEXT")
            }
        }

        /**
         * Removes both tool tables together with all their rows; nothing is copied out first.
         */
        private val MIGRATION_30_31 = object : Migration(30, 31) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE tools")
                db.execSQL("DROP TABLE localTools")
            }
        }

        /**
         * Ends at version 32, and no registered step starts there. For a target version above 32,
         * Room therefore finds no complete path from 31 or below and recreates such databases
         * instead of running these earlier steps.
         */
        private val MIGRATION_31_32 = object : Migration(31, 32) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE user_profile ADD COLUMN onePassId TEXT")
            }
        }

        // There is no migration from 32 to 33
        private val MIGRATION_33_34 = object : Migration(33, 34) {
            // NOT NULL again needs a default, so existing profiles get 0 as
            // lastLocalRefreshTimestamp.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE user_profile ADD COLUMN lastLocalRefreshTimestamp INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_34_35: Migration = object : Migration(34, 35) {
            // SQLite's ALTER TABLE cannot change an existing column's type or constraints, so the
            // profile is rebuilt: create the new layout, copy the rows, drop the old table, then
            // rename. The SELECT list is positional and must name the columns in the same order as
            // the CREATE statement, or values land in the wrong columns. A column missing from the
            // old table makes the INSERT fail and the whole migration throw.
            override fun migrate(db: SupportSQLiteDatabase) {
                // Recreate user_profile through a temp table with the new schema
                db.execSQL("CREATE TABLE temp_user_profile (id TEXT NOT NULL, companyName TEXT, name TEXT, employeeId TEXT NOT NULL, onePassId TEXT, userLanguage TEXT, rfxPersonId TEXT, department TEXT, departmentNumber TEXT, fullPhotoUrl TEXT, blockedNotificationSources TEXT, partnerCelebrations INTEGER NOT NULL, payLocation TEXT NOT NULL, pnetBioRequired INTEGER NOT NULL, onePassExpiration TEXT, slackUserId TEXT, slackConnected INTEGER NOT NULL, alternateLocationNumber TEXT, aboutMe TEXT, email TEXT, lastLocalRefreshTimestamp INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(id))")

                // Copy the existing rows over
                db.execSQL("INSERT INTO temp_user_profile SELECT id, companyName, name, employeeId, onePassId, userLanguage, rfxPersonId, department, departmentNumber, fullPhotoUrl, blockedNotificationSources, partnerCelebrations, payLocation, pnetBioRequired, onePassExpiration, slackUserId, slackConnected, alternateLocationNumber, aboutMe, email, lastLocalRefreshTimestamp FROM user_profile")

                // Delete original and rename temp table
                db.execSQL("DROP TABLE user_profile")
                // The rename only succeeds after the DROP, since the name user_profile must be
                // free. The primary key on id comes from the temp table definition.
                db.execSQL("ALTER TABLE temp_user_profile RENAME TO user_profile")
            }
        }

        val MIGRATION_35_36: Migration = object : Migration(35, 36) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Create new esl_stores table
                db.execSQL("CREATE TABLE IF NOT EXISTS esl_stores (locationNumber INTEGER PRIMARY KEY NOT NULL, locationDescription TEXT)")
            }
        }

        val MIGRATION_36_37: Migration = object : Migration(36, 37) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // DEFAULT NULL matches leaving the default off; old news rows get null for both
                // video fields.
                db.execSQL("ALTER TABLE news ADD COLUMN videoStreamSrc TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE news ADD COLUMN videoPosterURL TEXT DEFAULT NULL")
            }
        }

        val MIGRATION_37_38: Migration = object : Migration(37, 38) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // ADD COLUMN fails with SQLException when the column already exists. Catching it
                // and logging a warning lets the version still advance to 38 instead of aborting
                // the upgrade. Any other SQLException from this statement is swallowed the same
                // way.
                try {
                    db.execSQL("ALTER TABLE product_feedback ADD COLUMN fiveStarRating INTEGER DEFAULT NULL")
                } catch (error: SQLException) {
                    Timber.w(error, "Could not add fiveStarRating column (probably already existed)")
                }
            }
        }

        val MIGRATION_38_39: Migration = object : Migration(38, 39) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    // Same catch-and-log pattern: a failed ALTER leaves the schema unchanged and
                    // the step still completes.
                    db.execSQL("ALTER TABLE tools ADD COLUMN category TEXT DEFAULT NULL")
                } catch (error: SQLException) {
                    Timber.w(error, "Could not add category column (probably already existed)")
                }
            }
        }

        val MIGRATION_39_40: Migration = object : Migration(39, 40) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // runCatching treats all three statements as one unit and catches any Throwable,
                // not only SQLException. The first statement that throws ends the block, the
                // statements after it are skipped, and the failure is only logged.
                runCatching {
                    db.execSQL("ALTER TABLE user_profile ADD COLUMN regionNumber TEXT DEFAULT NULL")
                    db.execSQL("ALTER TABLE user_profile ADD COLUMN wfmRoleIdList TEXT DEFAULT NULL")
                    db.execSQL("ALTER TABLE user_profile ADD COLUMN jobCode TEXT DEFAULT NULL")
                }.onFailure { error ->
                    Timber.w(error, "Could not add DB version 40 user profile columns")
                }
            }
        }

        val MIGRATION_40_41: Migration = object : Migration(40, 41) {
            // The empty step is still required: Room needs a registered migration for every
            // version bump on the path, so without it a database at 40 would have no route to 41
            // and would be recreated destructively.
            override fun migrate(db: SupportSQLiteDatabase) {
                // No schema changes in this version
            }
        }

        val MIGRATION_41_42: Migration = object : Migration(41, 42) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // scannedItems is keyed by productId and sequenceId together, so one product can
                // appear once per sequence. product_return_item_events is keyed only by eventName,
                // so two events cannot share a name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `scannedItems` (`sequenceId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `shelvingStatus` TEXT NOT NULL, `productId` TEXT NOT NULL, `productObjectId` TEXT NOT NULL, `scanCode` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `scanCodeType` TEXT NOT NULL, `subDepartmentName` TEXT NOT NULL, `locationNumber` INTEGER NOT NULL, `sequenceNumber` INTEGER NOT NULL, `cumulativeDistance` REAL, `description` TEXT, `failureReason` TEXT, `ikbFixtureId` INTEGER, `lastUpdate` TEXT, `sequenceProductId` INTEGER, `pyxisFixtureId` INTEGER, `segmentDistance` REAL, `success` INTEGER, `aisle` INTEGER, `area` TEXT, `psaLastUpdate` INTEGER, `section` INTEGER, `shelf` INTEGER, `side` TEXT, `type` INTEGER, PRIMARY KEY(`productId`, `sequenceId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_return_trips` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `location` TEXT NOT NULL, `scannedItemsAmount` INTEGER NOT NULL, `shelvedItemsAmount` INTEGER NOT NULL, `scanningRate` REAL NOT NULL, `shelvingRate` REAL NOT NULL, `totalTripRate` REAL NOT NULL, `totalScanTime` INTEGER NOT NULL, `totalShelveTime` INTEGER NOT NULL, `totalTripTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_return_item_events` (`eventName` TEXT NOT NULL, `parentName` TEXT NOT NULL, `productEventType` TEXT, `eventTime` TEXT NOT NULL, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`eventName`))")
            }
        }
        val MIGRATION_42_43: Migration = object : Migration(42, 43) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    // Added without NOT NULL or a default, so existing scanned items hold null
                    // until the table is rebuilt in MIGRATION_45_46.
                    db.execSQL("ALTER TABLE scannedItems ADD COLUMN shelveFocusedItem INTEGER")
                } catch (error: SQLException) {
                    Timber.w(error, "Could not add shelveFocusedItem column")
                }
            }
        }
        val MIGRATION_43_44: Migration = object : Migration(43, 44) {
            override fun migrate(db: SupportSQLiteDatabase) {
                runCatching {
                    // With a single statement, runCatching behaves like the try/catch steps,
                    // except that it also catches throwables that are not SQL errors.
                    db.execSQL("ALTER TABLE user_profile ADD COLUMN wfmHomeLocation TEXT DEFAULT NULL")
                }.onFailure { error ->
                    Timber.w(error, "Could not add wfmHomeLocation column")
                }
            }
        }
        val MIGRATION_44_45: Migration = object : Migration(44, 45) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // payLocationId is the only key of heb_locations. The string is split with + only
                // for layout, and SQLite receives one statement.
                db.execSQL("CREATE TABLE IF NOT EXISTS `heb_locations` " +
                        "(`payLocationId` TEXT NOT NULL, `departmentQualifier` TEXT NOT NULL, `payLocationDescription` TEXT NOT NULL, " +
                        "`customStoreName` TEXT, `locationAbbreviation` TEXT, `street` TEXT, `city` TEXT, " +
                        "`state` TEXT, `zipCode` TEXT, `latitude` REAL, `longitude` REAL, " +
                        "PRIMARY KEY(`payLocationId`))")
            }
        }

        val MIGRATION_45_46: Migration = object : Migration(45, 46) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Rows are not copied before the drop, so any items scanned before the upgrade are
                // gone. Recreating the table lets shelveFocusedItem become NOT NULL without a
                // default, which ADD COLUMN would not allow.
                db.execSQL("DROP TABLE scannedItems")
                db.execSQL("CREATE TABLE IF NOT EXISTS `scannedItems` (`sequenceId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `shelvingStatus` TEXT NOT NULL, `productId` TEXT NOT NULL, `productObjectId` TEXT NOT NULL, `scanCode` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `scanCodeType` TEXT NOT NULL, `subDepartmentName` TEXT NOT NULL, `locationNumber` INTEGER NOT NULL, `sequenceNumber` INTEGER NOT NULL, `cumulativeDistance` REAL, `description` TEXT, `failureReason` TEXT, `ikbFixtureId` INTEGER, `lastUpdate` TEXT, `sequenceProductId` INTEGER, `pyxisFixtureId` INTEGER, `segmentDistance` REAL, `success` INTEGER, `aisle` INTEGER, `area` TEXT, `psaLastUpdate` INTEGER, `section` INTEGER, `shelf` INTEGER, `side` TEXT, `type` INTEGER, `shelveFocusedItem` INTEGER NOT NULL, PRIMARY KEY(`productId`, `sequenceId`))")
            }
        }

        val MIGRATION_46_47: Migration = object : Migration(46, 47) {
            // The temp layout renames employeeId and payLocation to sfEmployeeId and sfPayLocation
            // and makes both nullable.
            override fun migrate(db: SupportSQLiteDatabase) {
                // Recreating the user profile table; existing rows may still use the old employeeId/payLocation column names
                db.execSQL("CREATE TABLE `temp_user_profile` (`id` TEXT NOT NULL, " +
                        "`companyName` TEXT, `name` TEXT, `sfEmployeeId` TEXT, " +
                        "`onePassId` TEXT, `userLanguage` TEXT, `rfxPersonId` TEXT, " +
                        "`regionNumber` TEXT, `department` TEXT, `departmentNumber` TEXT, " +
                        "`fullPhotoUrl` TEXT, `blockedNotificationSources` TEXT, " +
                        "`partnerCelebrations` INTEGER NOT NULL, " +
                        "`sfPayLocation` TEXT, `pnetBioRequired` INTEGER NOT NULL, " +
                        "`onePassExpiration` TEXT, `slackUserId` TEXT, `slackConnected` INTEGER NOT NULL, " +
                        "`alternateLocationNumber` TEXT, `aboutMe` TEXT, " +
                        "`email` TEXT, `wfmRoleIdList` TEXT, " +
                        "`jobCode` TEXT, `wfmHomeLocation` TEXT, " +
                        "`lastLocalRefreshTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The copy tries the new column names first. Given an old table that still has
                // employeeId, the first SELECT fails because the column does not exist, and the
                // SQLException is caught. The second SELECT then reads employeeId and payLocation
                // into the sfEmployeeId and sfPayLocation positions, since INSERT ... SELECT
                // matches columns by position.
                try {
                    db.execSQL("INSERT INTO temp_user_profile SELECT id, companyName, name, sfEmployeeId, onePassId, userLanguage, " +
                            "rfxPersonId, regionNumber, department, departmentNumber, fullPhotoUrl, blockedNotificationSources, partnerCelebrations, sfPayLocation, pnetBioRequired, " +
                            "onePassExpiration, slackUserId, slackConnected, alternateLocationNumber, aboutMe, email, wfmRoleIdList, jobCode, wfmHomeLocation, lastLocalRefreshTimestamp " +
                            "FROM user_profile")
                } catch (lastResortE: SQLException) {
                    Timber.e(lastResortE, "error inserting user into user_profile, trying with old column names")
                    try {
                        db.execSQL("INSERT INTO temp_user_profile SELECT id, companyName, name, employeeId, onePassId, userLanguage, " +
                                "rfxPersonId, regionNumber, department, departmentNumber, fullPhotoUrl, blockedNotificationSources, partnerCelebrations, payLocation, pnetBioRequired, " +
                                "onePassExpiration, slackUserId, slackConnected, alternateLocationNumber, aboutMe, email, wfmRoleIdList, jobCode, wfmHomeLocation, lastLocalRefreshTimestamp " +
                                "FROM user_profile")
                    } catch (finalException: SQLException) {
                        // If both copies fail, the error is logged and execution continues. The
                        // temp table stays empty, so after the drop and rename, user_profile has
                        // the new layout but no rows.
                        Timber.e(finalException, "could not insert existing user, force logout required")
                    }
                }

                // Delete original and rename temp table
                db.execSQL("DROP TABLE user_profile")
                db.execSQL("ALTER TABLE temp_user_profile RENAME TO user_profile")
            }
        }

        val MIGRATION_47_48: Migration = object : Migration(47, 48) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    // A duplicate or otherwise failing phoneNumber column is logged, and the step
                    // still reports success.
                    db.execSQL("ALTER TABLE heb_locations ADD COLUMN phoneNumber TEXT")
                } catch (error: SQLException) {
                    Timber.w(error, "Could not add phoneNumber column")
                }
            }
        }

        /**
         * Like MIGRATION_47_48 and MIGRATION_49_50, a failed ADD COLUMN is logged as a warning and
         * the version still advances.
         */
        val MIGRATION_48_49: Migration = object : Migration(48, 49) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db.execSQL("ALTER TABLE user_profile ADD COLUMN subDepartment TEXT")
                } catch (error: SQLException) {
                    Timber.w(error, "Could not add subDepartment column")
                }
            }
        }

        val MIGRATION_49_50: Migration = object : Migration(49, 50) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    db.execSQL("ALTER TABLE user_profile ADD COLUMN pnetDeviceType TEXT")
                } catch (error: SQLException) {
                    Timber.w(error, "Could not add pnetDeviceType column")
                }
            }
        }

        /**
         * Room picks steps by their start and end versions, so array order does not decide
         * execution order. Every hop from 26 to 50 is covered except 32 to 33.
         */
        private val ALL_MIGRATIONS = arrayOf(
            MIGRATION_26_27,
            MIGRATION_27_28,
            MIGRATION_28_29,
            MIGRATION_29_30,
            MIGRATION_30_31,
            MIGRATION_31_32,
            MIGRATION_33_34,
            MIGRATION_34_35,
            MIGRATION_35_36,
            MIGRATION_36_37,
            MIGRATION_37_38,
            MIGRATION_38_39,
            MIGRATION_39_40,
            MIGRATION_40_41,
            MIGRATION_41_42,
            MIGRATION_42_43,
            MIGRATION_43_44,
            MIGRATION_44_45,
            MIGRATION_45_46,
            MIGRATION_46_47,
            MIGRATION_47_48,
            MIGRATION_48_49,
            MIGRATION_49_50
        )

        /**
         * Named schema version numbers 26 to 50, matching the endpoints of the Migration steps
         * above.
         */
        private const val ROOM_DATABASE_VERSION_26 = 26
        private const val ROOM_DATABASE_VERSION_27 = 27
        private const val ROOM_DATABASE_VERSION_28 = 28
        private const val ROOM_DATABASE_VERSION_29 = 29
        private const val ROOM_DATABASE_VERSION_30 = 30
        private const val ROOM_DATABASE_VERSION_31 = 31
        private const val ROOM_DATABASE_VERSION_32 = 32
        private const val ROOM_DATABASE_VERSION_33 = 33
        private const val ROOM_DATABASE_VERSION_34 = 34
        private const val ROOM_DATABASE_VERSION_35 = 35
        private const val ROOM_DATABASE_VERSION_36 = 36
        private const val ROOM_DATABASE_VERSION_37 = 37
        private const val ROOM_DATABASE_VERSION_38 = 38
        private const val ROOM_DATABASE_VERSION_39 = 39
        private const val ROOM_DATABASE_VERSION_40 = 40
        private const val ROOM_DATABASE_VERSION_41 = 41
        private const val ROOM_DATABASE_VERSION_42 = 42
        private const val ROOM_DATABASE_VERSION_43 = 43
        private const val ROOM_DATABASE_VERSION_44 = 44
        private const val ROOM_DATABASE_VERSION_45 = 45
        private const val ROOM_DATABASE_VERSION_46 = 46
        private const val ROOM_DATABASE_VERSION_47 = 47
        private const val ROOM_DATABASE_VERSION_48 = 48
        private const val ROOM_DATABASE_VERSION_49 = 49
        private const val ROOM_DATABASE_VERSION_50 = 50

        /**
         * Version 34 is the start of the first migration exposed as a public val; the earlier
         * steps are private to the companion.
         */
        const val FIRST_TESTABLE_VERSION = ROOM_DATABASE_VERSION_34
        /**
         * At version 41 the return-tool tables do not exist yet; MIGRATION_41_42 is the step that
         * creates scannedItems and the two product_return tables.
         */
        const val FIRST_RETURN_TOOL_VERSION = ROOM_DATABASE_VERSION_41
    }
}
