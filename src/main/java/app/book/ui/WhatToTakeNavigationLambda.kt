/*
 * Navigates from the book screen to the what-to-take screen by action id alone, with no arguments
 * or navigation options.
 */
package app.book.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.book.BookFragment
import nl.paxx.zcnvervoer.R

class WhatToTakeNavigationLambda(
    private val fragment: BookFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.findNavController()
            .navigate(ActionOnlyNavDirections(R.id.action_bookFragment_to_whatToTakeFragment))
    }
}
