/*
 * Callable that runs the prepared user-id query against the DAO's database and collects each row's
 * news_id into a list. The RoomQuery it holds goes back into the shared pool only when this object
 * is finalized, so the query stays out of the pool for as long as the callable is reachable.
 */
package news;

import android.database.Cursor;

import app.room.coroutine.RoomQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class ReadNewsIdsQuery implements Callable<List<String>> {

    public final RoomQuery query;
    public final ReadNewsDaoImpl dao;

    public ReadNewsIdsQuery(ReadNewsDaoImpl dao, RoomQuery query){
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<String> call() {
        // The cursor is always closed in the finally block, even if reading a row throws.
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // Sized from the row count so the list does not need to grow while rows are added.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is news_id; SQL NULL becomes a null list entry instead of a string.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        RoomQuery query = this.query;
        TreeMap<Integer, RoomQuery> queryPool = RoomQuery.queryPool;
        // Give the query back to the shared pool and shrink the pool once it holds more than 15 entries.
        synchronized (queryPool) {
            // Keyed by capacity, so a pooled query with the same capacity is replaced.
            queryPool.put(query.capacity, query);
            if (queryPool.size() > 15) {
                // With 16 entries pooled, 6 are removed, leaving 10.
                int toRemove = queryPool.size() - 10;
                // Iterating the keys in descending order drops the largest-capacity queries first.
                Iterator<Integer> iterator = queryPool.descendingKeySet().iterator();
                while (toRemove-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }
}
