/*
 * Shows one news item. The NewsViewModel is added as a lifecycle observer, and bindView hands it
 * the navigation argument's id and loads the item when an id exists. NewsHtmlLoader renders each
 * state from the view model's flow, and navigate-up events go to NewsNavigateUpHandler.
 */
package com.symelix.achmea.presentation.main.common.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.databinding.NewsBinding
import app.news.ui.NewsFragmentArgs
import app.news.ui.NewsHtmlLoader
import app.news.ui.NewsNavigateUpHandler
import app.profile.actions.FragmentLiveDataObserver
import com.symelix.achmea.presentation.main.common.viewmodel.NewsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment<NewsBinding>() {
    private val viewModel: NewsViewModel by viewModels()
    private val args: NewsFragmentArgs by navArgs()

    override fun onCreate(owner: LifecycleOwner) {
        // The view model must be a LifecycleObserver to be added here; it then gets the fragment's
        // lifecycle callbacks.
        lifecycle.addObserver(viewModel)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): NewsBinding {
        return NewsBinding.inflate(
            inflater,
            group,
            false
        )
    }

    override fun bindView(binding: NewsBinding) {
        binding.viewModel = viewModel
        val model = viewModel
        val newsId = args.newsItemId
        // The id is stored even when null, so bound views can read it; a load is only started for
        // a non-null id.
        model.newsId = newsId
        if (newsId != null) {
            model.loadNews(newsId)
        }
        // Data-bound views re-read the view model here after newsId and the load request are set.
        model.notifyChange()
        val stateFlow = viewModel.state
        // The loader is called as a function on each state value from the collector below.
        val onState = NewsHtmlLoader(binding)
        // Collect the news state while the view lifecycle is at least started
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            stateFlow.collect { onState(it) }
        }
        viewModel.navigateUp.observe(viewLifecycleOwner, FragmentLiveDataObserver(0, NewsNavigateUpHandler(this)))
    }
}
