/*
 * Clickable text span: each tap starts a new coroutine in viewModelScope that runs
 * DeleteProfileSupportPhoneAction. The tapped view is ignored, and the work stops when the view
 * model is cleared.
 */
package app.address

import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.viewModelScope
import com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel
import kotlinx.coroutines.launch

class DeleteProfilePhoneSpan(val viewModel: DeleteProfileViewModel): ClickableSpan() {
    
    override fun onClick(widget: View) {
        viewModel.viewModelScope.launch {
            DeleteProfileSupportPhoneAction(viewModel).invoke()
        }
    }
}
