/*
 * Provides a stream of Unit events: `_events` is the writable flow, and `events` is its read-only
 * view, and both are public.
 */
package com.symelix.achmea.presentation.main.home.bookreturn.viewmodel

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class BookReturnCardViewModel : ViewModel() {
    val _events = MutableSharedFlow<Unit>()
    val events = _events.asSharedFlow()
}
