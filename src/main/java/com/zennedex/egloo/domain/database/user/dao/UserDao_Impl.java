/*
 * Stores and loads one User row through Room, with each operation returned as a deferred RxJava
 * Completable or Single. The constructor builds two reusable pieces on the shared database: an
 * insertion adapter whose SQL and bind order cover all 17 columns, and a shared DELETE statement.
 * insert and delete run their statement inside a transaction that is committed only if no
 * exception is thrown. select maps the first row of the table back into a User and fails with
 * EmptyResultSetException when the table is empty.
 */
package com.zennedex.egloo.domain.database.user.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennedex.egloo.core.model.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * DAO for the user table. Nothing runs until the returned Completable or Single is subscribed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Every operation runs on this database, and insert and delete begin and end their transactions
  // on it.
  private final RoomDatabase __db;

  // Created once and reused by every insert; the placeholder order in its query must match the
  // bind indexes, 1 through 17.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Reused by each delete call, which acquires it and releases it again in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks one of the table's uniqueness constraints is replaced
        // rather than raising an error, so inserting the same user twice does not fail.
        return "INSERT OR REPLACE INTO `user` (`email`,`password`,`accpToken`,`accpTokenExpiredTime`,`svcpToken`,`svcpTokenExpiredTime`,`deviceAuth`,`vendor`,`svcpApiEndpoint`,`mqttUrl`,`tuyaEmail`,`tuyaPassword`,`tuyaCountryCode`,`tuyaHomeId`,`tuyaEnable`,`masterId`,`deviceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassword());
        }
        if (value.getAccpToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccpToken());
        }
        if (value.getAccpTokenExpiredTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccpTokenExpiredTime());
        }
        if (value.getSvcpToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSvcpToken());
        }
        if (value.getSvcpTokenExpiredTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSvcpTokenExpiredTime());
        }
        if (value.getDeviceAuth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceAuth());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVendor());
        }
        if (value.getSvcpApiEndpoint() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSvcpApiEndpoint());
        }
        if (value.getMqttUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMqttUrl());
        }
        if (value.getTuyaEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTuyaEmail());
        }
        if (value.getTuyaPassword() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTuyaPassword());
        }
        if (value.getTuyaCountryCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTuyaCountryCode());
        }
        if (value.getTuyaHomeId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTuyaHomeId());
        }
        final Integer _tmp;
        // The Boolean is stored as an integer: true binds 1, false binds 0 and null binds SQL
        // NULL; select reads it back the other way.
        _tmp = value.getTuyaEnable() == null ? null : (value.getTuyaEnable() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        if (value.getMasterId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMasterId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeviceId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row in the table.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final User user) {
    // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls the
    // transaction back, and the exception reaches the subscriber as an error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(user);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Only the first row is read.
  @Override
  public Single<User> select() {
    final String _sql = "SELECT * FROM user";
    // The statement takes no bind arguments (count 0); it is released in finalize below, not after
    // each call, so resubscribing to the same Single reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name; getColumnIndexOrThrow throws if any of the 17
          // columns is missing from the result.
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfAccpToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accpToken");
          final int _cursorIndexOfAccpTokenExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accpTokenExpiredTime");
          final int _cursorIndexOfSvcpToken = CursorUtil.getColumnIndexOrThrow(_cursor, "svcpToken");
          final int _cursorIndexOfSvcpTokenExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "svcpTokenExpiredTime");
          final int _cursorIndexOfDeviceAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAuth");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfSvcpApiEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "svcpApiEndpoint");
          final int _cursorIndexOfMqttUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mqttUrl");
          final int _cursorIndexOfTuyaEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "tuyaEmail");
          final int _cursorIndexOfTuyaPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "tuyaPassword");
          final int _cursorIndexOfTuyaCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tuyaCountryCode");
          final int _cursorIndexOfTuyaHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tuyaHomeId");
          final int _cursorIndexOfTuyaEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "tuyaEnable");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final User _result;
          // On an empty table moveToFirst is false and the result stays null; any rows after the
          // first are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpAccpToken;
            _tmpAccpToken = _cursor.getString(_cursorIndexOfAccpToken);
            final String _tmpAccpTokenExpiredTime;
            _tmpAccpTokenExpiredTime = _cursor.getString(_cursorIndexOfAccpTokenExpiredTime);
            final String _tmpSvcpToken;
            _tmpSvcpToken = _cursor.getString(_cursorIndexOfSvcpToken);
            final String _tmpSvcpTokenExpiredTime;
            _tmpSvcpTokenExpiredTime = _cursor.getString(_cursorIndexOfSvcpTokenExpiredTime);
            final String _tmpDeviceAuth;
            _tmpDeviceAuth = _cursor.getString(_cursorIndexOfDeviceAuth);
            final String _tmpVendor;
            _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            final String _tmpSvcpApiEndpoint;
            _tmpSvcpApiEndpoint = _cursor.getString(_cursorIndexOfSvcpApiEndpoint);
            final String _tmpMqttUrl;
            _tmpMqttUrl = _cursor.getString(_cursorIndexOfMqttUrl);
            final String _tmpTuyaEmail;
            _tmpTuyaEmail = _cursor.getString(_cursorIndexOfTuyaEmail);
            final String _tmpTuyaPassword;
            _tmpTuyaPassword = _cursor.getString(_cursorIndexOfTuyaPassword);
            final String _tmpTuyaCountryCode;
            _tmpTuyaCountryCode = _cursor.getString(_cursorIndexOfTuyaCountryCode);
            final Long _tmpTuyaHomeId;
            // The isNull check keeps a NULL column as null instead of letting getLong read it as a
            // number.
            if (_cursor.isNull(_cursorIndexOfTuyaHomeId)) {
              _tmpTuyaHomeId = null;
            } else {
              _tmpTuyaHomeId = _cursor.getLong(_cursorIndexOfTuyaHomeId);
            }
            final Boolean _tmpTuyaEnable;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfTuyaEnable)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfTuyaEnable);
            }
            // For example, a stored 1 gives true, 0 gives false, 2 also gives true, and NULL gives
            // null.
            _tmpTuyaEnable = _tmp == null ? null : _tmp != 0;
            final String _tmpMasterId;
            _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            // Arguments are passed by position, in the same order as the columns.
            _result = new User(_tmpEmail,_tmpPassword,_tmpAccpToken,_tmpAccpTokenExpiredTime,_tmpSvcpToken,_tmpSvcpTokenExpiredTime,_tmpDeviceAuth,_tmpVendor,_tmpSvcpApiEndpoint,_tmpMqttUrl,_tmpTuyaEmail,_tmpTuyaPassword,_tmpTuyaCountryCode,_tmpTuyaHomeId,_tmpTuyaEnable,_tmpMasterId,_tmpDeviceId);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty table turns into an EmptyResultSetException
          // error that carries the query text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when the mapping or the empty-result check throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable delete() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is returned to the shared pool in the finally block after the transaction
        // ends, even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
          // The row count is ignored, so deleting from an empty table still completes normally.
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
}
