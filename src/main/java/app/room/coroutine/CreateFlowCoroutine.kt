package app.room.coroutine

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import app.room.dispatch.transactionDispatcher
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CreateFlowCoroutine(
    private val tableNames: Array<String>,
    private val inTransaction: Boolean,
    private val database: RoomDatabase,
    private val callable: Callable<Any>
) : suspend (FlowCollector<Any>) -> Unit {
    /**
     * The form the DAO builds it in, with the completion the coroutine machinery supplies.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        tableNames: Array<String>,
        inTransaction: Boolean,
        database: RoomDatabase,
        callable: Callable<*>,
        completion: Continuation<*>?
    ) : this(tableNames, inTransaction, database, callable as Callable<Any>)

    override suspend operator fun invoke(flowCollector: FlowCollector<Any>) {
        // Conflated, so invalidations arriving while a query runs collapse into one pending signal
        // and the query reruns once, not per change.
        val conflatedChannel = Channel<Unit>(Channel.CONFLATED)
        val observer = TableInvalidationObserver(conflatedChannel, tableNames)
        // Initial signal to perform the query.
        conflatedChannel.trySend(Unit)

        val coroutineContext = coroutineContext
        // The transaction element is looked up but not used.
        coroutineContext[TransactionElement]
        val dispatcher = if (inTransaction) {
            database.transactionDispatcher
        } else {
            // Reuse the query dispatcher cached on the database, creating it from the query executor once.
            val backingFieldMap = database.backingFieldMap
            // Stored under a fixed key so every call on this database shares one dispatcher.
            backingFieldMap.getOrPut("QueryDispatcher") {
                database.queryExecutor.asCoroutineDispatcher()
            } as CoroutineDispatcher
        }

        withContext(dispatcher) {
            database.invalidationTracker.addObserver(observer)
            // The observer is removed in finally, so cancellation or a failing query also
            // unregisters it.
            try {
                // The channel is never closed here, so the loop ends only by cancellation or an
                // exception.
                val iterator = conflatedChannel.iterator()
                // Iterate until cancelled, transformed and emitted underlying flow.
                while (iterator.hasNext()) {
                    val unit = iterator.next()

                    val result = callable.call()

                    // Emit the result from the underlying flow.
                    withContext(coroutineContext) {
                        // Emit in the collector's own context, as Flow requires; only the query
                        // runs on the database dispatcher.
                        flowCollector.emit(result)
                    }
                }
            } finally {
                database.invalidationTracker.removeObserver(observer)
            }
        }
    }

    /**
     * Internal observer used as a signal to process an observed table invalidation.
     */
    class TableInvalidationObserver(
        private val channel: SendChannel<Unit>,
        tables: Array<String>
    ) : InvalidationTracker.Observer(tables) {

        override fun onInvalidated(tables: Set<String>) {
            channel.trySend(Unit)
        }
    }
}
