/*
 * Stores Device records in device_table and reads them back, with each operation wrapped as an
 * RxJava Completable, Single or Maybe that touches the Room database only when subscribed. Writes
 * fill the 66 placeholders of one insert statement from Device getters in column order, or run one
 * of two shared delete statements inside a transaction that is always ended. Reads resolve every
 * column index by name, then rebuild each row through the 66-argument Device constructor, turning
 * 0/1 integers into booleans and the shared_auth integer into a SharedAuth through
 * DeviceConverter. The bind order, the read order and the constructor argument order must all stay
 * in step with each other and with the table.
 */
package com.zennedex.egloo.domain.database.device.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennedex.egloo.core.model.Device;
import com.zennedex.egloo.core.model.SharedAuth;
import com.zennedex.egloo.domain.database.device.DeviceConverter;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DeviceDao on top of the given RoomDatabase. The annotation silences unchecked and
 * deprecation warnings from the anonymous Room helper classes below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  // The single database handle that every method here uses, both to open and close transactions
  // and to run queries. Every statement and insertion helper below is built against it in the
  // constructor.
  private final RoomDatabase __db;

  // Writes Device rows through an INSERT OR REPLACE statement. On a clash with an existing row
  // over a unique or primary key constraint, SQLite removes the old row and inserts the new one
  // instead of failing, so inserting a device that is already stored overwrites it.
  private final EntityInsertionAdapter<Device> __insertionAdapterOfDevice;

  // Reusable holder for the unconditional delete. It is acquired at the start of each deleteAll
  // run and must be released afterwards so the holder can hand it out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable holder for the single-device delete. Its one placeholder is rebound with the device
  // id on each run of delete(int).
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Converts SharedAuth to an int when binding and back when reading. A stored value survives a
  // round trip only if intToSharedAuth undoes sharedAuthToInt for every value the app writes.
  private final DeviceConverter __deviceConverter = new DeviceConverter();

  // Builds the insertion adapter and both delete holders once, so each DAO method only acquires,
  // binds and runs them. The SQL text in each createQuery is what the holders prepare when a
  // statement is first needed.
  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // The 66 column names and the 66 placeholders pair up by position: bind index 1 goes to
        // cam_id, and so on up to index 66 for room_id. Adding, dropping or moving a column here
        // means changing the matching bind index and the read code in both select methods.
        return "INSERT OR REPLACE INTO `device_table` (`cam_id`,`name`,`timezone`,`model`,`version`,`newest_version`,`uuid`,`mode`,`type`,`status_cam`,`activity`,`status_rec`,`mode_rec`,`led`,`memcard_status`,`memcard_free`,`memcard_size`,`wifi_ssid`,`wifi_sensitivity`,`stream_delay`,`aec`,`spkr_mute`,`mode_buf`,`mode_alarm`,`live_path`,`rtsp_path`,`playback_rtmps`,`battery`,`baby_mode`,`baby_mode_agree`,`is_owner`,`reg_date`,`local_ip`,`lo_http_port`,`lo_https_port`,`lo_rtmp_port`,`lo_rtsp_port`,`external_ip`,`ex_http_port`,`ex_https_port`,`ex_rtmp_port`,`ex_rtsp_port`,`public_ip`,`pu_http_port`,`pu_https_port`,`pu_rtmp_port`,`pu_rtsp_port`,`relay_ip`,`relay_port`,`vpn_ip`,`vpn_port`,`pwd_token`,`stun`,`plan_expire_date`,`shared_auth`,`work_mqtt`,`work_pt`,`work_thermo_humidity`,`work_ir_ctrl`,`work_ir_recv`,`firmware_enable`,`backward_path`,`temperature`,`humidity`,`mqtt_last_update_time`,`room_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // cam_id is a primitive int widened to long, so it is always bound and never NULL.
        stmt.bindLong(1, value.getCamId());
        // Each nullable String column follows this same pattern. When the getter returns null the
        // column stores SQL NULL, and reading it back with getString gives null again, so null
        // survives the round trip.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimezone());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVersion());
        }
        if (value.getNewestVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNewestVersion());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
        if (value.getMode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMode());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getStatusCam() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatusCam());
        }
        if (value.getActivity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getActivity());
        }
        if (value.getStatusRec() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatusRec());
        }
        if (value.getModeRec() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getModeRec());
        }
        if (value.getLed() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLed());
        }
        if (value.getMemcardStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMemcardStatus());
        }
        // Memory card free space and size are primitive ints. They are always written as numbers,
        // and a reader cannot tell a stored 0 from a value that was never set.
        stmt.bindLong(16, value.getMemcardFree());
        stmt.bindLong(17, value.getMemcardSize());
        if (value.getWifiSsid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWifiSsid());
        }
        // wifi_sensitivity is the one nullable Integer among the int columns. It binds NULL rather
        // than 0 when absent, and both select methods check isNull before reading it, so null and
        // 0 stay distinct.
        if (value.getWifiSensitivity() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getWifiSensitivity());
        }
        // Stream delay, aec and speaker mute are primitives bound as plain longs. The column named
        // spkr_mute is filled from getSpkMute.
        stmt.bindLong(20, value.getStreamDelay());
        stmt.bindLong(21, value.getAec());
        stmt.bindLong(22, value.getSpkMute());
        if (value.getModeBuf() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getModeBuf());
        }
        if (value.getModeAlarm() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getModeAlarm());
        }
        if (value.getLivePath() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLivePath());
        }
        if (value.getRtspPath() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRtspPath());
        }
        if (value.getPlaybackRtmps() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPlaybackRtmps());
        }
        // Battery and baby mode are primitive ints and always written as numbers.
        stmt.bindLong(28, value.getBattery());
        stmt.bindLong(29, value.getBabyMode());
        if (value.getBabyModeAgree() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBabyModeAgree());
        }
        final int _tmp;
        // The owner flag is stored as 1 for true and 0 for false. On read, any nonzero value
        // counts as true, so a stored 2 would also come back as true.
        _tmp = value.isOwner() ? 1 : 0;
        stmt.bindLong(31, _tmp);
        if (value.getRegDate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRegDate());
        }
        if (value.getLocalIp() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLocalIp());
        }
        // The four local ports come from primitive int getters. The external, public, relay and
        // VPN ports below follow the same rule and are never stored as NULL.
        stmt.bindLong(34, value.getLocalHttpPort());
        stmt.bindLong(35, value.getLocalHttpsPort());
        stmt.bindLong(36, value.getLocalRtmpPort());
        stmt.bindLong(37, value.getLocalRtspPort());
        if (value.getExternalIp() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getExternalIp());
        }
        stmt.bindLong(39, value.getExternalHttpPort());
        stmt.bindLong(40, value.getExternalHttpsPort());
        stmt.bindLong(41, value.getExternalRtmpPort());
        stmt.bindLong(42, value.getExternalRtspPort());
        if (value.getPublicIp() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getPublicIp());
        }
        stmt.bindLong(44, value.getPublicHttpPort());
        stmt.bindLong(45, value.getPublicHttpsPort());
        stmt.bindLong(46, value.getPublicRtmpPort());
        stmt.bindLong(47, value.getPublicRtspPort());
        if (value.getRelayIp() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getRelayIp());
        }
        stmt.bindLong(49, value.getRelayPort());
        if (value.getVpnIp() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getVpnIp());
        }
        stmt.bindLong(51, value.getVpnPort());
        if (value.getPwdToken() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getPwdToken());
        }
        if (value.getStun() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getStun());
        }
        if (value.getPlanExpireDate() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getPlanExpireDate());
        }
        // shared_auth is stored as whatever integer DeviceConverter produces for the SharedAuth
        // value. The read path passes that integer back through intToSharedAuth, so both methods
        // of the converter must agree.
        stmt.bindLong(55, __deviceConverter.sharedAuthToInt(value.getSharedAuth()));
        final int _tmp_1;
        // The six capability and firmware flags that follow are each encoded as 1 or 0, at indexes
        // 56 to 61, in the same way as the owner flag.
        _tmp_1 = value.getWorkMqtt() ? 1 : 0;
        stmt.bindLong(56, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getWorkPt() ? 1 : 0;
        stmt.bindLong(57, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getWorkThermoHumidity() ? 1 : 0;
        stmt.bindLong(58, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getWorkIrCtrl() ? 1 : 0;
        stmt.bindLong(59, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getWorkIrRecv() ? 1 : 0;
        stmt.bindLong(60, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getFirmwareEnable() ? 1 : 0;
        stmt.bindLong(61, _tmp_6);
        if (value.getBackwardPath() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getBackwardPath());
        }
        if (value.getTemperature() == null) {
          stmt.bindNull(63);
        } else {
          // Temperature is a nullable Float widened to double for binding. select reads it back
          // with getFloat, which narrows it again, so only float precision is kept.
          stmt.bindDouble(63, value.getTemperature());
        }
        if (value.getHumidity() == null) {
          stmt.bindNull(64);
        } else {
          // Humidity follows the same path as temperature: NULL when absent, otherwise stored as
          // double and read back as a Float.
          stmt.bindDouble(64, value.getHumidity());
        }
        if (value.getMqttLastUpdateTime() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getMqttLastUpdateTime());
        }
        // room_id fills the last placeholder, index 66, from a primitive int, so it is always set.
        stmt.bindLong(66, value.getRoomId());
      }
    };
    // Holder for a DELETE with no WHERE clause. deleteAll uses it to empty device_table in one
    // statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_table";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder receives the device id bound by delete(int). For example,
        // delete(7) binds 7 to position 1 before the statement runs.
        final String _query = "DELETE FROM device_table WHERE cam_id LIKE ?";
        return _query;
      }
    };
  }

  // Returns a Completable that does nothing until subscribed, and runs the insert again on every
  // subscription. The insert runs inside its own transaction. A thrown exception skips
  // setTransactionSuccessful, so endTransaction rolls the write back and the Completable signals
  // the error.
  @Override
  public Completable insert(final Device device) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Opening the transaction before the insert makes the write all-or-nothing. The finally
        // block below ends it on both the success and the failure path.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDevice.insert(device);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Writes the whole list inside one transaction. If any row fails, none of the list is kept. An
  // empty list commits a transaction that changes nothing and completes normally.
  @Override
  public Completable insertAll(final List<Device> device) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter's list overload runs the same INSERT OR REPLACE once per element in list
          // order. A later element that clashes with an earlier one on a key replaces it within
          // the same transaction.
          __insertionAdapterOfDevice.insert(device);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns a Completable that empties device_table when subscribed. It acquires the shared
  // statement first and releases it in the finally block after the transaction ends, so the holder
  // gets it back even when the delete throws.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports the number of deleted rows, but this method discards that
          // count. Callers only learn about success or failure.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction so the statement is not handed to another caller
          // while this transaction is still open.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Returns a Completable that, on each subscription, deletes the rows whose cam_id matches devId.
  // If no row matches, it still completes normally, because the affected-row count is not checked.
  @Override
  public Completable delete(final int devId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction opens. Because the binding is redone on every
        // run, a reused statement never keeps an earlier caller's id.
        _stmt.bindLong(_argIndex, devId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  // Builds the query when the method is called, but runs it only when the returned Single is
  // subscribed. An empty table yields an empty list rather than an error, unlike select(int).
  @Override
  public Single<List<Device>> select() {
    final String _sql = "SELECT * FROM device_table";
    // Takes a query object with zero bind arguments from Room's pool. It is returned to the pool
    // only by the finalize method below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Device>>() {
      @Override
      public List<Device> call() throws Exception {
        // false asks DBUtil for the cursor as returned, without copying it into memory first, and
        // null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All column indexes are looked up by name once, before the loop, so row reading uses
          // plain integer positions. getColumnIndexOrThrow fails the Single if the table lacks any
          // of these columns, for example after a schema change that renamed one.
          final int _cursorIndexOfCamId = CursorUtil.getColumnIndexOrThrow(_cursor, "cam_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfNewestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "newest_version");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatusCam = CursorUtil.getColumnIndexOrThrow(_cursor, "status_cam");
          final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
          final int _cursorIndexOfStatusRec = CursorUtil.getColumnIndexOrThrow(_cursor, "status_rec");
          final int _cursorIndexOfModeRec = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_rec");
          final int _cursorIndexOfLed = CursorUtil.getColumnIndexOrThrow(_cursor, "led");
          final int _cursorIndexOfMemcardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memcard_status");
          final int _cursorIndexOfMemcardFree = CursorUtil.getColumnIndexOrThrow(_cursor, "memcard_free");
          final int _cursorIndexOfMemcardSize = CursorUtil.getColumnIndexOrThrow(_cursor, "memcard_size");
          final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_ssid");
          final int _cursorIndexOfWifiSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_sensitivity");
          final int _cursorIndexOfStreamDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_delay");
          final int _cursorIndexOfAec = CursorUtil.getColumnIndexOrThrow(_cursor, "aec");
          final int _cursorIndexOfSpkMute = CursorUtil.getColumnIndexOrThrow(_cursor, "spkr_mute");
          final int _cursorIndexOfModeBuf = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_buf");
          final int _cursorIndexOfModeAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_alarm");
          final int _cursorIndexOfLivePath = CursorUtil.getColumnIndexOrThrow(_cursor, "live_path");
          final int _cursorIndexOfRtspPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rtsp_path");
          final int _cursorIndexOfPlaybackRtmps = CursorUtil.getColumnIndexOrThrow(_cursor, "playback_rtmps");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfBabyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "baby_mode");
          final int _cursorIndexOfBabyModeAgree = CursorUtil.getColumnIndexOrThrow(_cursor, "baby_mode_agree");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
          final int _cursorIndexOfRegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_date");
          final int _cursorIndexOfLocalIp = CursorUtil.getColumnIndexOrThrow(_cursor, "local_ip");
          final int _cursorIndexOfLocalHttpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lo_http_port");
          final int _cursorIndexOfLocalHttpsPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lo_https_port");
          final int _cursorIndexOfLocalRtmpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lo_rtmp_port");
          final int _cursorIndexOfLocalRtspPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lo_rtsp_port");
          final int _cursorIndexOfExternalIp = CursorUtil.getColumnIndexOrThrow(_cursor, "external_ip");
          final int _cursorIndexOfExternalHttpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_http_port");
          final int _cursorIndexOfExternalHttpsPort = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_https_port");
          final int _cursorIndexOfExternalRtmpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_rtmp_port");
          final int _cursorIndexOfExternalRtspPort = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_rtsp_port");
          final int _cursorIndexOfPublicIp = CursorUtil.getColumnIndexOrThrow(_cursor, "public_ip");
          final int _cursorIndexOfPublicHttpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "pu_http_port");
          final int _cursorIndexOfPublicHttpsPort = CursorUtil.getColumnIndexOrThrow(_cursor, "pu_https_port");
          final int _cursorIndexOfPublicRtmpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "pu_rtmp_port");
          final int _cursorIndexOfPublicRtspPort = CursorUtil.getColumnIndexOrThrow(_cursor, "pu_rtsp_port");
          final int _cursorIndexOfRelayIp = CursorUtil.getColumnIndexOrThrow(_cursor, "relay_ip");
          final int _cursorIndexOfRelayPort = CursorUtil.getColumnIndexOrThrow(_cursor, "relay_port");
          final int _cursorIndexOfVpnIp = CursorUtil.getColumnIndexOrThrow(_cursor, "vpn_ip");
          final int _cursorIndexOfVpnPort = CursorUtil.getColumnIndexOrThrow(_cursor, "vpn_port");
          final int _cursorIndexOfPwdToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pwd_token");
          final int _cursorIndexOfStun = CursorUtil.getColumnIndexOrThrow(_cursor, "stun");
          final int _cursorIndexOfPlanExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_expire_date");
          final int _cursorIndexOfSharedAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_auth");
          final int _cursorIndexOfWorkMqtt = CursorUtil.getColumnIndexOrThrow(_cursor, "work_mqtt");
          final int _cursorIndexOfWorkPt = CursorUtil.getColumnIndexOrThrow(_cursor, "work_pt");
          final int _cursorIndexOfWorkThermoHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "work_thermo_humidity");
          final int _cursorIndexOfWorkIrCtrl = CursorUtil.getColumnIndexOrThrow(_cursor, "work_ir_ctrl");
          final int _cursorIndexOfWorkIrRecv = CursorUtil.getColumnIndexOrThrow(_cursor, "work_ir_recv");
          final int _cursorIndexOfFirmwareEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_enable");
          final int _cursorIndexOfBackwardPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backward_path");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
          final int _cursorIndexOfMqttLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mqtt_last_update_time");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          // Sizes the list to the cursor's row count so it does not grow while rows are added.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Device _item;
            final int _tmpCamId;
            // Android cursors return 0 from getInt for a NULL cell, so every primitive int read
            // here turns a stored NULL into 0. Only wifi_sensitivity, temperature and humidity are
            // checked with isNull and can come back as null.
            _tmpCamId = _cursor.getInt(_cursorIndexOfCamId);
            final String _tmpName;
            // getString returns null for a NULL cell, so nullable text columns keep the nulls that
            // the bind code wrote.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTimezone;
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final String _tmpNewestVersion;
            _tmpNewestVersion = _cursor.getString(_cursorIndexOfNewestVersion);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpMode;
            _tmpMode = _cursor.getString(_cursorIndexOfMode);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpStatusCam;
            _tmpStatusCam = _cursor.getString(_cursorIndexOfStatusCam);
            final String _tmpActivity;
            _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
            final String _tmpStatusRec;
            _tmpStatusRec = _cursor.getString(_cursorIndexOfStatusRec);
            final String _tmpModeRec;
            _tmpModeRec = _cursor.getString(_cursorIndexOfModeRec);
            final String _tmpLed;
            _tmpLed = _cursor.getString(_cursorIndexOfLed);
            final String _tmpMemcardStatus;
            _tmpMemcardStatus = _cursor.getString(_cursorIndexOfMemcardStatus);
            final int _tmpMemcardFree;
            _tmpMemcardFree = _cursor.getInt(_cursorIndexOfMemcardFree);
            final int _tmpMemcardSize;
            _tmpMemcardSize = _cursor.getInt(_cursorIndexOfMemcardSize);
            final String _tmpWifiSsid;
            _tmpWifiSsid = _cursor.getString(_cursorIndexOfWifiSsid);
            final Integer _tmpWifiSensitivity;
            if (_cursor.isNull(_cursorIndexOfWifiSensitivity)) {
              _tmpWifiSensitivity = null;
            } else {
              _tmpWifiSensitivity = _cursor.getInt(_cursorIndexOfWifiSensitivity);
            }
            final int _tmpStreamDelay;
            _tmpStreamDelay = _cursor.getInt(_cursorIndexOfStreamDelay);
            final int _tmpAec;
            _tmpAec = _cursor.getInt(_cursorIndexOfAec);
            final int _tmpSpkMute;
            _tmpSpkMute = _cursor.getInt(_cursorIndexOfSpkMute);
            final String _tmpModeBuf;
            _tmpModeBuf = _cursor.getString(_cursorIndexOfModeBuf);
            final String _tmpModeAlarm;
            _tmpModeAlarm = _cursor.getString(_cursorIndexOfModeAlarm);
            final String _tmpLivePath;
            _tmpLivePath = _cursor.getString(_cursorIndexOfLivePath);
            final String _tmpRtspPath;
            _tmpRtspPath = _cursor.getString(_cursorIndexOfRtspPath);
            final String _tmpPlaybackRtmps;
            _tmpPlaybackRtmps = _cursor.getString(_cursorIndexOfPlaybackRtmps);
            final int _tmpBattery;
            _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            final int _tmpBabyMode;
            _tmpBabyMode = _cursor.getInt(_cursorIndexOfBabyMode);
            final String _tmpBabyModeAgree;
            _tmpBabyModeAgree = _cursor.getString(_cursorIndexOfBabyModeAgree);
            final boolean _tmpIsOwner;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
            // Any nonzero stored value becomes true. The read accepts more than the 0/1 that bind
            // writes.
            _tmpIsOwner = _tmp != 0;
            final String _tmpRegDate;
            _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
            final String _tmpLocalIp;
            _tmpLocalIp = _cursor.getString(_cursorIndexOfLocalIp);
            final int _tmpLocalHttpPort;
            _tmpLocalHttpPort = _cursor.getInt(_cursorIndexOfLocalHttpPort);
            final int _tmpLocalHttpsPort;
            _tmpLocalHttpsPort = _cursor.getInt(_cursorIndexOfLocalHttpsPort);
            final int _tmpLocalRtmpPort;
            _tmpLocalRtmpPort = _cursor.getInt(_cursorIndexOfLocalRtmpPort);
            final int _tmpLocalRtspPort;
            _tmpLocalRtspPort = _cursor.getInt(_cursorIndexOfLocalRtspPort);
            final String _tmpExternalIp;
            _tmpExternalIp = _cursor.getString(_cursorIndexOfExternalIp);
            final int _tmpExternalHttpPort;
            _tmpExternalHttpPort = _cursor.getInt(_cursorIndexOfExternalHttpPort);
            final int _tmpExternalHttpsPort;
            _tmpExternalHttpsPort = _cursor.getInt(_cursorIndexOfExternalHttpsPort);
            final int _tmpExternalRtmpPort;
            _tmpExternalRtmpPort = _cursor.getInt(_cursorIndexOfExternalRtmpPort);
            final int _tmpExternalRtspPort;
            _tmpExternalRtspPort = _cursor.getInt(_cursorIndexOfExternalRtspPort);
            final String _tmpPublicIp;
            _tmpPublicIp = _cursor.getString(_cursorIndexOfPublicIp);
            final int _tmpPublicHttpPort;
            _tmpPublicHttpPort = _cursor.getInt(_cursorIndexOfPublicHttpPort);
            final int _tmpPublicHttpsPort;
            _tmpPublicHttpsPort = _cursor.getInt(_cursorIndexOfPublicHttpsPort);
            final int _tmpPublicRtmpPort;
            _tmpPublicRtmpPort = _cursor.getInt(_cursorIndexOfPublicRtmpPort);
            final int _tmpPublicRtspPort;
            _tmpPublicRtspPort = _cursor.getInt(_cursorIndexOfPublicRtspPort);
            final String _tmpRelayIp;
            _tmpRelayIp = _cursor.getString(_cursorIndexOfRelayIp);
            final int _tmpRelayPort;
            _tmpRelayPort = _cursor.getInt(_cursorIndexOfRelayPort);
            final String _tmpVpnIp;
            _tmpVpnIp = _cursor.getString(_cursorIndexOfVpnIp);
            final int _tmpVpnPort;
            _tmpVpnPort = _cursor.getInt(_cursorIndexOfVpnPort);
            final String _tmpPwdToken;
            _tmpPwdToken = _cursor.getString(_cursorIndexOfPwdToken);
            final String _tmpStun;
            _tmpStun = _cursor.getString(_cursorIndexOfStun);
            final String _tmpPlanExpireDate;
            _tmpPlanExpireDate = _cursor.getString(_cursorIndexOfPlanExpireDate);
            final SharedAuth _tmpSharedAuth;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSharedAuth);
            // Rebuilds the SharedAuth from its stored integer. A NULL shared_auth cell reaches the
            // converter as 0 because getInt is used without an isNull check.
            _tmpSharedAuth = __deviceConverter.intToSharedAuth(_tmp_1);
            final boolean _tmpWorkMqtt;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWorkMqtt);
            _tmpWorkMqtt = _tmp_2 != 0;
            final boolean _tmpWorkPt;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWorkPt);
            _tmpWorkPt = _tmp_3 != 0;
            final boolean _tmpWorkThermoHumidity;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWorkThermoHumidity);
            _tmpWorkThermoHumidity = _tmp_4 != 0;
            final boolean _tmpWorkIrCtrl;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWorkIrCtrl);
            _tmpWorkIrCtrl = _tmp_5 != 0;
            final boolean _tmpWorkIrRecv;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfWorkIrRecv);
            _tmpWorkIrRecv = _tmp_6 != 0;
            final boolean _tmpFirmwareEnable;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFirmwareEnable);
            _tmpFirmwareEnable = _tmp_7 != 0;
            final String _tmpBackwardPath;
            _tmpBackwardPath = _cursor.getString(_cursorIndexOfBackwardPath);
            final Float _tmpTemperature;
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _tmpTemperature = null;
            } else {
              // Reads the number as a float after confirming that it is not NULL, so a missing
              // temperature stays null rather than becoming 0.0.
              _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
            }
            final Float _tmpHumidity;
            if (_cursor.isNull(_cursorIndexOfHumidity)) {
              _tmpHumidity = null;
            } else {
              _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
            }
            final String _tmpMqttLastUpdateTime;
            _tmpMqttLastUpdateTime = _cursor.getString(_cursorIndexOfMqttLastUpdateTime);
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            // The constructor takes its 66 values in the same order as the insert column list. A
            // value in the wrong position would compile whenever the types agree, and would
            // silently swap fields.
            _item = new Device(_tmpCamId,_tmpName,_tmpTimezone,_tmpModel,_tmpVersion,_tmpNewestVersion,_tmpUuid,_tmpMode,_tmpType,_tmpStatusCam,_tmpActivity,_tmpStatusRec,_tmpModeRec,_tmpLed,_tmpMemcardStatus,_tmpMemcardFree,_tmpMemcardSize,_tmpWifiSsid,_tmpWifiSensitivity,_tmpStreamDelay,_tmpAec,_tmpSpkMute,_tmpModeBuf,_tmpModeAlarm,_tmpLivePath,_tmpRtspPath,_tmpPlaybackRtmps,_tmpBattery,_tmpBabyMode,_tmpBabyModeAgree,_tmpIsOwner,_tmpRegDate,_tmpLocalIp,_tmpLocalHttpPort,_tmpLocalHttpsPort,_tmpLocalRtmpPort,_tmpLocalRtspPort,_tmpExternalIp,_tmpExternalHttpPort,_tmpExternalHttpsPort,_tmpExternalRtmpPort,_tmpExternalRtspPort,_tmpPublicIp,_tmpPublicHttpPort,_tmpPublicHttpsPort,_tmpPublicRtmpPort,_tmpPublicRtspPort,_tmpRelayIp,_tmpRelayPort,_tmpVpnIp,_tmpVpnPort,_tmpPwdToken,_tmpStun,_tmpPlanExpireDate,_tmpSharedAuth,_tmpWorkMqtt,_tmpWorkPt,_tmpWorkThermoHumidity,_tmpWorkIrCtrl,_tmpWorkIrRecv,_tmpFirmwareEnable,_tmpBackwardPath,_tmpTemperature,_tmpHumidity,_tmpMqttLastUpdateTime,_tmpRoomId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or a converter call
          // throws partway through the rows.
          _cursor.close();
        }
      }

      // Returns the pooled query object only when this callable is garbage collected, not when the
      // Single finishes. That lets the same Single be subscribed again and rerun with the same
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one device by id. The id is bound when the method is called, so every subscription to
  // the returned Single reruns the query with that same id.
  @Override
  public Single<Device> select(final int devId) {
    final String _sql = "SELECT * FROM device_table WHERE cam_id LIKE ?";
    // Takes a pooled query with room for one argument, and binds devId to it right away at
    // position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, devId);
    return RxRoom.createSingle(new Callable<Device>() {
      @Override
      public Device call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups mirror the list query exactly, so any schema change has to be applied
          // to both read paths.
          final int _cursorIndexOfCamId = CursorUtil.getColumnIndexOrThrow(_cursor, "cam_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfNewestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "newest_version");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatusCam = CursorUtil.getColumnIndexOrThrow(_cursor, "status_cam");
          final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
          final int _cursorIndexOfStatusRec = CursorUtil.getColumnIndexOrThrow(_cursor, "status_rec");
          final int _cursorIndexOfModeRec = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_rec");
          final int _cursorIndexOfLed = CursorUtil.getColumnIndexOrThrow(_cursor, "led");
          final int _cursorIndexOfMemcardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memcard_status");
          final int _cursorIndexOfMemcardFree = CursorUtil.getColumnIndexOrThrow(_cursor, "memcard_free");
          final int _cursorIndexOfMemcardSize = CursorUtil.getColumnIndexOrThrow(_cursor, "memcard_size");
          final int _cursorIndexOfWifiSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_ssid");
          final int _cursorIndexOfWifiSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_sensitivity");
          final int _cursorIndexOfStreamDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_delay");
          final int _cursorIndexOfAec = CursorUtil.getColumnIndexOrThrow(_cursor, "aec");
          final int _cursorIndexOfSpkMute = CursorUtil.getColumnIndexOrThrow(_cursor, "spkr_mute");
          final int _cursorIndexOfModeBuf = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_buf");
          final int _cursorIndexOfModeAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_alarm");
          final int _cursorIndexOfLivePath = CursorUtil.getColumnIndexOrThrow(_cursor, "live_path");
          final int _cursorIndexOfRtspPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rtsp_path");
          final int _cursorIndexOfPlaybackRtmps = CursorUtil.getColumnIndexOrThrow(_cursor, "playback_rtmps");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfBabyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "baby_mode");
          final int _cursorIndexOfBabyModeAgree = CursorUtil.getColumnIndexOrThrow(_cursor, "baby_mode_agree");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
          final int _cursorIndexOfRegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_date");
          final int _cursorIndexOfLocalIp = CursorUtil.getColumnIndexOrThrow(_cursor, "local_ip");
          final int _cursorIndexOfLocalHttpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lo_http_port");
          final int _cursorIndexOfLocalHttpsPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lo_https_port");
          final int _cursorIndexOfLocalRtmpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lo_rtmp_port");
          final int _cursorIndexOfLocalRtspPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lo_rtsp_port");
          final int _cursorIndexOfExternalIp = CursorUtil.getColumnIndexOrThrow(_cursor, "external_ip");
          final int _cursorIndexOfExternalHttpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_http_port");
          final int _cursorIndexOfExternalHttpsPort = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_https_port");
          final int _cursorIndexOfExternalRtmpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_rtmp_port");
          final int _cursorIndexOfExternalRtspPort = CursorUtil.getColumnIndexOrThrow(_cursor, "ex_rtsp_port");
          final int _cursorIndexOfPublicIp = CursorUtil.getColumnIndexOrThrow(_cursor, "public_ip");
          final int _cursorIndexOfPublicHttpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "pu_http_port");
          final int _cursorIndexOfPublicHttpsPort = CursorUtil.getColumnIndexOrThrow(_cursor, "pu_https_port");
          final int _cursorIndexOfPublicRtmpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "pu_rtmp_port");
          final int _cursorIndexOfPublicRtspPort = CursorUtil.getColumnIndexOrThrow(_cursor, "pu_rtsp_port");
          final int _cursorIndexOfRelayIp = CursorUtil.getColumnIndexOrThrow(_cursor, "relay_ip");
          final int _cursorIndexOfRelayPort = CursorUtil.getColumnIndexOrThrow(_cursor, "relay_port");
          final int _cursorIndexOfVpnIp = CursorUtil.getColumnIndexOrThrow(_cursor, "vpn_ip");
          final int _cursorIndexOfVpnPort = CursorUtil.getColumnIndexOrThrow(_cursor, "vpn_port");
          final int _cursorIndexOfPwdToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pwd_token");
          final int _cursorIndexOfStun = CursorUtil.getColumnIndexOrThrow(_cursor, "stun");
          final int _cursorIndexOfPlanExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_expire_date");
          final int _cursorIndexOfSharedAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_auth");
          final int _cursorIndexOfWorkMqtt = CursorUtil.getColumnIndexOrThrow(_cursor, "work_mqtt");
          final int _cursorIndexOfWorkPt = CursorUtil.getColumnIndexOrThrow(_cursor, "work_pt");
          final int _cursorIndexOfWorkThermoHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "work_thermo_humidity");
          final int _cursorIndexOfWorkIrCtrl = CursorUtil.getColumnIndexOrThrow(_cursor, "work_ir_ctrl");
          final int _cursorIndexOfWorkIrRecv = CursorUtil.getColumnIndexOrThrow(_cursor, "work_ir_recv");
          final int _cursorIndexOfFirmwareEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_enable");
          final int _cursorIndexOfBackwardPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backward_path");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
          final int _cursorIndexOfMqttLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mqtt_last_update_time");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final Device _result;
          // Only the first row is turned into a Device. If several rows match, the rest are
          // ignored, and the order in which rows come back is not fixed because the query has no
          // ORDER BY.
          if(_cursor.moveToFirst()) {
            final int _tmpCamId;
            _tmpCamId = _cursor.getInt(_cursorIndexOfCamId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTimezone;
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final String _tmpNewestVersion;
            _tmpNewestVersion = _cursor.getString(_cursorIndexOfNewestVersion);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpMode;
            _tmpMode = _cursor.getString(_cursorIndexOfMode);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpStatusCam;
            _tmpStatusCam = _cursor.getString(_cursorIndexOfStatusCam);
            final String _tmpActivity;
            _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
            final String _tmpStatusRec;
            _tmpStatusRec = _cursor.getString(_cursorIndexOfStatusRec);
            final String _tmpModeRec;
            _tmpModeRec = _cursor.getString(_cursorIndexOfModeRec);
            final String _tmpLed;
            _tmpLed = _cursor.getString(_cursorIndexOfLed);
            final String _tmpMemcardStatus;
            _tmpMemcardStatus = _cursor.getString(_cursorIndexOfMemcardStatus);
            final int _tmpMemcardFree;
            _tmpMemcardFree = _cursor.getInt(_cursorIndexOfMemcardFree);
            final int _tmpMemcardSize;
            _tmpMemcardSize = _cursor.getInt(_cursorIndexOfMemcardSize);
            final String _tmpWifiSsid;
            _tmpWifiSsid = _cursor.getString(_cursorIndexOfWifiSsid);
            final Integer _tmpWifiSensitivity;
            // The same null handling as in the list query applies: only wifi_sensitivity,
            // temperature and humidity can come back as null, while other numeric NULLs read as 0.
            if (_cursor.isNull(_cursorIndexOfWifiSensitivity)) {
              _tmpWifiSensitivity = null;
            } else {
              _tmpWifiSensitivity = _cursor.getInt(_cursorIndexOfWifiSensitivity);
            }
            final int _tmpStreamDelay;
            _tmpStreamDelay = _cursor.getInt(_cursorIndexOfStreamDelay);
            final int _tmpAec;
            _tmpAec = _cursor.getInt(_cursorIndexOfAec);
            final int _tmpSpkMute;
            _tmpSpkMute = _cursor.getInt(_cursorIndexOfSpkMute);
            final String _tmpModeBuf;
            _tmpModeBuf = _cursor.getString(_cursorIndexOfModeBuf);
            final String _tmpModeAlarm;
            _tmpModeAlarm = _cursor.getString(_cursorIndexOfModeAlarm);
            final String _tmpLivePath;
            _tmpLivePath = _cursor.getString(_cursorIndexOfLivePath);
            final String _tmpRtspPath;
            _tmpRtspPath = _cursor.getString(_cursorIndexOfRtspPath);
            final String _tmpPlaybackRtmps;
            _tmpPlaybackRtmps = _cursor.getString(_cursorIndexOfPlaybackRtmps);
            final int _tmpBattery;
            _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            final int _tmpBabyMode;
            _tmpBabyMode = _cursor.getInt(_cursorIndexOfBabyMode);
            final String _tmpBabyModeAgree;
            _tmpBabyModeAgree = _cursor.getString(_cursorIndexOfBabyModeAgree);
            final boolean _tmpIsOwner;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp != 0;
            final String _tmpRegDate;
            _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
            final String _tmpLocalIp;
            _tmpLocalIp = _cursor.getString(_cursorIndexOfLocalIp);
            final int _tmpLocalHttpPort;
            _tmpLocalHttpPort = _cursor.getInt(_cursorIndexOfLocalHttpPort);
            final int _tmpLocalHttpsPort;
            _tmpLocalHttpsPort = _cursor.getInt(_cursorIndexOfLocalHttpsPort);
            final int _tmpLocalRtmpPort;
            _tmpLocalRtmpPort = _cursor.getInt(_cursorIndexOfLocalRtmpPort);
            final int _tmpLocalRtspPort;
            _tmpLocalRtspPort = _cursor.getInt(_cursorIndexOfLocalRtspPort);
            final String _tmpExternalIp;
            _tmpExternalIp = _cursor.getString(_cursorIndexOfExternalIp);
            final int _tmpExternalHttpPort;
            _tmpExternalHttpPort = _cursor.getInt(_cursorIndexOfExternalHttpPort);
            final int _tmpExternalHttpsPort;
            _tmpExternalHttpsPort = _cursor.getInt(_cursorIndexOfExternalHttpsPort);
            final int _tmpExternalRtmpPort;
            _tmpExternalRtmpPort = _cursor.getInt(_cursorIndexOfExternalRtmpPort);
            final int _tmpExternalRtspPort;
            _tmpExternalRtspPort = _cursor.getInt(_cursorIndexOfExternalRtspPort);
            final String _tmpPublicIp;
            _tmpPublicIp = _cursor.getString(_cursorIndexOfPublicIp);
            final int _tmpPublicHttpPort;
            _tmpPublicHttpPort = _cursor.getInt(_cursorIndexOfPublicHttpPort);
            final int _tmpPublicHttpsPort;
            _tmpPublicHttpsPort = _cursor.getInt(_cursorIndexOfPublicHttpsPort);
            final int _tmpPublicRtmpPort;
            _tmpPublicRtmpPort = _cursor.getInt(_cursorIndexOfPublicRtmpPort);
            final int _tmpPublicRtspPort;
            _tmpPublicRtspPort = _cursor.getInt(_cursorIndexOfPublicRtspPort);
            final String _tmpRelayIp;
            _tmpRelayIp = _cursor.getString(_cursorIndexOfRelayIp);
            final int _tmpRelayPort;
            _tmpRelayPort = _cursor.getInt(_cursorIndexOfRelayPort);
            final String _tmpVpnIp;
            _tmpVpnIp = _cursor.getString(_cursorIndexOfVpnIp);
            final int _tmpVpnPort;
            _tmpVpnPort = _cursor.getInt(_cursorIndexOfVpnPort);
            final String _tmpPwdToken;
            _tmpPwdToken = _cursor.getString(_cursorIndexOfPwdToken);
            final String _tmpStun;
            _tmpStun = _cursor.getString(_cursorIndexOfStun);
            final String _tmpPlanExpireDate;
            _tmpPlanExpireDate = _cursor.getString(_cursorIndexOfPlanExpireDate);
            final SharedAuth _tmpSharedAuth;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSharedAuth);
            // The stored integer goes through DeviceConverter here as well, so both read paths
            // build SharedAuth the same way.
            _tmpSharedAuth = __deviceConverter.intToSharedAuth(_tmp_1);
            final boolean _tmpWorkMqtt;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWorkMqtt);
            _tmpWorkMqtt = _tmp_2 != 0;
            final boolean _tmpWorkPt;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWorkPt);
            _tmpWorkPt = _tmp_3 != 0;
            final boolean _tmpWorkThermoHumidity;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWorkThermoHumidity);
            _tmpWorkThermoHumidity = _tmp_4 != 0;
            final boolean _tmpWorkIrCtrl;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWorkIrCtrl);
            _tmpWorkIrCtrl = _tmp_5 != 0;
            final boolean _tmpWorkIrRecv;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfWorkIrRecv);
            _tmpWorkIrRecv = _tmp_6 != 0;
            final boolean _tmpFirmwareEnable;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFirmwareEnable);
            _tmpFirmwareEnable = _tmp_7 != 0;
            final String _tmpBackwardPath;
            _tmpBackwardPath = _cursor.getString(_cursorIndexOfBackwardPath);
            final Float _tmpTemperature;
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _tmpTemperature = null;
            } else {
              _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
            }
            final Float _tmpHumidity;
            if (_cursor.isNull(_cursorIndexOfHumidity)) {
              _tmpHumidity = null;
            } else {
              _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
            }
            final String _tmpMqttLastUpdateTime;
            _tmpMqttLastUpdateTime = _cursor.getString(_cursorIndexOfMqttLastUpdateTime);
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            // Argument order matches the column list and the list query's constructor call.
            _result = new Device(_tmpCamId,_tmpName,_tmpTimezone,_tmpModel,_tmpVersion,_tmpNewestVersion,_tmpUuid,_tmpMode,_tmpType,_tmpStatusCam,_tmpActivity,_tmpStatusRec,_tmpModeRec,_tmpLed,_tmpMemcardStatus,_tmpMemcardFree,_tmpMemcardSize,_tmpWifiSsid,_tmpWifiSensitivity,_tmpStreamDelay,_tmpAec,_tmpSpkMute,_tmpModeBuf,_tmpModeAlarm,_tmpLivePath,_tmpRtspPath,_tmpPlaybackRtmps,_tmpBattery,_tmpBabyMode,_tmpBabyModeAgree,_tmpIsOwner,_tmpRegDate,_tmpLocalIp,_tmpLocalHttpPort,_tmpLocalHttpsPort,_tmpLocalRtmpPort,_tmpLocalRtspPort,_tmpExternalIp,_tmpExternalHttpPort,_tmpExternalHttpsPort,_tmpExternalRtmpPort,_tmpExternalRtspPort,_tmpPublicIp,_tmpPublicHttpPort,_tmpPublicHttpsPort,_tmpPublicRtmpPort,_tmpPublicRtspPort,_tmpRelayIp,_tmpRelayPort,_tmpVpnIp,_tmpVpnPort,_tmpPwdToken,_tmpStun,_tmpPlanExpireDate,_tmpSharedAuth,_tmpWorkMqtt,_tmpWorkPt,_tmpWorkThermoHumidity,_tmpWorkIrCtrl,_tmpWorkIrRecv,_tmpFirmwareEnable,_tmpBackwardPath,_tmpTemperature,_tmpHumidity,_tmpMqttLastUpdateTime,_tmpRoomId);
          } else {
            _result = null;
          }
          // A missing row makes the Single fail with EmptyResultSetException instead of emitting
          // null, which RxJava does not allow a Single to emit. The message includes the SQL text
          // so the failing query can be identified.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including the one that throws
          // EmptyResultSetException.
          _cursor.close();
        }
      }

      // As in the list query, the pooled statement goes back to the pool only when this callable
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs any caller-supplied query and reads an Integer from column 0 of its first row. For
  // example, a query whose first row holds 3 in that column makes the Maybe emit 3. No row, or a
  // NULL in that cell, makes the callable return null, which Maybe.fromCallable turns into an
  // empty completion.
  @Override
  public Maybe<Integer> update(final SupportSQLiteQuery _internalQuery) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The caller's query runs without a transaction opened here. Any bind arguments must
        // already be set on it by the caller.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            // The NULL check comes before getInt because getInt would turn NULL into 0, which
            // would then be emitted as a real value instead of completing empty.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed whether or not a value was read. A query that throws fails the
          // Maybe with that exception.
          _cursor.close();
        }
      }
    });
  }
}
