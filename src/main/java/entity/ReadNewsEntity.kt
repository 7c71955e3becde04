package entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row of read_news: the news item the user has read.
 */
@Entity(tableName = "read_news", primaryKeys = ["user_id", "news_id"])
data class ReadNewsEntity(
    @JvmField
    @ColumnInfo(name = "news_id")
    val newsId: String,
    @JvmField
    @ColumnInfo(name = "user_id")
    val userId: String
)
