/*
 * Passes activity, texts and callbacks through by name to the dialog and keyboard helpers of
 * UiUtils, so callers need no UiUtils import.
 */
package app.view.util

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.view.util.UiUtils.createConfirmDialog
import app.view.util.UiUtils.createErrorDialog
import app.view.util.UiUtils.createInfoDialog
import app.view.util.UiUtils.hideKeyboard as hideKeyboardOf

// The dialogs of UiUtils, as top-level functions. Each returns the builder; show() (or b()) opens it.

fun AppCompatActivity.showConfirmDialog(
    title: String? = null,
    message: String? = null,
    onPositive: () -> Unit,
    onNegative: (() -> Unit)? = null
): o5.b_2 = createConfirmDialog(title = title, message = message, positiveCallback = onPositive, negativeCallback = onNegative)

/**
 * Kotlin picks this overload when title and message are Ints; they go to UiUtils as titleRes and
 * messageRes instead of as text.
 */
fun AppCompatActivity.showConfirmDialog(
    title: Int,
    message: Int,
    positiveAction: () -> Unit,
    negativeAction: (() -> Unit)? = null
): o5.b_2 = createConfirmDialog(titleRes = title, messageRes = message, positiveCallback = positiveAction, negativeCallback = negativeAction)

/**
 * An error dialog takes only the message, with no title or callback.
 */
fun showErrorDialog(activity: AppCompatActivity, message: String): o5.b_2 = activity.createErrorDialog(message)

/**
 * A null callback is passed through as is.
 */
fun showInfoDialog(activity: AppCompatActivity, message: String, callback: (() -> Unit)?): o5.b_2 =
    activity.createInfoDialog(message, callback)

/**
 * The UiUtils helper is imported as hideKeyboardOf, which keeps it apart from this function's own
 * name; view may be null.
 */
fun hideKeyboard(activity: AppCompatActivity, view: View?) = activity.hideKeyboardOf(view)
