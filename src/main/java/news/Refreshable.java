package news;

import com.symelix.achmea.presentation.main.more.news.NewsListFragment;

/**
 * Injects the members of NewsListFragment; the fragment component implements it.
 */
public interface Refreshable {
    void injectNewsListFragment(NewsListFragment fragment);
}
