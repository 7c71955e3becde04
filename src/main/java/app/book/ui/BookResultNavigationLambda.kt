/*
 * Handles a calculated trip from the book screen by storing it as the shared selected trip and
 * then running the action from the book fragment to the preview fragment.
 */
package app.book.ui

import androidx.activity.p_2
import app.navigation.NavDirection
import com.symelix.achmea.presentation.main.book.BookFragment
import app.model.trip.CalculatedTripModel
import nl.paxx.zcnvervoer.R

@Suppress("FunctionName")
fun BookResultNavigationLambda(fragment: BookFragment): (CalculatedTripModel) -> Unit =
    { calculatedTrip ->
        BookResultNavigation(fragment, calculatedTrip)
    }

fun BookResultNavigation(fragment: BookFragment, calculatedTrip: CalculatedTripModel) {
    // The trip is stored before navigating, so it is already set when the navigation action runs.
    fragment.getSharedViewModel().selectedTrip = calculatedTrip
    val navController = p_2.t(fragment)
    navController.navigate(NavDirection(
        actionId = (R.id.action_bookFragment_to_previewFragment)
    ))
}
