/*
 * Builds and opens the Room database behind ConfigDatabase, with two tables: button layouts keyed
 * by email and camera id, and remote timer names keyed by group id. createOpenHelper supplies the
 * open callback, which creates the tables, checks on open that their columns still match, and
 * passes each lifecycle step to registered callbacks. createInvalidationTracker names the two
 * tables whose writes are observed. The DAOs are created lazily, one per database instance, and
 * clearAllTables empties both tables in one transaction.
 */
package com.zennedex.egloo.domain.database.config;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zennedex.egloo.domain.database.config.dao.ButtonLayoutConfigDao;
import com.zennedex.egloo.domain.database.config.dao.ButtonLayoutConfigDao_Impl;
import com.zennedex.egloo.domain.database.config.dao.TuyaRemoteTimerConfigDao;
import com.zennedex.egloo.domain.database.config.dao.TuyaRemoteTimerConfigDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database of the per-user settings: button_layout_config and tuya_remote_timer_config, at schema version 2.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDatabase_Impl extends ConfigDatabase {
  // volatile so the unlocked first read in buttonLayoutConfigDao sees a fully built DAO published
  // by another thread.
  private volatile ButtonLayoutConfigDao _buttonLayoutConfigDao;

  private volatile TuyaRemoteTimerConfigDao _tuyaRemoteTimerConfigDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version; opening a file at another version needs a migration, and the
    // identity hash written to room_master_table lets Room notice a schema change made without a
    // version change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is the pair (email, cam_id), so each email has one layout per camera; inserting
        // the same pair again hits the key conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `button_layout_config` (`email` TEXT NOT NULL, `cam_id` INTEGER NOT NULL, `display_group` TEXT NOT NULL, `not_used_group` TEXT NOT NULL, PRIMARY KEY(`email`, `cam_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tuya_remote_timer_config` (`groupId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`groupId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is Room's fixed slot for the identity hash; the same hash is passed to
        // RoomOpenHelper and compared on each open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e655233af667c1e67129886f8a2b3de')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `button_layout_config`");
        _db.execSQL("DROP TABLE IF EXISTS `tuya_remote_timer_config`");
        // Callbacks hear of the destructive migration only after both tables are gone.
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
        // Set, along with the invalidation tracker, before the user onOpen callbacks run, so they
        // see an initialized database.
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
        // Drops the sync triggers Room adds for FTS tables before a migration; neither table here
        // is FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null, position in the primary key (0 when not in
        // it) and default; email is 1 and cam_id 2, matching PRIMARY KEY(email, cam_id).
        final HashMap<String, TableInfo.Column> _columnsButtonLayoutConfig = new HashMap<String, TableInfo.Column>(4);
        _columnsButtonLayoutConfig.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonLayoutConfig.put("cam_id", new TableInfo.Column("cam_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonLayoutConfig.put("display_group", new TableInfo.Column("display_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonLayoutConfig.put("not_used_group", new TableInfo.Column("not_used_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysButtonLayoutConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesButtonLayoutConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoButtonLayoutConfig = new TableInfo("button_layout_config", _columnsButtonLayoutConfig, _foreignKeysButtonLayoutConfig, _indicesButtonLayoutConfig);
        final TableInfo _existingButtonLayoutConfig = TableInfo.read(_db, "button_layout_config");
        // Any difference, such as a missing column or a changed type, makes the result invalid,
        // and opening fails with the expected and found tables in the message.
        if (! _infoButtonLayoutConfig.equals(_existingButtonLayoutConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "button_layout_config(com.zennedex.egloo.core.model.ButtonLayoutConfig).\n"
                  + " Expected:\n" + _infoButtonLayoutConfig + "\n"
                  + " Found:\n" + _existingButtonLayoutConfig);
        }
        final HashMap<String, TableInfo.Column> _columnsTuyaRemoteTimerConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsTuyaRemoteTimerConfig.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTuyaRemoteTimerConfig.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTuyaRemoteTimerConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTuyaRemoteTimerConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTuyaRemoteTimerConfig = new TableInfo("tuya_remote_timer_config", _columnsTuyaRemoteTimerConfig, _foreignKeysTuyaRemoteTimerConfig, _indicesTuyaRemoteTimerConfig);
        final TableInfo _existingTuyaRemoteTimerConfig = TableInfo.read(_db, "tuya_remote_timer_config");
        if (! _infoTuyaRemoteTimerConfig.equals(_existingTuyaRemoteTimerConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "tuya_remote_timer_config(com.zennedex.egloo.core.model.TuyaRemoteTimerConfig).\n"
                  + " Expected:\n" + _infoTuyaRemoteTimerConfig + "\n"
                  + " Found:\n" + _existingTuyaRemoteTimerConfig);
        }
        // Both tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e655233af667c1e67129886f8a2b3de", "971e35464a4c5eaf59429ed79f85506c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the helper; Room uses a null name for an in-memory
    // database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are watched; there are no FTS shadow tables or views, hence the empty
    // maps.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "button_layout_config","tuya_remote_timer_config");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so on failure neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `button_layout_config`");
      _db.execSQL("DELETE FROM `tuya_remote_timer_config`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when a delete fails. The checkpoint moves the write-ahead log into the main
      // file, then VACUUM shrinks it; SQLite refuses VACUUM inside a transaction, hence the check
      // for one still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ButtonLayoutConfigDao buttonLayoutConfigDao() {
    // Double-checked: the unlocked read avoids the lock once the DAO exists, and the locked
    // re-check stops two threads from each making one.
    if (_buttonLayoutConfigDao != null) {
      return _buttonLayoutConfigDao;
    } else {
      synchronized(this) {
        if(_buttonLayoutConfigDao == null) {
          _buttonLayoutConfigDao = new ButtonLayoutConfigDao_Impl(this);
        }
        return _buttonLayoutConfigDao;
      }
    }
  }

  @Override
  public TuyaRemoteTimerConfigDao tuyaRemoteTimerConfig() {
    // Same lazy, double-checked creation for the timer DAO.
    if (_tuyaRemoteTimerConfigDao != null) {
      return _tuyaRemoteTimerConfigDao;
    } else {
      synchronized(this) {
        if(_tuyaRemoteTimerConfigDao == null) {
          _tuyaRemoteTimerConfigDao = new TuyaRemoteTimerConfigDao_Impl(this);
        }
        return _tuyaRemoteTimerConfigDao;
      }
    }
  }
}
