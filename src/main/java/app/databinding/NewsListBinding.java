package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.achmea.presentation.main.more.news.viewmodel.NewsListViewModel;

/**
 * Holds the group, the list and the view model field for the news list layout; a concrete class
 * implements the setter.
 */
public abstract class NewsListBinding extends ViewDataBinding {

    public static final int noIncludeFlag = 0;

    public final Group group;
    public final RecyclerView recyclerView;
    public NewsListViewModel viewModel;

    public NewsListBinding(Object component, View view, Group group, RecyclerView recyclerView) {
        super(0, view, component);
        this.group = group;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(NewsListViewModel viewModel);
}
