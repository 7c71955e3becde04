package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import viewbinding.RootProvider;

/**
 * Holds two WebView references. getRoot returns rootView, so the root view is itself a WebView.
 */
public final class DualWebViewBinding implements RootProvider {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView webviewFragmentWebViewContent;

  public DualWebViewBinding(@NonNull WebView rootView,
      @NonNull WebView webviewFragmentWebViewContent) {
    this.rootView = rootView;
    this.webviewFragmentWebViewContent = webviewFragmentWebViewContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
