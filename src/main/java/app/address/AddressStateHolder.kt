package app.address

import app.trips.TripResourceModel

interface AddressStateHolder {
    fun isValid(): Boolean
    fun getDetailState(): AddressDetailState
    fun getDateState(): TripResourceModel
    /**
     * Nullable, so a holder may supply no dialog buttons.
     */
    fun getNavigation(): DialogButtonsModel?
}
