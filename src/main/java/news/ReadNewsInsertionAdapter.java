package news;

import app.room.coroutine.InsertionAdapter;

import com.symelix.achmea.framework.cache.api.NewsDatabase;

import entity.ReadNewsEntity;

/**
 * Insertion adapter for ReadNewsEntity rows, bound to the given news database.
 */
public final class ReadNewsInsertionAdapter extends InsertionAdapter<ReadNewsEntity> {
    public ReadNewsInsertionAdapter(NewsDatabase newsDatabase) {
        super(newsDatabase);
    }
}
