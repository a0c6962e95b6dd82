/*
 * Sets up the SQLite database that holds the cached remote config and checks its on-disk schema
 * against the expected one. createOpenHelper builds a RoomOpenHelper delegate that creates the
 * table and Room's master table on first open, drops the table on destructive migration, and
 * compares the live table with an expected description before use. The helper then opens the file
 * named in the configuration. The invalidation tracker watches the single table, clearAllTables
 * empties it and compacts the file, and remoteConfigDao lazily builds one DAO that all callers
 * share. The table is described three times, in the CREATE statement, in validation and in the
 * DAO's SQL, so a column change must touch all three.
 */
package com.zennedex.egloo.domain.database.remoteconfig;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zennedex.egloo.domain.database.remoteconfig.dao.RemoteConfigDao;
import com.zennedex.egloo.domain.database.remoteconfig.dao.RemoteConfigDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database of the cached remote config: one table, remoteconfig, at schema version 3.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteConfigDatabase_Impl extends RemoteConfigDatabase {
  // volatile, so a DAO published by one thread is seen fully built by other threads on the
  // unsynchronized fast path in remoteConfigDao.
  private volatile RemoteConfigDao _remoteConfigDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and id is the primary key, so an INSERT OR REPLACE with an
        // existing id replaces that row, and a null text value makes the insert fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remoteconfig` (`id` INTEGER NOT NULL, `eglooViewerCloudTimeoutType` INTEGER NOT NULL, `eglooViewerCloudTimeoutMillis` INTEGER NOT NULL, `eglooViewerP2pTimeoutType` INTEGER NOT NULL, `eglooViewerP2pTimeoutMillis` INTEGER NOT NULL, `eglooViewer4chTimeoutType` INTEGER NOT NULL, `eglooViewer4chTimeoutMillis` INTEGER NOT NULL, `tuyaViewerTimeoutType` INTEGER NOT NULL, `tuyaViewerTimeoutMillis` INTEGER NOT NULL, `planRecordDayJp` TEXT NOT NULL, `planRecordDayEn` TEXT NOT NULL, `planRecordDayKr` TEXT NOT NULL, `perfDisable` INTEGER NOT NULL, `collectMediaTrafficDisable` INTEGER NOT NULL, `useByPassEndpoint` INTEGER NOT NULL, `fetchTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table stores the identity hash, which the helper compares with the first
        // hash passed to RoomOpenHelper; the two must be equal or opening the database fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c7f39f17dd7d3c574832bfd8c2a40b6d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `remoteconfig`");
        // Callbacks registered on the database builder are told after the table is dropped;
        // mCallbacks is null when none were added, hence the check.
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
        // The open database is stored and the invalidation tracker is set up before the user
        // callbacks run, so those callbacks see a ready database.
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
        // FTS sync triggers are dropped before migrations run; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRemoteconfig = new HashMap<String, TableInfo.Column>(16);
        // The Column arguments are name, SQL type, the not-null flag, the primary key position (1
        // for id, 0 for the others) and the default value; the map must match the CREATE statement
        // exactly for validation to pass.
        _columnsRemoteconfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteconfig.put("eglooViewerCloudTimeoutType", new TableInfo.Column("eglooViewerCloudTimeoutType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteconfig.put("eglooViewerCloudTimeoutMillis", new TableInfo.Column("eglooViewerCloudTimeoutMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteconfig.put("eglooViewerP2pTimeoutType", new TableInfo.Column("eglooViewerP2pTimeoutType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteconfig.put("eglooViewerP2pTimeoutMillis", new TableInfo.Column("eglooViewerP2pTimeoutMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteconfig.put("eglooViewer4chTimeoutType", new TableInfo.Column("eglooViewer4chTimeoutType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteconfig.put("eglooViewer4chTimeoutMillis", new TableInfo.Column("eglooViewer4chTimeoutMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteconfig.put("tuyaViewerTimeoutType", new TableInfo.Column("tuyaViewerTimeoutType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteconfig.put("tuyaViewerTimeoutMillis", new TableInfo.Column("tuyaViewerTimeoutMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteconfig.put("planRecordDayJp", new TableInfo.Column("planRecordDayJp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteconfig.put("planRecordDayEn", new TableInfo.Column("planRecordDayEn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteconfig.put("planRecordDayKr", new TableInfo.Column("planRecordDayKr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteconfig.put("perfDisable", new TableInfo.Column("perfDisable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteconfig.put("collectMediaTrafficDisable", new TableInfo.Column("collectMediaTrafficDisable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteconfig.put("useByPassEndpoint", new TableInfo.Column("useByPassEndpoint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteconfig.put("fetchTime", new TableInfo.Column("fetchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteconfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteconfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteconfig = new TableInfo("remoteconfig", _columnsRemoteconfig, _foreignKeysRemoteconfig, _indicesRemoteconfig);
        // TableInfo.read inspects the actual table in the file; any difference in columns, types,
        // keys, foreign keys or indices makes equals return false.
        final TableInfo _existingRemoteconfig = TableInfo.read(_db, "remoteconfig");
        if (! _infoRemoteconfig.equals(_existingRemoteconfig)) {
          // A failed result carries both descriptions, so the error message shows which column
          // differs.
          return new RoomOpenHelper.ValidationResult(false, "remoteconfig(com.zennedex.egloo.domain.database.remoteconfig.data.RemoteConfig).\n"
                  + " Expected:\n" + _infoRemoteconfig + "\n"
                  + " Found:\n" + _existingRemoteconfig);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c7f39f17dd7d3c574832bfd8c2a40b6d", "984cceaf9d2f135e3a4154c4319f8aae");
    // The configured name chooses the database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the table has no FTS shadow tables and no views depend on it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "remoteconfig");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Only the rows are deleted, inside a transaction; the table itself and room_master_table
      // stay.
      _db.execSQL("DELETE FROM `remoteconfig`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes logged pages back to the main
      // file, and VACUUM then shrinks it; VACUUM cannot run inside a transaction, so it is skipped
      // while the caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RemoteConfigDao remoteConfigDao() {
    // Double-checked locking: the first read skips the lock once the DAO exists, and the second
    // check inside the lock makes two threads that arrive together still create only one instance.
    if (_remoteConfigDao != null) {
      return _remoteConfigDao;
    } else {
      synchronized(this) {
        if(_remoteConfigDao == null) {
          _remoteConfigDao = new RemoteConfigDao_Impl(this);
        }
        return _remoteConfigDao;
      }
    }
  }
}
