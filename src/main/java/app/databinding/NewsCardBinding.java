/*
 * Holds the title, news pager and page indicator of the news card together with its
 * NewsCardViewModel, and NewsCardContentBinding supplies setViewModel and decides the title's
 * visibility. Passing 1 to super reserves one observed slot, which the subclass uses for the view
 * model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.symelix.achmea.presentation.main.home.news.viewmodel.NewsCardViewModel;

import me.relex.circleindicator.CircleIndicator3;

public abstract class NewsCardBinding extends ViewDataBindingCompat {

    public static final int noIncludeFlag = 0;

    public final CircleIndicator3 pageIndicator;
    public final MaterialTextView titleText;
    public final ViewPager2 newsPager;
    protected NewsCardViewModel viewModel;

    public NewsCardBinding(Object component, View view, CircleIndicator3 pageIndicator, MaterialTextView titleText, ViewPager2 newsPager) {
        super(1, view, component);
        this.pageIndicator = pageIndicator;
        this.titleText = titleText;
        this.newsPager = newsPager;
    }

    public abstract void setViewModel(NewsCardViewModel viewModel);

    public NewsCardViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates fragment_news_card through DataBindingUtil, which returns the binding class
     * registered for that layout.
     */
    public static NewsCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_news_card, root, attachToRoot);
    }
}
