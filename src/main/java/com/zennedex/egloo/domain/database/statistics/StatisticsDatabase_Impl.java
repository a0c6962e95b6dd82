/*
 * Builds and opens the SQLite store behind the statistics database. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates the mediaTraffic table on a new file, checks its shape
 * against the expected columns, and drops it on a destructive migration. The identity hash written
 * into room_master_table at creation is passed again to RoomOpenHelper, which compares the two
 * when an existing file is opened. The invalidation tracker watches mediaTraffic, mediaTrafficDao
 * lazily builds one DAO shared by all callers, and clearAllTables empties the table before
 * checkpointing and vacuuming.
 */
package com.zennedex.egloo.domain.database.statistics;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zennedex.egloo.domain.database.statistics.dao.MediaTrafficDao;
import com.zennedex.egloo.domain.database.statistics.dao.MediaTrafficDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database of the media traffic statistics: one table, mediaTraffic, at schema version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticsDatabase_Impl extends StatisticsDatabase {
  // Volatile so the unlocked read in mediaTrafficDao sees a fully built DAO published by another
  // thread; it stays null until the first request.
  private volatile MediaTrafficDao _mediaTrafficDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version. RoomOpenHelper drives the hooks below:
    // createAllTables for a new file, the migrate hooks around an upgrade, and onValidateSchema to
    // confirm the resulting table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows. Every other column is NOT
        // NULL, and onValidateSchema must list the same ten columns with the same types, or
        // opening fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mediaTraffic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `devId` INTEGER NOT NULL, `playType` INTEGER NOT NULL, `connectType` INTEGER NOT NULL, `svcType` INTEGER NOT NULL, `vendor` TEXT NOT NULL, `size` REAL NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `popupCount` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row in the master table. This hash string must equal
        // the first hash passed to RoomOpenHelper after the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d4e8f72624431d00f5a27b9e8f220fa')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `mediaTraffic`");
        // The null check covers a database built without any registered callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the invalidation tracker is set up and before callbacks run,
        // so all of them see the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step, so triggers left by the previous schema cannot fire
        // while tables change.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMediaTraffic = new HashMap<String, TableInfo.Column>(10);
        // The fourth argument is the position in the primary key: 1 marks id as its only key
        // column, 0 marks a column outside the key, and true means NOT NULL.
        _columnsMediaTraffic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTraffic.put("devId", new TableInfo.Column("devId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTraffic.put("playType", new TableInfo.Column("playType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTraffic.put("connectType", new TableInfo.Column("connectType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTraffic.put("svcType", new TableInfo.Column("svcType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTraffic.put("vendor", new TableInfo.Column("vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTraffic.put("size", new TableInfo.Column("size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTraffic.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTraffic.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTraffic.put("popupCount", new TableInfo.Column("popupCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaTraffic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaTraffic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaTraffic = new TableInfo("mediaTraffic", _columnsMediaTraffic, _foreignKeysMediaTraffic, _indicesMediaTraffic);
        // TableInfo.read describes the live table, and equals compares names, columns, foreign
        // keys and indices. Any drift in type, nullability or key fails validation with both
        // descriptions in the message.
        final TableInfo _existingMediaTraffic = TableInfo.read(_db, "mediaTraffic");
        if (! _infoMediaTraffic.equals(_existingMediaTraffic)) {
          return new RoomOpenHelper.ValidationResult(false, "mediaTraffic(com.zennedex.egloo.domain.database.statistics.data.MediaTraffic).\n"
                  + " Expected:\n" + _infoMediaTraffic + "\n"
                  + " Found:\n" + _existingMediaTraffic);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3d4e8f72624431d00f5a27b9e8f220fa", "8a2ec42c98647cde6d6292b96d02d4cc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the real helper, and RoomOpenHelper, as its
    // callback, routes create, migrate and open through the delegate above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, only mediaTraffic is tracked, so only writes to it notify
    // registered observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mediaTraffic");
  }

  @Override
  public void clearAllTables() {
    // Refused on the main thread because the delete, checkpoint and VACUUM block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mediaTraffic`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction. The FULL checkpoint moves WAL pages into the main file. VACUUM
      // runs only when no outer transaction is still open, because SQLite refuses VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MediaTrafficDao mediaTrafficDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock stops two threads from each building one.
    if (_mediaTrafficDao != null) {
      return _mediaTrafficDao;
    } else {
      synchronized(this) {
        if(_mediaTrafficDao == null) {
          _mediaTrafficDao = new MediaTrafficDao_Impl(this);
        }
        return _mediaTrafficDao;
      }
    }
  }
}
