package app.room.coroutine;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.TreeMap;

/**
 * A reusable query with string arguments, kept in a pool keyed by capacity, like Room's
 * RoomSQLiteQuery. Callers set sql and argCount before binding.
 */
public final class RoomQuery implements SupportSQLiteQuery {
    /**
     * Released queries by capacity; callers lock it while they take or return one.
     */
    public static final TreeMap<Integer, RoomQuery> queryPool = new TreeMap<>();

    public static final int DEFAULT_CAPACITY = 10;

    public final int capacity;
    public String sql;
    public int argCount;
    private final String[] stringArgs;

    public RoomQuery() {
        this(DEFAULT_CAPACITY);
    }

    public RoomQuery(int capacity) {
        this.capacity = capacity;
        // Bind indexes start at 1, so index 0 stays unused.
        this.stringArgs = new String[capacity + 1];
    }

    public void bindString(int index, String value) {
        stringArgs[index] = value;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        for (int index = 1; index <= argCount; index++) {
            if (stringArgs[index] == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, stringArgs[index]);
            }
        }
    }
}
