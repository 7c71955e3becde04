package presentation.viewmodel

import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.viewModelScope
import com.symelix.achmea.presentation.auth.viewmodel.IntroViewModel
import kotlinx.coroutines.launch

/**
 * Text span that emits the support e-mail address when clicked.
 * @param viewModel The view model that manages the intro screen.
 */
class SupportMailSpan(private val viewModel: IntroViewModel): ClickableSpan()
{
    override fun onClick(widget: View)
    {
        // onClick cannot suspend, so the emit runs in the view model's scope and ends with it.
        viewModel.viewModelScope.launch {
            viewModel.sendEmailEvent.emit("support@mail.example")
        }
    }
}
