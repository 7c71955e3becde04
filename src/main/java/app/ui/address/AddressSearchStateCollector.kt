/*
 * Hides the keyboard whenever searchResultsFlow delivers a value, whatever that value is.
 */
package app.ui.address

import com.symelix.achmea.presentation.common.fragment.SearchAddressFragment

suspend fun collectAddressSearchState(fragment: SearchAddressFragment) {


    androidx.activity.p_2.l(fragment.viewModel.searchResultsFlow) {
        fragment.hideKeyboard()
    }
}
