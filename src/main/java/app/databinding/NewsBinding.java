/*
 * Declares the abstract binding for the news screen, holding its WebView and the NewsViewModel
 * that the generated subclass sets. inflate builds an instance from fragment_news through
 * DataBindingUtil, and getViewModel returns the last model set, or null before one is set.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.symelix.achmea.presentation.main.common.viewmodel.NewsViewModel;

public abstract class NewsBinding extends ViewDataBindingCompat {

    public static final int FIELD_ID;

    public final WebView webView;
    protected NewsViewModel viewModel;

    static {
        FIELD_ID = 0;
    }

    public NewsBinding(final Object o, final View view, final WebView webView) {
        super(1, view, o);
        this.webView = webView;
    }

    public abstract void setViewModel(final NewsViewModel p0);

    public static NewsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.fragment_news, root, attachToRoot);
    }

    public NewsViewModel getViewModel() {
        return viewModel;
    }
}
