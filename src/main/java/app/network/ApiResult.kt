package app.network

import bd.AppResources

/**
 * The result type of the network layer under its older name. A type alias gives no access to the
 * nested classes, so code that writes ApiResult.Success imports Result under this name instead
 * (import app.network.Result as ApiResult).
 */
typealias ApiResult<T> = Result<T>

/**
 * Runs one API call and wraps its outcome in a Result; see AppResources.performRequest.
 */
suspend fun <T> performRequest(block: suspend () -> T): Result<T> = AppResources.performRequest(block)

/**
 * Same as performRequest, under the name the user data source calls it by.
 */
suspend fun <T> safeApiCall(block: suspend () -> T): Result<T> = AppResources.performRequest(block)
