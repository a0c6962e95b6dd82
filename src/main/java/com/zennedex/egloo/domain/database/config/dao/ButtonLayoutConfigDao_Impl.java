/*
 * Maps button layout rows, keyed by email and camera id, between the database and
 * ButtonLayoutConfig objects. The constructor builds one insertion adapter whose bind step fills
 * four placeholders and turns both button-group lists into strings through the shared
 * ConfigConverter. select reads the rows back through that converter's reverse method, so the two
 * conversions must stay inverse for a saved layout to load unchanged. Writes run inside a
 * transaction each time they are subscribed. select binds its arguments when it is called but
 * queries only on subscription.
 */
package com.zennedex.egloo.domain.database.config.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennedex.egloo.core.model.ButtonLayoutConfig;
import com.zennedex.egloo.domain.database.config.ConfigConverter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for button_layout_config. Nothing runs until the returned Completable or Single is subscribed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ButtonLayoutConfigDao_Impl implements ButtonLayoutConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ButtonLayoutConfig> __insertionAdapterOfButtonLayoutConfig;

  // One converter instance is shared by the insertion adapter and select, so both directions of
  // the list-to-string conversion go through the same object.
  private final ConfigConverter __configConverter = new ConfigConverter();

  public ButtonLayoutConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfButtonLayoutConfig = new EntityInsertionAdapter<ButtonLayoutConfig>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts with an existing unique key replace the old
        // row instead of failing, so insert also serves as an upsert.
        return "INSERT OR REPLACE INTO `button_layout_config` (`email`,`cam_id`,`display_group`,`not_used_group`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ButtonLayoutConfig value) {
        // Placeholders are bound by position 1 to 4, in the column order of the query above; a
        // null email is bound as SQL NULL rather than throwing.
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        stmt.bindLong(2, value.getCamId());
        final String _tmp;
        // The converter may return null for a group, and that case is bound as SQL NULL.
        _tmp = __configConverter.funcButtonTypesToString(value.getDisplayGroup());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __configConverter.funcButtonTypesToString(value.getNotUsedGroup());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
  }

  @Override
  public Completable insert(final ButtonLayoutConfig config) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns normally; endTransaction
        // in finally then commits, or rolls back on an exception, which the Completable reports as
        // an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfButtonLayoutConfig.insert(config);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The whole list is written in one transaction.
  @Override
  public Completable insert(final List<ButtonLayoutConfig> config) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfButtonLayoutConfig.insert(config);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<ButtonLayoutConfig> select(final String email, final int camId) {
    final String _sql = "select * from button_layout_config where email=? and cam_id=?";
    // Acquires a pooled query with two argument slots; it is released in finalize rather than
    // after the call, so the same bound statement is re-run if the Single is subscribed again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    _argIndex = 2;
    // Arguments are captured here at call time, so the query always uses the email and camId
    // passed in, whenever the subscription happens.
    _statement.bindLong(_argIndex, camId);
    return RxRoom.createSingle(new Callable<ButtonLayoutConfig>() {
      @Override
      public ButtonLayoutConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before rows are read; a missing column
          // throws.
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCamId = CursorUtil.getColumnIndexOrThrow(_cursor, "cam_id");
          final int _cursorIndexOfDisplayGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "display_group");
          final int _cursorIndexOfNotUsedGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "not_used_group");
          final ButtonLayoutConfig _result;
          // Only the first matching row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final int _tmpCamId;
            _tmpCamId = _cursor.getInt(_cursorIndexOfCamId);
            final List<ButtonLayoutConfig.FuncButtonType> _tmpDisplayGroup;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDisplayGroup);
            _tmpDisplayGroup = __configConverter.stringToFuncButtonTypes(_tmp);
            final List<ButtonLayoutConfig.FuncButtonType> _tmpNotUsedGroup;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfNotUsedGroup);
            _tmpNotUsedGroup = __configConverter.stringToFuncButtonTypes(_tmp_1);
            _result = new ButtonLayoutConfig(_tmpEmail,_tmpCamId,_tmpDisplayGroup,_tmpNotUsedGroup);
          } else {
            _result = null;
          }
          // When no row matches, the Single fails with EmptyResultSetException instead of emitting
          // null, so callers must handle that error when a layout is missing.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
