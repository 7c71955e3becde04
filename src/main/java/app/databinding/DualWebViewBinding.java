package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two WebView references. getRoot returns rootView, so the root view is itself a WebView.
 */
public final class DualWebViewBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView webviewFragmentWebViewContent;

  public DualWebViewBinding(@NonNull WebView rootView,
      @NonNull WebView webviewFragmentWebViewContent) {
    this.rootView = rootView;
    this.webviewFragmentWebViewContent = webviewFragmentWebViewContent;
    this.secondaryWebView = webviewFragmentWebViewContent;
  }

  /** fragment_policy is a single WebView: root and content are the same view. */
  public DualWebViewBinding(@NonNull WebView rootView) {
    this(rootView, rootView);
  }

  /** The web view the policy page loads into. */
  @NonNull
  public final WebView secondaryWebView;

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
