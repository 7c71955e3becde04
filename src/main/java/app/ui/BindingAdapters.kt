/*
 * Holds the binding adapters for visibility, click handling, two-way spinner selection and
 * compound drawables. Data binding calls each one with the bound attribute's value. In the spinner
 * pair, the listener adapter tells binding when the selection changes, and the position setter
 * writes back only a position that differs. The click debounce keeps its timestamp per bound
 * listener.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import app.dialogs.AddressDropdownAdapter
import com.symelix.achmea.business.domain.user.AddressModel

// Binding adapters that the data-binding classes call.

/** Clicks that follow the last handled click within this time are dropped. */
private const val CLICK_DEBOUNCE_MILLIS = 500L

@BindingAdapter("visibleOrGone")
fun setVisibleOrGone(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("visibleOrInvisible")
fun setVisibleOrInvisible(view: View, visible: Boolean) {
    // INVISIBLE keeps the view's space in the layout, unlike GONE in the other two visibility
    // adapters.
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("visible")
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Click listener that ignores repeated taps, so one action is not started twice. */
@BindingAdapter("debouncedClick")
fun bindDebouncedClick(view: View, listener: View.OnClickListener?) {
    if (listener == null) {
        view.setOnClickListener(null)
        return
    }
    // lastClick starts at 0 and elapsedRealtime counts from boot, so the first tap passes; the
    // value lives in this listener, so rebinding resets it.
    var lastClick = 0L
    view.setOnClickListener { clicked ->
        val now = SystemClock.elapsedRealtime()
        // For example, with taps at 1000 and 1300 ms the second is only 300 ms later and is
        // dropped; a tap at 1500 ms passes and becomes the new base.
        if (now - lastClick >= CLICK_DEBOUNCE_MILLIS) {
            lastClick = now
            listener.onClick(clicked)
        }
    }
}

@BindingAdapter("onClick")
fun setOnClick(view: View, listener: View.OnClickListener?) {
    view.setOnClickListener(listener)
}

/** Reports every change of the spinner's selection to two-way binding. */
@BindingAdapter("selectedItemPositionAttrChanged")
fun bindSelectionListener(spinner: Spinner, listener: InverseBindingListener?) {
    if (listener == null) {
        spinner.onItemSelectedListener = null
        return
    }
    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = listener.onChange()

        // Clearing the selection is reported too, so the bound value can read the new state.
        override fun onNothingSelected(parent: AdapterView<*>?) = listener.onChange()
    }
}

@BindingAdapter("selectedItemPosition")
fun setSelectedPosition(spinner: Spinner, position: Int) {
    // Setting only a different position keeps a value that came from the spinner itself from being
    // applied back to it.
    if (spinner.selectedItemPosition != position) {
        spinner.setSelection(position)
    }
}

/** The addresses to choose from, after a "select address" prompt row. */
@BindingAdapter("addresses")
fun bindSpinnerAdapter(spinner: Spinner, addresses: List<AddressModel>?) {
    spinner.adapter = AddressDropdownAdapter(spinner.context, addresses ?: emptyList())
}

@BindingAdapter("drawableEnd")
fun setDrawable(textView: TextView, drawable: Drawable?) {
    // The relative array is ordered start, top, end, bottom, and only index 2, the end drawable,
    // is replaced.
    val drawables = textView.compoundDrawablesRelative
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3])
}

@BindingAdapter("drawableStart")
fun setDrawableStart(textView: TextView, drawable: Drawable?) {
    val drawables = textView.compoundDrawablesRelative
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3])
}
