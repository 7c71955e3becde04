/*
 * Keeps the address list in step with fragment.viewModel.addressesFlow: each new list replaces the
 * adapter's rows, and DiffUtil notifies only the rows that changed. Nothing happens while the list
 * has no AddressResultAdapter.
 */
package app.ui.address

import androidx.recyclerview.widget.DiffUtil
import app.databinding.SearchAddressBinding
import app.dialogs.ListDiffCallback
import com.symelix.achmea.presentation.common.fragment.SearchAddressFragment

suspend fun collectAddressList(fragment: SearchAddressFragment, binding: SearchAddressBinding) {


    androidx.activity.p_2.l(fragment.viewModel.addressesFlow) { addresses ->
        binding.addressList.adapter?.let { adapter ->
            (adapter as? AddressResultAdapter)?.let { resultAdapter ->
                val oldList = resultAdapter.addresses
                // oldList is read before this swap, so the diff compares the previous rows with
                // the new ones.
                resultAdapter.addresses = addresses.toList()
                val diffCallback = ListDiffCallback(oldList, resultAdapter.addresses)
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                diffResult.dispatchUpdatesTo(resultAdapter)
            }
        }
    }
}
