/*
 * Room insertion adapter for read-news rows: it supplies the INSERT SQL and binds each entity's
 * two fields to its placeholders.
 */
package news;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.room.coroutine.InsertionAdapter;

import com.symelix.achmea.framework.cache.api.NewsDatabase;

import entity.ReadNewsEntity;

public final class ReadNewsInsertionAdapter extends InsertionAdapter<ReadNewsEntity> {
    public ReadNewsInsertionAdapter(NewsDatabase newsDatabase) {
        super(newsDatabase);
    }

    @Override
    protected String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing one replaces it instead of making
        // the insert fail.
        return "INSERT OR REPLACE INTO `read_news` (`news_id`,`user_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, ReadNewsEntity entity) {
        // Indexes are 1-based and follow the column order in the SQL: news_id first, then user_id.
        statement.bindString(1, entity.newsId);
        statement.bindString(2, entity.userId);
    }
}
