/*
 * For each selected address, posts it under ADDRESS_KEY as the SEARCH_ADDRESS_REQUEST fragment
 * result, then calls p_2.t(fragment).o().
 */
package app.ui.address

import androidx.fragment.app.setFragmentResult
import com.symelix.achmea.presentation.common.fragment.SearchAddressFragment

suspend fun collectAddressResult(fragment: SearchAddressFragment) {


    androidx.activity.p_2.l(fragment.viewModel.selectionFlow) { address ->
        val result = c1.m0_2.b("ADDRESS_KEY" to address)
        fragment.setFragmentResult("SEARCH_ADDRESS_REQUEST", result)
        androidx.activity.p_2.t(fragment).o()
    }
}
