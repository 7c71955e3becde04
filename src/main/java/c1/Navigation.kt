package c1

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.R

// NavController and ActionOnlyNavDirections, under the short names some callers use.
typealias m_2 = NavController
typealias a_2 = androidx.navigation.ActionOnlyNavDirections

/** The parent view of a view, for walking up the view tree. */
object f0_2 {
    @JvmField
    val t: (View) -> View? = { view -> view.parent as? View }
}

/** The NavController set on a view, or null. */
object g0_2 {
    @JvmField
    val t: (View) -> NavController? = { view ->
        when (val tag = view.getTag(R.id.nav_controller_view_tag)) {
            is java.lang.ref.WeakReference<*> -> tag.get() as? NavController
            else -> tag as? NavController
        }
    }
}

/** Bundle helpers. */
object m0_2 {
    @JvmStatic
    fun b(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
