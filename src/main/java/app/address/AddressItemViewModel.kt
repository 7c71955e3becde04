/*
 * Observable holder for a resource provider, a sink that receives AddressModel values, and a
 * selected address that starts null and is set from outside.
 */
package app.address

import androidx.databinding.BaseObservable
import app.dialogs.ValueSink
import app.resources.ResourceProvider
import com.symelix.achmea.business.domain.user.AddressModel

class AddressItemViewModel(
    @JvmField
    val resourceProvider: ResourceProvider,
    @JvmField
    val itemClickListener: ValueSink<AddressModel>
): BaseObservable() {
    
    @JvmField
    var selectedAddress: AddressModel? = null
}
