package app.room.coroutine

import kotlin.coroutines.CoroutineContext

/** Coroutine key/element for transaction coroutine context */
class TransactionElement : CoroutineContext.Element {

    /**
     * Companion key allows lookup as coroutineContext[TransactionElement].
     */
    companion object Key : CoroutineContext.Key<TransactionElement>

    override val key: CoroutineContext.Key<*>
        get() = Key
}
