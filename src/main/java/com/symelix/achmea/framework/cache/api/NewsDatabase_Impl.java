/*
 * Backs a Room database with one table, read_news, whose rows pair a user_id with a news_id under
 * a composite primary key. createOpenHelper gives RoomOpenHelper a delegate that creates, drops
 * and checks that table and stores the identity hash. It then wraps that helper in a framework
 * SQLite helper. onOpen keeps the opened database and starts change tracking on read_news, the
 * only table createInvalidationTracker names. getNewsDao lazily builds one ReadNewsDaoImpl per
 * database, and clearAllTables empties the table in a transaction and then compacts the file.
 */
package com.symelix.achmea.framework.cache.api;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import news.NewsDao;
import news.ReadNewsDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NewsDatabase_Impl extends NewsDatabase {
    /**
     * Volatile so that the unlocked read in getNewsDao sees a DAO fully built by another thread;
     * it stays null until the first getNewsDao call.
     */
    public volatile ReadNewsDaoImpl newsDao;

    /**
     * Stored in room_master_table; a database holding another hash fails to open.
     */
    private static final String IDENTITY_HASH = "c4f0a9b7d2e14b6a8f3e5d1c0b9a7e62";

    /**
     * Change tracking covers read_news alone; both maps are empty because the schema declares no
     * shadow tables and no views.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "read_news");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Schema version 1; RoomOpenHelper calls this delegate's methods when the database is
        // created, opened or checked.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // The column order in PRIMARY KEY gives user_id key position 1 and news_id
                // position 2, the positions onValidateSchema expects.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `read_news` (`news_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, PRIMARY KEY(`user_id`, `news_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // One fixed row (id 42) holds the hash, and INSERT OR REPLACE overwrites that row
                // instead of adding a second one when the tables are created again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Only read_news is dropped; room_master_table stays, and a later createAllTables
                // call replaces its single row.
                _db.execSQL("DROP TABLE IF EXISTS `read_news`");
            }

            // Nothing extra runs after the tables are first created.
            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The open database serves every later query and the table change tracking.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Expected layout built from the entity: both columns are TEXT NOT NULL with no
                // default, user_id comes first in the key, and there are no foreign keys or
                // indices.
                final HashMap<String, TableInfo.Column> _columnsReadNews = new HashMap<String, TableInfo.Column>(2);
                _columnsReadNews.put("news_id", new TableInfo.Column("news_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReadNews.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReadNews = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReadNews = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReadNews = new TableInfo("read_news", _columnsReadNews, _foreignKeysReadNews, _indicesReadNews);

                // Read the layout of the table as it currently exists in the database.
                final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
                final Cursor _columnCursor = _db.query("PRAGMA table_info(`read_news`)");
                try {
                    if (_columnCursor.getColumnCount() > 0) {
                        final int _nameColumn = _columnCursor.getColumnIndex("name");
                        final int _typeColumn = _columnCursor.getColumnIndex("type");
                        final int _notNullColumn = _columnCursor.getColumnIndex("notnull");
                        final int _pkColumn = _columnCursor.getColumnIndex("pk");
                        final int _defaultValueColumn = _columnCursor.getColumnIndex("dflt_value");
                        while (_columnCursor.moveToNext()) {
                            final String _name = _columnCursor.getString(_nameColumn);
                            final String _type = _columnCursor.getString(_typeColumn);
                            // notnull comes back as 0 or 1, and pk is 0 for a column outside the
                            // key or its 1-based key position, e.g. 2 for news_id.
                            final boolean _notNull = _columnCursor.getInt(_notNullColumn) != 0;
                            final int _primaryKeyPosition = _columnCursor.getInt(_pkColumn);
                            final String _defaultValue = _columnCursor.getString(_defaultValueColumn);
                            _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, TableInfo.CREATED_FROM_DATABASE));
                        }
                    }
                } finally {
                    _columnCursor.close();
                }

                final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
                final Cursor _foreignKeyCursor = _db.query("PRAGMA foreign_key_list(`read_news`)");
                try {
                    final int _idColumn = _foreignKeyCursor.getColumnIndex("id");
                    final int _seqColumn = _foreignKeyCursor.getColumnIndex("seq");
                    final int _tableColumn = _foreignKeyCursor.getColumnIndex("table");
                    final int _onDeleteColumn = _foreignKeyCursor.getColumnIndex("on_delete");
                    final int _onUpdateColumn = _foreignKeyCursor.getColumnIndex("on_update");
                    // This call walks the cursor to its end, which is why the loop below moves by
                    // absolute position instead of using moveToNext.
                    final ArrayList<TableInfo.ForeignKeyWithSequence> _mappings = readForeignKeyFieldMappings(_foreignKeyCursor);
                    final int _count = _foreignKeyCursor.getCount();
                    for (int _i = 0; _i < _count; _i++) {
                        _foreignKeyCursor.moveToPosition(_i);
                        // Only the first row of each foreign key starts a new key.
                        if (_foreignKeyCursor.getInt(_seqColumn) == 0) {
                            // Gathers every from/to pair that shares this key's id; a two-column
                            // key with id 0 yields two mappings, added here in sequence order.
                            final int _id = _foreignKeyCursor.getInt(_idColumn);
                            final ArrayList<String> _columnNames = new ArrayList<String>();
                            final ArrayList<String> _referenceColumnNames = new ArrayList<String>();
                            for (TableInfo.ForeignKeyWithSequence _mapping : _mappings) {
                                if (_mapping.getId() == _id) {
                                    _columnNames.add(_mapping.getFrom());
                                    _referenceColumnNames.add(_mapping.getTo());
                                }
                            }
                            _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeyCursor.getString(_tableColumn),
                                    _foreignKeyCursor.getString(_onDeleteColumn),
                                    _foreignKeyCursor.getString(_onUpdateColumn), _columnNames, _referenceColumnNames));
                        }
                    }
                } finally {
                    _foreignKeyCursor.close();
                }

                // Stays null when index_list lacks any of the three needed columns, and is reset
                // to null when any index cannot be described, rather than holding a partial set.
                HashSet<TableInfo.Index> _existingIndices = null;
                final Cursor _indexCursor = _db.query("PRAGMA index_list(`read_news`)");
                try {
                    final int _nameColumn = _indexCursor.getColumnIndex("name");
                    final int _originColumn = _indexCursor.getColumnIndex("origin");
                    final int _uniqueColumn = _indexCursor.getColumnIndex("unique");
                    if (_nameColumn != -1 && _originColumn != -1 && _uniqueColumn != -1) {
                        _existingIndices = new HashSet<TableInfo.Index>();
                        while (_indexCursor.moveToNext()) {
                            // Only indices created with CREATE INDEX are compared.
                            if (!"c".equals(_indexCursor.getString(_originColumn))) {
                                continue;
                            }
                            final TableInfo.Index _index = readIndex(_db, _indexCursor.getString(_nameColumn),
                                    _indexCursor.getInt(_uniqueColumn) == 1);
                            if (_index == null) {
                                _existingIndices = null;
                                break;
                            }
                            _existingIndices.add(_index);
                        }
                    }
                } finally {
                    _indexCursor.close();
                }

                final TableInfo _existingReadNews = new TableInfo("read_news", _existingColumns, _existingForeignKeys, _existingIndices);
                // On a mismatch the result is invalid, with a message that names the ReadNews
                // entity and prints the expected and found layouts.
                if (!_infoReadNews.equals(_existingReadNews)) {
                    return new RoomOpenHelper.ValidationResult(false, "read_news(com.symelix.achmea.framework.cache.model.ReadNews).\n"
                            + " Expected:\n" + _infoReadNews + "\n"
                            + " Found:\n" + _existingReadNews);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // A null context makes this throw before the framework helper is built; configuration.name
        // selects the database file that the helper opens.
        final Context _context = configuration.context;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new FrameworkSQLiteOpenHelper(_context, configuration.name, _openHelper, false);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // NewsDao is registered with an empty list because it needs no type converters.
        _typeConvertersMap.put(NewsDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final NewsDao getNewsDao() {
        // Double-checked locking: the unlocked read serves the usual case, and the second check
        // under the lock stops two threads from each building a DAO.
        if (newsDao != null) {
            return newsDao;
        } else {
            synchronized(this) {
                if(newsDao == null) {
                    newsDao = new ReadNewsDaoImpl(this);
                }
                return newsDao;
            }
        }
    }
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction opened through this database's own transaction
            // methods, so it commits only if setTransactionSuccessful is reached.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `read_news`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, even if the delete threw; a full WAL checkpoint
            // writes the log back into the main file, and the returned cursor is only closed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so the file is shrunk only when no outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Every from/to column pair of the foreign keys a PRAGMA foreign_key_list cursor lists, in key
     * and sequence order.
     */
    private static ArrayList<TableInfo.ForeignKeyWithSequence> readForeignKeyFieldMappings(final Cursor cursor) {
        // Column positions are looked up by name once; moveToNext starts from the cursor's current
        // position, which is before the first row for the fresh cursor onValidateSchema passes.
        final int idColumn = cursor.getColumnIndex("id");
        final int seqColumn = cursor.getColumnIndex("seq");
        final int fromColumn = cursor.getColumnIndex("from");
        final int toColumn = cursor.getColumnIndex("to");
        final ArrayList<TableInfo.ForeignKeyWithSequence> result = new ArrayList<TableInfo.ForeignKeyWithSequence>();
        while (cursor.moveToNext()) {
            result.add(new TableInfo.ForeignKeyWithSequence(cursor.getInt(idColumn), cursor.getInt(seqColumn),
                    cursor.getString(fromColumn), cursor.getString(toColumn)));
        }
        Collections.sort(result);
        return result;
    }

    /**
     * The columns and sort orders of one index, or null when SQLite does not describe it.
     */
    private static TableInfo.Index readIndex(final SupportSQLiteDatabase db, final String name, final boolean unique) {
        final Cursor cursor = db.query("SELECT * FROM pragma_index_xinfo(?)", new Object[] {name});
        try {
            final int seqnoColumn = cursor.getColumnIndex("seqno");
            final int cidColumn = cursor.getColumnIndex("cid");
            final int nameColumn = cursor.getColumnIndex("name");
            final int descColumn = cursor.getColumnIndex("desc");
            // If any expected column is absent the index cannot be described, and the caller then
            // clears its whole index set.
            if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                return null;
            }
            final java.util.TreeMap<Integer, String> columns = new java.util.TreeMap<Integer, String>();
            final java.util.TreeMap<Integer, String> orders = new java.util.TreeMap<Integer, String>();
            while (cursor.moveToNext()) {
                // A negative cid is the row id, which is not an index column.
                if (cursor.getInt(cidColumn) < 0) {
                    continue;
                }
                // TreeMaps keyed by seqno return names and orders by index position whatever order
                // the rows arrive in; rows with seqno 1 then 0 still list the seqno-0 column
                // first.
                final int seqno = cursor.getInt(seqnoColumn);
                columns.put(seqno, cursor.getString(nameColumn));
                // desc is 1 for a descending column, which gives DESC; 0 gives ASC.
                orders.put(seqno, cursor.getInt(descColumn) > 0 ? "DESC" : "ASC");
            }
            // Both lists come from maps with the same keys, so the name and the sort order at each
            // list position belong to the same index column.
            return new TableInfo.Index(name, unique, new ArrayList<String>(columns.values()), new ArrayList<String>(orders.values()));
        } finally {
            cursor.close();
        }
    }
}
