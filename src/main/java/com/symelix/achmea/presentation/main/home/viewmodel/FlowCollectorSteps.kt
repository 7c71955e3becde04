package com.symelix.achmea.presentation.main.home.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** Hands each value of this flow to [collector] as it passes, and passes it on unchanged. */
fun <T> Flow<T>.onEach(collector: FlowCollector<T>): Flow<T> = map {
    collector.emit(it)
    it
}
