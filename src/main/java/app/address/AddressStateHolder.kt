/*
 * A contract for exposing validity, detail and date states, and navigation buttons.
 */
package app.address

import app.trips.TripResourceModel

interface AddressStateHolder {
    fun isValid(): Boolean
    val detailState: AddressDetailState?
    val dateState: TripResourceModel?
    val navigation: DialogButtonsModel?
}
