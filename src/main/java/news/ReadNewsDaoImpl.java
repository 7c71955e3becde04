/*
 * Room data access for read-news records. Inserts run in a write transaction through
 * ReadNewsInsertionAdapter, either inline when a transaction is already open or on the database's
 * transaction dispatcher otherwise. Id lookups take a query object from RoomQuery's shared pool
 * and bind the user id. ReadNewsIdsQuery runs that query and returns the query to the pool when it
 * is finalized. The id lookup is exposed as a Flow built over the read_news table.
 */
package news;

import androidx.room.RoomDatabase;
import app.room.coroutine.CreateFlowCoroutine;
import app.room.coroutine.ExecuteCallableCoroutine;
import app.room.coroutine.RoomQuery;
import app.room.coroutine.TransactionElement;
import app.room.dispatch.RoomDispatchers;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.symelix.achmea.framework.cache.api.NewsDatabase;

import coroutines.CoroutineLauncher;

import entity.ReadNewsEntity;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ReadNewsDaoImpl implements NewsDao {
    public final RoomDatabase database;
    /**
     * Created once per DAO and bound to the same database, so every insert reuses its prepared
     * INSERT statement.
     */
    public final ReadNewsInsertionAdapter insertionAdapter;

    public ReadNewsDaoImpl(NewsDatabase newsDatabase) {
        this.database = newsDatabase;
        this.insertionAdapter = new ReadNewsInsertionAdapter(newsDatabase);
    }

    @Override
    public Object insertReadNews(final ReadNewsEntity[] readNewsArr, Continuation<? super Unit> continuation) {
        // Declared with var so that call() can be invoked directly without a checked exception.
        var insertCallable = new Callable<Unit>() {
            @Override
            public Unit call() {
                ReadNewsDaoImpl.this.database.assertNotMainThread();
                ReadNewsDaoImpl.this.database.assertNotMainThread();
                // Room's invalidation triggers are synced before writing, so changes to read_news
                // can be noticed by observers of the table.
                SupportSQLiteDatabase writableDatabase = ReadNewsDaoImpl.this.database.getOpenHelper().getWritableDatabase();
                ReadNewsDaoImpl.this.database.getInvalidationTracker().syncTriggers$room_runtime_release(writableDatabase);
                // With write-ahead logging, a non-exclusive transaction lets readers keep going
                // while this write runs.
                if (writableDatabase.isWriteAheadLoggingEnabled()) {
                    writableDatabase.beginTransactionNonExclusive();
                } else {
                    writableDatabase.beginTransaction();
                }
                try {
                    ReadNewsDaoImpl.this.insertionAdapter.insert(readNewsArr);
                    // Marking success before the finally block is what makes endTransaction
                    // commit; if insert throws, this is skipped and the rows are rolled back.
                    ReadNewsDaoImpl.this.database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReadNewsDaoImpl.this.database.endTransaction();
                }
            }
        };
        RoomDatabase roomDatabase = this.database;
        Object result;
        // If this database already has an open transaction, the callable runs inline on the
        // current thread and joins it, rather than switching dispatchers.
        if (roomDatabase.isOpen() && roomDatabase.getOpenHelper().getWritableDatabase().inTransaction()) {
            result = insertCallable.call();
        } else {
            TransactionElement transactionElement = continuation.getContext().get(TransactionElement.Key);
            // Otherwise the work moves onto the database's transaction dispatcher, keeping the
            // blocking write off the caller's thread.
            result = CoroutineLauncher.withContext(RoomDispatchers.getTransactionDispatcher(roomDatabase), new ExecuteCallableCoroutine(insertCallable, null), continuation);
        }
        return result;
    }

    @Override
    public Flow getReadNewsIds(String str) {
        TreeMap<Integer, RoomQuery> queryPool = RoomQuery.queryPool;
        RoomQuery query = null;
        // Reuse a pooled query with enough capacity when one is available.
        synchronized (queryPool) {
            // ceilingEntry(1) picks the pooled query with the smallest capacity that still fits
            // one argument; for example, with capacities 1 and 4 pooled, the one keyed 1 is taken.
            Map.Entry<Integer, RoomQuery> entry = queryPool.ceilingEntry(1);
            if (entry != null) {
                // Removing the entry under the lock means no other caller can take the same query
                // object.
                queryPool.remove(entry.getKey());
                query = entry.getValue();
                query.sql = "SELECT news_id FROM read_news WHERE user_id == (?)";
                query.argCount = 1;
            }
        }
        if (query == null) {
            query = new RoomQuery();
            query.sql = "SELECT news_id FROM read_news WHERE user_id == (?)";
            query.argCount = 1;
        }
        // Binds index 1, the only placeholder in the SQL; argCount was set to match.
        query.bindString(1, str);
        RoomDatabase roomDatabase = this.database;
        // Names the table the flow is built over, passed along with the database and the callable.
        String[] tableNames = {"read_news"};
        ReadNewsIdsQuery readNewsIdsQuery = new ReadNewsIdsQuery(this, query);
        Intrinsics.checkNotNullParameter(roomDatabase, "db");
        return FlowKt.flow(new CreateFlowCoroutine(tableNames, false, roomDatabase, readNewsIdsQuery, null));
    }
}
