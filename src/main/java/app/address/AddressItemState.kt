package app.address

import androidx.databinding.BaseObservable
import app.resources.ResourceProvider
import com.symelix.achmea.business.domain.user.AddressModel

/**
 * Setting these fields does not notify, so callers call notifyChange afterwards.
 */
class AddressItemState(
    val resourceProvider: ResourceProvider,
    val isDestination: Boolean
) : BaseObservable() {

    var firstAddress: AddressModel? = null

    var secondAddress: AddressModel? = null
    var isExpanded: Boolean = false
    var isVisible: Boolean = true
}
