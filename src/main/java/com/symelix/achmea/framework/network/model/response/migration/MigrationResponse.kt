/*
 * Open base type without members, giving EmptyResponse and ServicesResponse a common supertype.
 */
package com.symelix.achmea.framework.network.model.response.migration

open class MigrationResponse
