package app.room.dispatch

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The dispatcher Room runs a database's transactions on, made once from its transaction executor
 * and kept under the key room-ktx uses.
 */
val RoomDatabase.transactionDispatcher: CoroutineDispatcher
    get() = backingFieldMap.getOrPut("TransactionDispatcher") {
        transactionExecutor.asCoroutineDispatcher()
    } as CoroutineDispatcher

object RoomDispatchers {
    @JvmStatic
    fun getTransactionDispatcher(database: RoomDatabase): CoroutineDispatcher = database.transactionDispatcher
}
