/*
 * Holds the news list's RecyclerView and a constraint Group together with its NewsListViewModel,
 * and leaves setViewModel to a subclass. Passing 0 to super means this base reserves no observed
 * slots.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.achmea.presentation.main.more.news.viewmodel.NewsListViewModel;

public abstract class NewsListBinding extends ViewDataBindingCompat {

    public static final int noIncludeFlag = 0;

    public final Group group;
    public final RecyclerView recyclerView;
    /** The same views under the names NewsListBindingImpl binds. */
    public final Group emptyGroup;
    public final RecyclerView newsList;
    protected NewsListViewModel viewModel;

    public NewsListBinding(Object component, View view, Group group, RecyclerView recyclerView) {
        // With zero observed slots, nothing here registers for change tracking.
        super(0, view, component);
        this.group = group;
        this.recyclerView = recyclerView;
        // Each alias points at the same view object as its twin, so either name reaches the same
        // view.
        this.emptyGroup = group;
        this.newsList = recyclerView;
    }

    public abstract void setViewModel(NewsListViewModel viewModel);

    /**
     * Inflates fragment_news_list through DataBindingUtil, which returns the binding class
     * registered for that layout.
     */
    public static NewsListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_news_list, root, attachToRoot);
    }

    public NewsListViewModel getViewModel() {
        return viewModel;
    }
}
