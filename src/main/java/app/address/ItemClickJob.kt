/*
 * Sends the tapped address to the selection channel, suspending until emit returns.
 */
package app.address

import com.symelix.achmea.business.domain.user.AddressModel
import com.symelix.achmea.presentation.common.viewmodel.SearchAddressViewModel

suspend fun itemClickJob(model: SearchAddressViewModel, address: AddressModel) {
    model.selectionChannel.emit(address)
}
