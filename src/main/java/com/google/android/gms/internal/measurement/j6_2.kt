package com.google.android.gms.internal.measurement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Event helpers of the view models: emitting into an event flow in the view model's scope, and
 * creating such a flow.
 */
object j6_2 {
    @JvmStatic
    fun <T> c(viewModel: ViewModel, events: MutableSharedFlow<T>, value: T): Job =
        viewModel.viewModelScope.launch { events.emit(value) }

    @JvmStatic
    fun <T> c(viewModel: ViewModel, events: MutableSharedFlow<T>, block: () -> T): Job =
        viewModel.viewModelScope.launch { events.emit(block()) }

    /**
     * MutableSharedFlow(replay, 0, onBufferOverflow); bit 1 of [mask] takes the default replay and
     * bit 4 the default overflow strategy, as in MutableSharedFlow$default.
     */
    @JvmStatic
    fun b(replay: Int, onBufferOverflow: BufferOverflow?, mask: Int): MutableSharedFlow<Any> =
        MutableSharedFlow(
            replay = if (mask and 1 != 0) 0 else replay,
            onBufferOverflow = if (mask and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow
        )
}
