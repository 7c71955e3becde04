package com.symelix.achmea.business.interactors

import app.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps the value of every Success with transform; any other result is passed on unchanged.
 */
fun <T, R> Flow<Result<T>>.mapSuccess(transform: suspend (T) -> R): Flow<Result<R>> = map { result ->
    when (result) {
        is Result.Success -> Result.Success(transform(result.value))
        is Result.GenericError -> result
    }
}
