package o0

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * TextViewCompat; c_2 holds its calls for API 23 and up.
 */
class k_2 {
    object c_2 {
        /** Tints the compound drawables of [view] with [list]. */
        @JvmStatic
        fun f(view: TextView, list: ColorStateList?) = TextViewCompat.setCompoundDrawableTintList(view, list)
    }
}
