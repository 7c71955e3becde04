/*
 * Shows each message id from the view model's errorFlow through fragment.showMessage.
 */
package app.ui.address

import com.symelix.achmea.presentation.common.fragment.SearchAddressFragment

suspend fun collectAddressMessage(fragment: SearchAddressFragment) {


    androidx.activity.p_2.l(fragment.viewModel.errorFlow) { messageId ->
        fragment.showMessage(messageId)
    }
}
