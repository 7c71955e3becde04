/*
 * Extends y_2 with one abstract accessor that returns a NewsDao.
 */
package com.symelix.achmea.framework.cache.api

import app.room.coroutine.y_2
import news.NewsDao

abstract class NewsDatabase : y_2() {
    abstract fun getNewsDao(): NewsDao
}
