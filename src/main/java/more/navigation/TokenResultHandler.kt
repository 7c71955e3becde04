package more.navigation

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.symelix.achmea.presentation.main.more.MoreViewModel

/**
 * Receives the messaging token on logout and unregisters it; without a token nothing is sent.
 */
class TokenResultHandler(private val viewModel: MoreViewModel) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            task.result?.let { LogoutClickHandler(viewModel)(it) }
        }
    }
}
