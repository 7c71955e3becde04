/*
 * Navigation directions from the news list to the news detail screen. They carry the item id as a
 * string under the key newsItemId, and a fresh Bundle is built on every read.
 */
package app.news3

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.paxx.zcnvervoer.R

data class NewsToDetailAction(
    val newsItemId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_newsListFragment_to_newsFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("newsItemId", this@NewsToDetailAction.newsItemId)
            return result
        }

    override fun toString(): String = "ActionNewsListFragmentToNewsFragment(newsItemId=$newsItemId)"
}
