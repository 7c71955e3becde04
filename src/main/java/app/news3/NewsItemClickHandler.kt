/*
 * Handles a tapped news item by getting a controller from p_2.t for the list fragment and
 * navigating to detail with the item's id.
 */
package app.news3

import androidx.activity.p_2
import app.news2.NewsModel
import com.symelix.achmea.presentation.main.more.news.NewsListFragment

class NewsItemClickHandler(
    /** the fragment that launches the detail view */
    private val fragment: NewsListFragment
) : (NewsModel) -> Unit {
    override fun invoke(item: NewsModel) {
        val newsItemId = item.id
        val controller = p_2.t(fragment)
        controller.navigate(NewsToDetailAction(newsItemId))
    }
}
