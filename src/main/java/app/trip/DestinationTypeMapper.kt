/*
 * Wraps a collector of trip lists. Each trip whose source address matches a plan address of type 2
 * on city, street, house number and zip gets that type, and the rewritten list goes to the wrapped
 * collector.
 */
package app.trip

import app.model.trip.OverviewTripModel
import com.symelix.achmea.business.domain.user.AddressModel
import kotlinx.coroutines.flow.FlowCollector

class DestinationTypeMapper(private val upstream: FlowCollector<List<OverviewTripModel>>, private val dependencies: TripDependencies, private val plans: List<AddressModel>) :
    FlowCollector<List<OverviewTripModel>> {
    override suspend fun emit(value: List<OverviewTripModel>) {
        val mapped = value.map {
            val source = it.sourceAddress
            val planType = plans
                .firstOrNull { plan ->
                    plan.addressType == 2 &&
                            source.city == plan.city &&
                            source.street == plan.street &&
                            source.houseNumber == plan.houseNumber &&
                            source.zip == plan.zip
                }
            // The matching plan must have type 2, so a match always sets 2; no match or empty
            // plans keeps the source.
            val newSource = if(planType != null) source.copy(addressType = planType.addressType) else source
            it.copy(sourceAddress = newSource)
        }
        upstream.emit(mapped)
    }
}
