package com.symelix.achmea.presentation.main.home.edit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.paxx.zcnvervoer.R

/**
 * Navigation actions of the home edit screen (written as Safe Args would generate them).
 */
class HomeEditFragmentDirections private constructor() {
    companion object {
        fun actionHomeEditFragmentToHomePreviewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeEditFragment_to_homePreviewFragment)
    }
}
