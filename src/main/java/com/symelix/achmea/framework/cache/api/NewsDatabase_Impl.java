package com.symelix.achmea.framework.cache.api;

import android.content.Context;
import android.database.Cursor;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomOpenHelper;

import util.TableInfo;

import db.SupportSQLiteOpenHelper;

import framework.FrameworkSQLiteDatabase;
import framework.FrameworkSQLiteOpenHelper;

import news.NewsDao;
import news.ReadNewsDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding the single table read_news. On open, the delegate below checks that the
 * table on disk has the layout the entity expects.
 */
public final class NewsDatabase_Impl extends NewsDatabase {
    /**
     * Created lazily in getNewsDao. It is volatile so the unlocked first read sees a fully built
     * instance.
     */
    public volatile ReadNewsDaoImpl newsDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because read_news has no shadow tables and no views read from it.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "read_news");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate() {
            @Override
            public final RoomOpenHelper.ValidationResult onValidate(final FrameworkSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsReadNews = new HashMap<String, TableInfo.Column>(2);
                // The fourth argument is the position in the primary key: user_id is 1 and news_id
                // is 2, so the key is (user_id, news_id). Swapping them changes the expected
                // layout, and existing databases then fail validation.
                _columnsReadNews.put("news_id", new TableInfo.Column("news_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReadNews.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected layout has no foreign keys and no indices, so any that are found on
                // disk make the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysReadNews = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReadNews = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReadNews = new TableInfo(_columnsReadNews, _foreignKeysReadNews, _indicesReadNews);

                // Read the layout of the table as it currently exists in the database.
                final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
                final Cursor _columnCursor = _db.query("PRAGMA table_info(`read_news`)");
                try {
                    // With a cursor that has no columns the map stays empty, and the comparison
                    // below reports the mismatch.
                    if (_columnCursor.getColumnCount() > 0) {
                        final int _nameColumn = _columnCursor.getColumnIndex("name");
                        final int _typeColumn = _columnCursor.getColumnIndex("type");
                        final int _notNullColumn = _columnCursor.getColumnIndex("notnull");
                        final int _pkColumn = _columnCursor.getColumnIndex("pk");
                        final int _defaultValueColumn = _columnCursor.getColumnIndex("dflt_value");
                        while (_columnCursor.moveToNext()) {
                            final String _name = _columnCursor.getString(_nameColumn);
                            final String _type = _columnCursor.getString(_typeColumn);
                            // notnull comes back as an integer, and any non-zero value means NOT
                            // NULL.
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
                    // The mappings are read up front. The loop then moves the cursor with
                    // moveToPosition, so it does not depend on where this read left it.
                    final ArrayList<TableInfo.ForeignKeyWithSequence> _mappings = TableInfo.readForeignKeyFieldMappings(_foreignKeyCursor);
                    final int _count = _foreignKeyCursor.getCount();
                    for (int _i = 0; _i < _count; _i++) {
                        _foreignKeyCursor.moveToPosition(_i);
                        // Only the first row of each foreign key starts a new key.
                        if (_foreignKeyCursor.getInt(_seqColumn) == 0) {
                            final int _id = _foreignKeyCursor.getInt(_idColumn);
                            final ArrayList<String> _columnNames = new ArrayList<String>();
                            final ArrayList<String> _referenceColumnNames = new ArrayList<String>();
                            // This gathers every from/to pair that shares the key's id, in mapping
                            // order. A two-column key gives two entries in each list.
                            for (TableInfo.ForeignKeyWithSequence _mapping : _mappings) {
                                if (_mapping.id == _id) {
                                    _columnNames.add(_mapping.from);
                                    _referenceColumnNames.add(_mapping.to);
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
                            final TableInfo.Index _index = TableInfo.readIndex(_db, _indexCursor.getString(_nameColumn),
                                    _indexCursor.getInt(_uniqueColumn) == 1);
                            // One unreadable index drops the whole set back to null instead of
                            // keeping a partial set.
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

                final TableInfo _existingReadNews = new TableInfo(_existingColumns, _existingForeignKeys, _existingIndices);
                // The message lists the expected layout and the found layout so that a mismatch
                // can be diagnosed.
                if (!_infoReadNews.equals(_existingReadNews)) {
                    return new RoomOpenHelper.ValidationResult("read_news(com.symelix.achmea.framework.cache.model.ReadNews).\n"
                            + " Expected:\n" + _infoReadNews + "\n"
                            + " Found:\n" + _existingReadNews, false);
                }
                return new RoomOpenHelper.ValidationResult(null, true);
            }
        });
        // The open helper is only created after this check, so a null context throws before any
        // file is opened.
        final Context _context = configuration.context;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new FrameworkSQLiteOpenHelper(_context, configuration.name, _openHelper, false);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // NewsDao needs no type converters, so its list is empty.
        _typeConvertersMap.put(NewsDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final NewsDao getNewsDao() {
        // Double-checked locking: once the DAO exists there is no locking. The re-check under the
        // lock makes sure only one ReadNewsDaoImpl is created.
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
}
