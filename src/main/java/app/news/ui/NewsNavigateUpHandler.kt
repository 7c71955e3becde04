/*
 * Callback that ignores its Unit argument and calls o() on p_2.t(fragment).
 */
package app.news.ui

import androidx.activity.p_2
import app.functions.Function1
import com.symelix.achmea.presentation.main.common.fragment.NewsFragment

internal class NewsNavigateUpHandler(private val fragment: NewsFragment) : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        p_2.t(fragment).o()
    }

}
