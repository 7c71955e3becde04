package zc

import java.util.logging.Logger

/** A task of okhttp's task runner; [c] is its name. */
open class a_2(@JvmField val c: String)

/** A queue of okhttp's task runner; [f] is its name. */
open class c_2(@JvmField val f: String)

/** okhttp's task runner; [i] is the logger it writes task events to. */
object d {
    @JvmField
    val i: Logger = Logger.getLogger(okhttp3.internal.concurrent.TaskRunner::class.java.name)
}
