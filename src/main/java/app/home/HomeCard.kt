package app.home

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.symelix.achmea.presentation.main.home.bookreturn.BookReturnCardFragment
import com.symelix.achmea.presentation.main.home.map.MapCardFragment
import com.symelix.achmea.presentation.main.home.news.NewsCardFragment
import com.symelix.achmea.presentation.main.home.next.NextTripCardFragment
import nl.paxx.zcnvervoer.R
import kotlin.reflect.KClass

/**
 * Cards that can be shown on the home screen, each with the id of its container view,
 * its index and the class of the fragment that fills it.
 */
internal sealed class HomeCard<T : Fragment>(
    @IdRes val cardId: Int,
    val tabIndex: Int,
    val fragmentProvider: KClass<T>
) {
    /**
     * tabIndex follows declaration order from 0 to 3; each card also names its container view and
     * fragment class.
     */
    object MapCard : HomeCard<MapCardFragment>(R.id.map_card, 0, MapCardFragment::class)

    object BookReturnCard : HomeCard<BookReturnCardFragment>(R.id.book_return_card, 1, BookReturnCardFragment::class)

    object NextTripCard : HomeCard<NextTripCardFragment>(R.id.next_trip_card, 2, NextTripCardFragment::class)

    object NewsCard : HomeCard<NewsCardFragment>(R.id.news_card, 3, NewsCardFragment::class)
}
