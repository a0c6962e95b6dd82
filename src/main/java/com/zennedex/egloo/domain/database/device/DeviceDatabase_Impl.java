/*
 * Defines the SQLite store for device data on top of Room: it creates, drops, validates and
 * empties five tables, reports their changes, and hands out DAO objects bound to this database.
 * Room calls createOpenHelper; the RoomOpenHelper callback inside it runs createAllTables on a
 * fresh file, onValidateSchema to compare the tables on disk with the expected layout, and onOpen
 * to store the open database and start change tracking. The five table names are repeated in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a table change must be made in all of them. Each DAO is built on first request, at most once
 * per database object, and receives this database to run its queries.
 */
package com.zennedex.egloo.domain.database.device;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zennedex.egloo.domain.database.device.dao.DeviceDao;
import com.zennedex.egloo.domain.database.device.dao.DeviceDao_Impl;
import com.zennedex.egloo.domain.database.device.dao.DeviceFirmwareDao;
import com.zennedex.egloo.domain.database.device.dao.DeviceFirmwareDao_Impl;
import com.zennedex.egloo.domain.database.device.dao.DeviceInfoDao;
import com.zennedex.egloo.domain.database.device.dao.DeviceInfoDao_Impl;
import com.zennedex.egloo.domain.database.device.dao.LastLoadedDeviceDao;
import com.zennedex.egloo.domain.database.device.dao.LastLoadedDeviceDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete DeviceDatabase that Room instantiates; the abstract DAO getters of the parent are
 * answered here, and the schema handling is wired into RoomOpenHelper through the anonymous
 * Delegate below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDatabase_Impl extends DeviceDatabase {
  // Four lazily built DAO instances. They are volatile so that a thread reading one outside the
  // lock in the getters sees a fully built object published by another thread; each stays null
  // until its getter runs.
  private volatile DeviceDao _deviceDao;

  private volatile DeviceFirmwareDao _deviceFirmwareDao;

  private volatile DeviceInfoDao _deviceInfoDao;

  private volatile LastLoadedDeviceDao _lastLoadedDeviceDao;

  // Builds the SupportSQLiteOpenHelper that Room opens the file through. The schema callbacks are
  // attached here, so no table exists and no validation runs until the helper opens a database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 30 passed to Delegate is the schema version Room stores in the file; opening a file with
    // a lower version makes Room look for migrations, and after them onValidateSchema must still
    // pass.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(30) {
      // Called only when the file is new. Every statement uses IF NOT EXISTS, so running it over
      // tables that already exist leaves them and their rows untouched instead of failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Rows are unique per (vendor, email, dev_id, device_type); two devices with the same
        // dev_id but a different device_type are kept as separate rows. The key order here must
        // match the positions 1 to 4 checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_loaded_device_table` (`vendor` TEXT NOT NULL, `email` TEXT NOT NULL, `dev_id` TEXT NOT NULL, `device_type` INTEGER NOT NULL, `name` TEXT NOT NULL, `model` TEXT NOT NULL, `battery` INTEGER NOT NULL, `reg_date` TEXT NOT NULL, `room_id` INTEGER NOT NULL, PRIMARY KEY(`vendor`, `email`, `dev_id`, `device_type`))");
        // One row per cam_id. Five columns are nullable (wifi_sensitivity, plan_expire_date,
        // backward_path, temperature, humidity); all 61 others are NOT NULL, so inserts must
        // supply them, and onValidateSchema checks the same nullability column by column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_table` (`cam_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `timezone` TEXT NOT NULL, `model` TEXT NOT NULL, `version` TEXT NOT NULL, `newest_version` TEXT NOT NULL, `uuid` TEXT NOT NULL, `mode` TEXT NOT NULL, `type` TEXT NOT NULL, `status_cam` TEXT NOT NULL, `activity` TEXT NOT NULL, `status_rec` TEXT NOT NULL, `mode_rec` TEXT NOT NULL, `led` TEXT NOT NULL, `memcard_status` TEXT NOT NULL, `memcard_free` INTEGER NOT NULL, `memcard_size` INTEGER NOT NULL, `wifi_ssid` TEXT NOT NULL, `wifi_sensitivity` INTEGER, `stream_delay` INTEGER NOT NULL, `aec` INTEGER NOT NULL, `spkr_mute` INTEGER NOT NULL, `mode_buf` TEXT NOT NULL, `mode_alarm` TEXT NOT NULL, `live_path` TEXT NOT NULL, `rtsp_path` TEXT NOT NULL, `playback_rtmps` TEXT NOT NULL, `battery` INTEGER NOT NULL, `baby_mode` INTEGER NOT NULL, `baby_mode_agree` TEXT NOT NULL, `is_owner` INTEGER NOT NULL, `reg_date` TEXT NOT NULL, `local_ip` TEXT NOT NULL, `lo_http_port` INTEGER NOT NULL, `lo_https_port` INTEGER NOT NULL, `lo_rtmp_port` INTEGER NOT NULL, `lo_rtsp_port` INTEGER NOT NULL, `external_ip` TEXT NOT NULL, `ex_http_port` INTEGER NOT NULL, `ex_https_port` INTEGER NOT NULL, `ex_rtmp_port` INTEGER NOT NULL, `ex_rtsp_port` INTEGER NOT NULL, `public_ip` TEXT NOT NULL, `pu_http_port` INTEGER NOT NULL, `pu_https_port` INTEGER NOT NULL, `pu_rtmp_port` INTEGER NOT NULL, `pu_rtsp_port` INTEGER NOT NULL, `relay_ip` TEXT NOT NULL, `relay_port` INTEGER NOT NULL, `vpn_ip` TEXT NOT NULL, `vpn_port` INTEGER NOT NULL, `pwd_token` TEXT NOT NULL, `stun` TEXT NOT NULL, `plan_expire_date` TEXT, `shared_auth` INTEGER NOT NULL, `work_mqtt` INTEGER NOT NULL, `work_pt` INTEGER NOT NULL, `work_thermo_humidity` INTEGER NOT NULL, `work_ir_ctrl` INTEGER NOT NULL, `work_ir_recv` INTEGER NOT NULL, `firmware_enable` INTEGER NOT NULL, `backward_path` TEXT, `temperature` REAL, `humidity` REAL, `mqtt_last_update_time` TEXT NOT NULL, `room_id` INTEGER NOT NULL, PRIMARY KEY(`cam_id`))");
        // Holds one version per model, since model alone is the key; storing a second version for
        // a model needs a replacing insert or an update.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_firmware_table` (`model` TEXT NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`model`))");
        // Composite key (cam_id, type): one camera can have several rows, one per type value, each
        // carrying the local, public, external and vpn integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_socket_available_info_table` (`cam_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `local` INTEGER NOT NULL, `public` INTEGER NOT NULL, `external` INTEGER NOT NULL, `vpn` INTEGER NOT NULL, PRIMARY KEY(`cam_id`, `type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_socket_debug_info_table` (`cam_id` INTEGER NOT NULL, `last_succeed_mac_check_info` TEXT NOT NULL, `last_succeed_http_socket_check_info` TEXT NOT NULL, `last_succeed_live_socket_check_info` TEXT NOT NULL, PRIMARY KEY(`cam_id`))");
        // room_master_table is Room's bookkeeping table; it is not listed in dropAllTables,
        // clearAllTables or the invalidation tracker, so it survives those operations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for that id. The stored hash is the same literal
        // passed as the first hash to RoomOpenHelper below; Room compares them when opening an
        // existing file, so the two must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ded46ed893c965734b60ed00e141014')");
      }

      // Used by Room for destructive migration: the five data tables are dropped and their rows
      // lost, and Room then recreates them through createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `last_loaded_device_table`");
        _db.execSQL("DROP TABLE IF EXISTS `device_table`");
        _db.execSQL("DROP TABLE IF EXISTS `device_firmware_table`");
        _db.execSQL("DROP TABLE IF EXISTS `device_socket_available_info_table`");
        _db.execSQL("DROP TABLE IF EXISTS `device_socket_debug_info_table`");
        // mCallbacks holds the RoomDatabase callbacks registered when the database was built and
        // is null when none were added, hence the check before looping; each is told of the
        // destructive migration after the drops.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event to the registered
      // callbacks; no rows are seeded here.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration. The order matters: mDatabase and the
      // invalidation tracker are set before user callbacks run, so a callback that queries or
      // observes tables finds them ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Installs the tracking state in the open database for the tables listed in
        // createInvalidationTracker; without it, observers of those tables are not notified of
        // writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations; Room's helper drops its full-text sync triggers so that migration
      // statements do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected layout of each table with what TableInfo.read finds in the file and
      // returns at the first mismatch, so a broken table hides any later ones. A false result
      // makes Room fail the open with the message built here.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized to the column count, 9 here, matching the CREATE statement for this
        // table.
        final HashMap<String, TableInfo.Column> _columnsLastLoadedDeviceTable = new HashMap<String, TableInfo.Column>(9);
        // The fourth argument is the column's position in the primary key, counting from 1; 0
        // means not part of the key. So vendor, email, dev_id, device_type read 1, 2, 3, 4,
        // matching PRIMARY KEY(vendor, email, dev_id, device_type).
        _columnsLastLoadedDeviceTable.put("vendor", new TableInfo.Column("vendor", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastLoadedDeviceTable.put("email", new TableInfo.Column("email", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastLoadedDeviceTable.put("dev_id", new TableInfo.Column("dev_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastLoadedDeviceTable.put("device_type", new TableInfo.Column("device_type", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 0 marks a non-key column; the true before it means NOT NULL, so a file where
        // name allows NULL fails the comparison.
        _columnsLastLoadedDeviceTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastLoadedDeviceTable.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastLoadedDeviceTable.put("battery", new TableInfo.Column("battery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastLoadedDeviceTable.put("reg_date", new TableInfo.Column("reg_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastLoadedDeviceTable.put("room_id", new TableInfo.Column("room_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean no foreign keys and no indices are expected; an index added to the file
        // by hand would make the equals check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastLoadedDeviceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastLoadedDeviceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastLoadedDeviceTable = new TableInfo("last_loaded_device_table", _columnsLastLoadedDeviceTable, _foreignKeysLastLoadedDeviceTable, _indicesLastLoadedDeviceTable);
        // Reads the actual columns, keys and indices of the table from the open database; a
        // missing table yields an info with no columns, which also fails the comparison.
        final TableInfo _existingLastLoadedDeviceTable = TableInfo.read(_db, "last_loaded_device_table");
        // TableInfo equality covers name, columns (type, nullability, key position, default),
        // foreign keys and indices, so any difference in one of them fails here.
        if (!_infoLastLoadedDeviceTable.equals(_existingLastLoadedDeviceTable)) {
          // The message names the table and the entity class mapped to it, then prints both
          // layouts so the differing column can be found.
          return new RoomOpenHelper.ValidationResult(false, "last_loaded_device_table(com.zennedex.egloo.domain.database.device.data.LastLoadedDevice).\n"
                  + " Expected:\n" + _infoLastLoadedDeviceTable + "\n"
                  + " Found:\n" + _existingLastLoadedDeviceTable);
        }
        // Sized for the 66 columns of device_table; every column in the CREATE statement needs a
        // matching entry here or validation fails.
        final HashMap<String, TableInfo.Column> _columnsDeviceTable = new HashMap<String, TableInfo.Column>(66);
        // cam_id is the only key column, so it alone has position 1.
        _columnsDeviceTable.put("cam_id", new TableInfo.Column("cam_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("newest_version", new TableInfo.Column("newest_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("status_cam", new TableInfo.Column("status_cam", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("activity", new TableInfo.Column("activity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("status_rec", new TableInfo.Column("status_rec", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("mode_rec", new TableInfo.Column("mode_rec", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("led", new TableInfo.Column("led", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("memcard_status", new TableInfo.Column("memcard_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("memcard_free", new TableInfo.Column("memcard_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("memcard_size", new TableInfo.Column("memcard_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("wifi_ssid", new TableInfo.Column("wifi_ssid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false marks wifi_sensitivity as nullable, matching its declaration without NOT NULL; the
        // same pattern applies to the other four nullable columns below.
        _columnsDeviceTable.put("wifi_sensitivity", new TableInfo.Column("wifi_sensitivity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("stream_delay", new TableInfo.Column("stream_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("aec", new TableInfo.Column("aec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("spkr_mute", new TableInfo.Column("spkr_mute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("mode_buf", new TableInfo.Column("mode_buf", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("mode_alarm", new TableInfo.Column("mode_alarm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("live_path", new TableInfo.Column("live_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("rtsp_path", new TableInfo.Column("rtsp_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("playback_rtmps", new TableInfo.Column("playback_rtmps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("battery", new TableInfo.Column("battery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("baby_mode", new TableInfo.Column("baby_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("baby_mode_agree", new TableInfo.Column("baby_mode_agree", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("is_owner", new TableInfo.Column("is_owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("reg_date", new TableInfo.Column("reg_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("local_ip", new TableInfo.Column("local_ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("lo_http_port", new TableInfo.Column("lo_http_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("lo_https_port", new TableInfo.Column("lo_https_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("lo_rtmp_port", new TableInfo.Column("lo_rtmp_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("lo_rtsp_port", new TableInfo.Column("lo_rtsp_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("external_ip", new TableInfo.Column("external_ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("ex_http_port", new TableInfo.Column("ex_http_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("ex_https_port", new TableInfo.Column("ex_https_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("ex_rtmp_port", new TableInfo.Column("ex_rtmp_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("ex_rtsp_port", new TableInfo.Column("ex_rtsp_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("public_ip", new TableInfo.Column("public_ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("pu_http_port", new TableInfo.Column("pu_http_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("pu_https_port", new TableInfo.Column("pu_https_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("pu_rtmp_port", new TableInfo.Column("pu_rtmp_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("pu_rtsp_port", new TableInfo.Column("pu_rtsp_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("relay_ip", new TableInfo.Column("relay_ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("relay_port", new TableInfo.Column("relay_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("vpn_ip", new TableInfo.Column("vpn_ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("vpn_port", new TableInfo.Column("vpn_port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("pwd_token", new TableInfo.Column("pwd_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("stun", new TableInfo.Column("stun", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("plan_expire_date", new TableInfo.Column("plan_expire_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("shared_auth", new TableInfo.Column("shared_auth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("work_mqtt", new TableInfo.Column("work_mqtt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("work_pt", new TableInfo.Column("work_pt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("work_thermo_humidity", new TableInfo.Column("work_thermo_humidity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("work_ir_ctrl", new TableInfo.Column("work_ir_ctrl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("work_ir_recv", new TableInfo.Column("work_ir_recv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("firmware_enable", new TableInfo.Column("firmware_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("backward_path", new TableInfo.Column("backward_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // temperature and humidity are REAL and nullable, so a device without readings can store
        // NULL rather than a number.
        _columnsDeviceTable.put("temperature", new TableInfo.Column("temperature", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("humidity", new TableInfo.Column("humidity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("mqtt_last_update_time", new TableInfo.Column("mqtt_last_update_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTable.put("room_id", new TableInfo.Column("room_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on device_table, so none may exist in the file
        // either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceTable = new TableInfo("device_table", _columnsDeviceTable, _foreignKeysDeviceTable, _indicesDeviceTable);
        final TableInfo _existingDeviceTable = TableInfo.read(_db, "device_table");
        if (!_infoDeviceTable.equals(_existingDeviceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "device_table(com.zennedex.egloo.core.model.Device).\n"
                  + " Expected:\n" + _infoDeviceTable + "\n"
                  + " Found:\n" + _existingDeviceTable);
        }
        // Two columns, with model as the sole key at position 1.
        final HashMap<String, TableInfo.Column> _columnsDeviceFirmwareTable = new HashMap<String, TableInfo.Column>(2);
        _columnsDeviceFirmwareTable.put("model", new TableInfo.Column("model", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFirmwareTable.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceFirmwareTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceFirmwareTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceFirmwareTable = new TableInfo("device_firmware_table", _columnsDeviceFirmwareTable, _foreignKeysDeviceFirmwareTable, _indicesDeviceFirmwareTable);
        final TableInfo _existingDeviceFirmwareTable = TableInfo.read(_db, "device_firmware_table");
        if (!_infoDeviceFirmwareTable.equals(_existingDeviceFirmwareTable)) {
          return new RoomOpenHelper.ValidationResult(false, "device_firmware_table(com.zennedex.egloo.core.model.DeviceFirmware).\n"
                  + " Expected:\n" + _infoDeviceFirmwareTable + "\n"
                  + " Found:\n" + _existingDeviceFirmwareTable);
        }
        // Six columns; cam_id and type form the key at positions 1 and 2, in the order of the
        // PRIMARY KEY clause.
        final HashMap<String, TableInfo.Column> _columnsDeviceSocketAvailableInfoTable = new HashMap<String, TableInfo.Column>(6);
        _columnsDeviceSocketAvailableInfoTable.put("cam_id", new TableInfo.Column("cam_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSocketAvailableInfoTable.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSocketAvailableInfoTable.put("local", new TableInfo.Column("local", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // public is a keyword in Java but an ordinary column name in SQLite; here it is only a map
        // key and a string.
        _columnsDeviceSocketAvailableInfoTable.put("public", new TableInfo.Column("public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSocketAvailableInfoTable.put("external", new TableInfo.Column("external", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSocketAvailableInfoTable.put("vpn", new TableInfo.Column("vpn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSocketAvailableInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSocketAvailableInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSocketAvailableInfoTable = new TableInfo("device_socket_available_info_table", _columnsDeviceSocketAvailableInfoTable, _foreignKeysDeviceSocketAvailableInfoTable, _indicesDeviceSocketAvailableInfoTable);
        final TableInfo _existingDeviceSocketAvailableInfoTable = TableInfo.read(_db, "device_socket_available_info_table");
        if (!_infoDeviceSocketAvailableInfoTable.equals(_existingDeviceSocketAvailableInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "device_socket_available_info_table(com.zennedex.egloo.core.model.DeviceSocketAvailableInfo).\n"
                  + " Expected:\n" + _infoDeviceSocketAvailableInfoTable + "\n"
                  + " Found:\n" + _existingDeviceSocketAvailableInfoTable);
        }
        // Four columns keyed by cam_id alone, so each camera keeps at most one debug row.
        final HashMap<String, TableInfo.Column> _columnsDeviceSocketDebugInfoTable = new HashMap<String, TableInfo.Column>(4);
        _columnsDeviceSocketDebugInfoTable.put("cam_id", new TableInfo.Column("cam_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSocketDebugInfoTable.put("last_succeed_mac_check_info", new TableInfo.Column("last_succeed_mac_check_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSocketDebugInfoTable.put("last_succeed_http_socket_check_info", new TableInfo.Column("last_succeed_http_socket_check_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSocketDebugInfoTable.put("last_succeed_live_socket_check_info", new TableInfo.Column("last_succeed_live_socket_check_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSocketDebugInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSocketDebugInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSocketDebugInfoTable = new TableInfo("device_socket_debug_info_table", _columnsDeviceSocketDebugInfoTable, _foreignKeysDeviceSocketDebugInfoTable, _indicesDeviceSocketDebugInfoTable);
        final TableInfo _existingDeviceSocketDebugInfoTable = TableInfo.read(_db, "device_socket_debug_info_table");
        if (!_infoDeviceSocketDebugInfoTable.equals(_existingDeviceSocketDebugInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "device_socket_debug_info_table(com.zennedex.egloo.core.model.DeviceSocketDebugInfo).\n"
                  + " Expected:\n" + _infoDeviceSocketDebugInfoTable + "\n"
                  + " Found:\n" + _existingDeviceSocketDebugInfoTable);
        }
        // Reached only when all five tables matched; the null message is unused on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7ded46ed893c965734b60ed00e141014", "9eeb947365f4328041bc16c68a2ab894");
    // Passes the file name from the Room configuration and the callback built above; the open
    // helper calls that callback when it creates, upgrades or opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the kind of SQLite helper in use is
    // decided when the database is built.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the five data tables named here; the shadow-table and view maps are empty
  // because the schema has no FTS tables or views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created above; a table left out here gets no change
    // notifications for observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "last_loaded_device_table","device_table","device_firmware_table","device_socket_available_info_table","device_socket_debug_info_table");
  }

  // Deletes every row from the five data tables in one transaction and then compacts the file; the
  // table structure and room_master_table are kept.
  @Override
  public void clearAllTables() {
    // Room's check throws when called on the main thread (unless main-thread queries were
    // allowed), since the deletes and the VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Room's beginTransaction is used instead of the raw database one so that Room's own
      // transaction bookkeeping, including the invalidation tracker, sees the deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `last_loaded_device_table`");
      _db.execSQL("DELETE FROM `device_table`");
      _db.execSQL("DELETE FROM `device_firmware_table`");
      _db.execSQL("DELETE FROM `device_socket_available_info_table`");
      _db.execSQL("DELETE FROM `device_socket_debug_info_table`");
      // Marks the batch for commit; if any delete throws, this is skipped and endTransaction rolls
      // back all five deletes together.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, closing the transaction opened above.
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log back into the main file; the cursor it
      // returns is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already had an outer transaction
      // open, endTransaction leaves it active and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the unlocked read returns an existing DAO at once, and the
  // second null check under the lock keeps two racing threads from each building one.
  @Override
  public LastLoadedDeviceDao lastLoadedDeviceDao() {
    if (_lastLoadedDeviceDao != null) {
      return _lastLoadedDeviceDao;
    } else {
      synchronized(this) {
        if(_lastLoadedDeviceDao == null) {
          // The DAO receives this database and runs its statements through it.
          _lastLoadedDeviceDao = new LastLoadedDeviceDao_Impl(this);
        }
        return _lastLoadedDeviceDao;
      }
    }
  }

  // Same lazy pattern as lastLoadedDeviceDao, locking on this database object.
  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  // Same lazy pattern; the lock is shared with the other getters, so creating one DAO briefly
  // blocks creation of the others.
  @Override
  public DeviceFirmwareDao deviceFirmwareDao() {
    if (_deviceFirmwareDao != null) {
      return _deviceFirmwareDao;
    } else {
      synchronized(this) {
        if(_deviceFirmwareDao == null) {
          _deviceFirmwareDao = new DeviceFirmwareDao_Impl(this);
        }
        return _deviceFirmwareDao;
      }
    }
  }

  // Same lazy pattern as the other three getters; the instance is cached for the life of this
  // database object.
  @Override
  public DeviceInfoDao deviceInfoDao() {
    if (_deviceInfoDao != null) {
      return _deviceInfoDao;
    } else {
      synchronized(this) {
        if(_deviceInfoDao == null) {
          _deviceInfoDao = new DeviceInfoDao_Impl(this);
        }
        return _deviceInfoDao;
      }
    }
  }
}
