/*
 * A callback, usable as a lambda, that receives a SnackbarModel when an address is selected.
 */
package app.dialogs

import app.address.SnackbarModel

fun interface AddressSelectionListener {
    fun onAddressSelected(position: SnackbarModel)
}
