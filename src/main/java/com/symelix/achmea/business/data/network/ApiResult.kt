package com.symelix.achmea.business.data.network

/**
 * The result type of the network layer under the name some data sources import. A type alias
 * gives no access to the nested classes; code that writes ApiResult.Success imports
 * app.network.Result under this name instead.
 */
typealias ApiResult<T> = app.network.Result<T>
