package app.home

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of the rating prompt; subclasses set up the new view in onViewCreated(view).
 */
abstract class RateDialogBase : BottomSheetDialogFragment() {

    abstract fun onViewCreated(view: View)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }
}
