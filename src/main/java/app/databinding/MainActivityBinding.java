/*
 * Declares the views of the activity_main layout and a slot for its view model, which a concrete
 * subclass fills through setViewModel and getViewModel returns. inflate builds the binding from
 * that layout without a parent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.symelix.achmea.presentation.main.MainViewModel;

@SuppressWarnings("all")
public abstract class MainActivityBinding extends ViewDataBindingCompat {
  public static final int NONE;

  public final BottomNavigationView bottomNavigation;

  public final FrameLayout frameLayout;

  public final FragmentContainerView fragmentContainer;

  public final CircularProgressIndicator progressIndicator;

  public final MaterialToolbar toolbar;

  /** The toolbar under the name of its id, tool_bar. */
  public final MaterialToolbar toolBar;

  /**
   * Stays null until a view model is assigned; getViewModel returns this field as it is.
   */
  public MainViewModel mViewModel;

  static {
    NONE = 0;
  }

  public MainActivityBinding(Object _bindingComponent, View _root,
      BottomNavigationView bottomNavigation, FrameLayout frameLayout,
      FragmentContainerView fragmentContainer, CircularProgressIndicator progressIndicator,
      MaterialToolbar toolbar) {
    super(1, _root, _bindingComponent);
    this.bottomNavigation = bottomNavigation;
    this.frameLayout = frameLayout;
    this.fragmentContainer = fragmentContainer;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.toolBar = toolbar;
  }

  public abstract void setViewModel(MainViewModel viewModel);

    public static MainActivityBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned binding's root is not attached
        // anywhere, so the caller has to add it to its window itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, nl.paxx.zcnvervoer.R.layout.activity_main, null, false);
    }

    public MainViewModel getViewModel() {
        return mViewModel;
    }
}
