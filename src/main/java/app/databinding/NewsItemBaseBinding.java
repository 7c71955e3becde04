/*
 * Abstract base for a news-item row binding: it keeps the row's NewsItemViewModel and leaves
 * setViewModel to the concrete class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.news.NewsItemViewModel;

public abstract class NewsItemBaseBinding extends ViewDataBindingCompat {

    public static final int noIncludeId = 0;

    public NewsItemViewModel viewModel;

    public NewsItemBaseBinding(View _root, Object _bindingComponent) {
        super(1, _root, _bindingComponent);
    }
    public abstract void setViewModel(NewsItemViewModel viewModel);

    public NewsItemViewModel getViewModel() {
        return viewModel;
    }
}
