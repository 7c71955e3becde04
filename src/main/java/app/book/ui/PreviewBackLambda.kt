/*
 * Turns the preview's back action into a lambda that ignores its Unit argument and calls
 * navigateUp on what p_2.t returns.
 */
package app.book.ui

import androidx.activity.p_2
import com.symelix.achmea.presentation.main.book.BookPreviewFragment

@Suppress("FunctionName")
fun PreviewBackLambda(fragment: BookPreviewFragment): (Unit) -> Unit = {
    PreviewBack(fragment)
}

fun PreviewBack(fragment: BookPreviewFragment) {
    val navController = p_2.t(fragment)
    navController.navigateUp()
}
