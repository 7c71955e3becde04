package app.room.coroutine

import androidx.room.RoomDatabase

/**
 * Room's database base class, under the name the news database extends.
 */
typealias y_2 = RoomDatabase
