package app.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of the rating prompt; subclasses set up the new view in onViewCreated(view).
 */
abstract class RateDialogBase : BottomSheetDialogFragment() {

    abstract fun onViewCreated(view: View)

    // The sheet has no Hilt component of its own: its view models come from the host activity's factory.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens at its full height, so the send button shows without dragging the sheet up.
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        onViewCreated(view)
    }
}
