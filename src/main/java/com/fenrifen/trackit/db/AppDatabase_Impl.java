/*
 * Implements AppDatabase as a concrete Room database. It defines five tables (Error, Followee,
 * KeyValue, VLocation, Notification), creates and checks them through a RoomOpenHelper at schema
 * version 2, and lazily builds one instance of each DAO. Room calls createOpenHelper and
 * createInvalidationTracker while building the database. The helper's delegate then creates tables
 * on a fresh file, compares the on-disk schema with the expected TableInfo, and stores the opened
 * handle in mDatabase. The DAO getters share the instance lock and volatile fields. clearAllTables
 * empties every table in one transaction and then compacts the file.
 */
package com.fenrifen.trackit.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ErrorDao;
import dao.ErrorDao_Impl;
import dao.FolloweeDao;
import dao.FolloweeDao_Impl;
import dao.KeyValueDao;
import dao.KeyValueDao_Impl;
import dao.NotificationDao;
import dao.NotificationDao_Impl;
import dao.VLocationDao;
import dao.VLocationDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set once by its getter; volatile lets the unlocked fast-path
  // read see a fully constructed DAO.
  private volatile ErrorDao _errorDao;

  private volatile FolloweeDao _followeeDao;

  private volatile KeyValueDao _keyValueDao;

  private volatile NotificationDao _notificationDao;

  private volatile VLocationDao _vLocationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to the delegate is the schema version Room compares with the version stored in
    // the file to decide whether migrations must run.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps these statements harmless on a file that already holds some tables;
        // Error has one row per distinct type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Error` (`type` TEXT NOT NULL, `info` TEXT, PRIMARY KEY(`type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Followee` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `name` TEXT)");
        // The unique index allows each number at most once in Followee, but SQLite still allows
        // several rows whose number is NULL.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Followee_number` ON `Followee` (`number`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `KeyValue` (`_key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`_key`))");
        // time is the primary key, so two location fixes with the same timestamp cannot both be
        // stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VLocation` (`time` INTEGER NOT NULL, `accuracy` REAL NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `provider` TEXT, PRIMARY KEY(`time`))");
        // isNew defaults to 1, so a notification inserted without that column counts as new.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `type` TEXT, `title` TEXT, `message` TEXT, `isNew` INTEGER NOT NULL DEFAULT 1)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema's identity hash in a fixed row (id 42), so later opens can compare it
        // with the hash given to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c95b8ac814af8b79ced9a338570ff83')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Error`");
        db.execSQL("DROP TABLE IF EXISTS `Followee`");
        db.execSQL("DROP TABLE IF EXISTS `KeyValue`");
        db.execSQL("DROP TABLE IF EXISTS `VLocation`");
        db.execSQL("DROP TABLE IF EXISTS `Notification`");
        // mCallbacks is null when no callbacks were registered, so each lifecycle method checks it
        // before looping.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int size = AppDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            // Callbacks learn of a destructive migration only after all five tables have been
            // dropped.
            AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int size = AppDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase must be set before internalInitInvalidationTracker uses the handle; user
        // callbacks run last, so they see a fully initialized database.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int size = AppDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's helper removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsError = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, SQL type, not-null flag, position in the primary key (0 means
        // not part of the key), and default value.
        _columnsError.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
        _columnsError.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysError = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesError = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoError = new TableInfo("Error", _columnsError, _foreignKeysError, _indicesError);
        // TableInfo.read describes the table actually in the file; equals compares columns,
        // foreign keys and indices.
        final TableInfo _existingError = TableInfo.read(db, "Error");
        if (!_infoError.equals(_existingError)) {
          // The first mismatching table ends validation with both descriptions in the message, so
          // later tables are not checked.
          return new RoomOpenHelper.ValidationResult(false, "Error(com.fenrifen.trackit.db.Error).\n"
                  + " Expected:\n" + _infoError + "\n"
                  + " Found:\n" + _existingError);
        }
        final HashMap<String, TableInfo.Column> _columnsFollowee = new HashMap<String, TableInfo.Column>(3);
        _columnsFollowee.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFollowee.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        _columnsFollowee.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowee = new HashSet<TableInfo.Index>(1);
        // Must stay in step with the CREATE UNIQUE INDEX statement above; changing only one of
        // them makes validation fail.
        _indicesFollowee.add(new TableInfo.Index("index_Followee_number", true, Arrays.asList("number")));
        final TableInfo _infoFollowee = new TableInfo("Followee", _columnsFollowee, _foreignKeysFollowee, _indicesFollowee);
        final TableInfo _existingFollowee = TableInfo.read(db, "Followee");
        if (!_infoFollowee.equals(_existingFollowee)) {
          return new RoomOpenHelper.ValidationResult(false, "Followee(com.fenrifen.trackit.db.Followee).\n"
                  + " Expected:\n" + _infoFollowee + "\n"
                  + " Found:\n" + _existingFollowee);
        }
        final HashMap<String, TableInfo.Column> _columnsKeyValue = new HashMap<String, TableInfo.Column>(2);
        _columnsKeyValue.put("_key", new TableInfo.Column("_key", "TEXT", true, 1, null, 1));
        _columnsKeyValue.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyValue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyValue = new TableInfo("KeyValue", _columnsKeyValue, _foreignKeysKeyValue, _indicesKeyValue);
        final TableInfo _existingKeyValue = TableInfo.read(db, "KeyValue");
        if (!_infoKeyValue.equals(_existingKeyValue)) {
          return new RoomOpenHelper.ValidationResult(false, "KeyValue(com.fenrifen.trackit.db.KeyValue).\n"
                  + " Expected:\n" + _infoKeyValue + "\n"
                  + " Found:\n" + _existingKeyValue);
        }
        final HashMap<String, TableInfo.Column> _columnsVLocation = new HashMap<String, TableInfo.Column>(5);
        // Every VLocation column except provider is expected to be not-null, matching the NOT NULL
        // clauses in its CREATE statement.
        _columnsVLocation.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, 1));
        _columnsVLocation.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, 1));
        _columnsVLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsVLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsVLocation.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVLocation = new TableInfo("VLocation", _columnsVLocation, _foreignKeysVLocation, _indicesVLocation);
        final TableInfo _existingVLocation = TableInfo.read(db, "VLocation");
        if (!_infoVLocation.equals(_existingVLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "VLocation(com.fenrifen.trackit.db.VLocation).\n"
                  + " Expected:\n" + _infoVLocation + "\n"
                  + " Found:\n" + _existingVLocation);
        }
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(6);
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotification.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotification.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        // The expected default "1" has to match the DEFAULT 1 text in the Notification CREATE
        // statement for validation to pass.
        _columnsNotification.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, "1", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(db, "Notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(com.fenrifen.trackit.db.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // Reached only when all five tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "8c95b8ac814af8b79ced9a338570ff83", "ddd1d77284102acb74949900255b22c4");
    // The file name comes from the configuration, and the callback is the RoomOpenHelper above, so
    // the SQLite helper's open and upgrade events run through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for these table names, so a new table must be added here and in
    // createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Error","Followee","KeyValue","VLocation","Notification");
  }

  // Main-thread queries are allowed for this database, so unlike Room's generated code there is
  // no main-thread assertion here.
  @Override
  public void clearAllTables() {
    // Opens the database file if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All DELETEs share one transaction, so either every table is emptied or, on failure, none
      // is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Error`");
      _db.execSQL("DELETE FROM `Followee`");
      _db.execSQL("DELETE FROM `KeyValue`");
      _db.execSQL("DELETE FROM `VLocation`");
      _db.execSQL("DELETE FROM `Notification`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so a failing DELETE rolls back instead of leaving the
      // transaction open.
      super.endTransaction();
      // Checkpoints the write-ahead log into the main file before compacting; the cursor is closed
      // at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction; if the caller holds an outer transaction, the database
      // is still in one here and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ErrorDao errorDao() {
    // The fast path reads the volatile field without locking; the lock on this instance is shared
    // by all five DAO getters.
    if (_errorDao != null) {
      return _errorDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check still create
        // only one ErrorDao_Impl.
        if(_errorDao == null) {
          _errorDao = new ErrorDao_Impl(this);
        }
        return _errorDao;
      }
    }
  }

  @Override
  public FolloweeDao followeeDao() {
    // Same double-checked creation as errorDao, for FolloweeDao_Impl.
    if (_followeeDao != null) {
      return _followeeDao;
    } else {
      synchronized(this) {
        if(_followeeDao == null) {
          _followeeDao = new FolloweeDao_Impl(this);
        }
        return _followeeDao;
      }
    }
  }

  @Override
  public KeyValueDao keyValueDao() {
    // Same double-checked creation as errorDao, for KeyValueDao_Impl.
    if (_keyValueDao != null) {
      return _keyValueDao;
    } else {
      synchronized(this) {
        if(_keyValueDao == null) {
          _keyValueDao = new KeyValueDao_Impl(this);
        }
        return _keyValueDao;
      }
    }
  }

  @Override
  public VLocationDao vLocationDao() {
    // Same double-checked creation as errorDao, for VLocationDao_Impl.
    if (_vLocationDao != null) {
      return _vLocationDao;
    } else {
      synchronized(this) {
        if(_vLocationDao == null) {
          _vLocationDao = new VLocationDao_Impl(this);
        }
        return _vLocationDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    // Same double-checked creation as errorDao, for NotificationDao_Impl.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type-converter classes its implementation reports needing, so
    // Room can check that the converters it requires are available.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ErrorDao.class, ErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FolloweeDao.class, FolloweeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KeyValueDao.class, KeyValueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VLocationDao.class, VLocationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
