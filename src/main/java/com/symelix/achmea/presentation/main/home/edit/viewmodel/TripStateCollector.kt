/*
 * Maps each Result from a trip request flow onto HomeEditViewModel events; results other than
 * Success and GenericError are ignored.
 */
package com.symelix.achmea.presentation.main.home.edit.viewmodel

import app.model.trip.CalculatedTripModel
import app.network.Result
import app.util.AppUtils
import kotlinx.coroutines.flow.FlowCollector

class TripStateCollector(
	private val model: HomeEditViewModel
) : FlowCollector<Result<*>> {
	override suspend fun emit(value: Result<*>) {
		when (value) {
			is Result.Success<*> -> {
				// The success payload must be a CalculatedTripModel, or the cast throws.
				model.tripResult.value = value.value as CalculatedTripModel
			}
			is Result.GenericError -> {
				model.tripError.value = AppUtils.getErrorMessage(value, model.resources)
			}
			else -> Unit
		}
	}
}
