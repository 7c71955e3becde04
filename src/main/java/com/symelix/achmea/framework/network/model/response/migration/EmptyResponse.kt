/*
 * Stateless singleton subtype of MigrationResponse, so every use shares one instance.
 */
package com.symelix.achmea.framework.network.model.response.migration

object EmptyResponse: MigrationResponse()
