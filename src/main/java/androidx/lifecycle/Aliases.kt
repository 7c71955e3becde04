package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [block] in this scope while its lifecycle is at least started. */
@Suppress("DEPRECATION")
fun LifecycleCoroutineScope.b(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block)
