/*
 * Lists news items in a RecyclerView backed by NewsListViewModel, which serves as both the
 * adapter's data source and its item-click listener. The adapter is created once in onCreate and
 * reattached in each bindView. Every value that the view model's news emits is passed, together
 * with this fragment, to NewsItemClickHandler.
 */
package com.symelix.achmea.presentation.main.more.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.symelix.achmea.presentation.main.more.news.viewmodel.NewsListViewModel
import com.symelix.achmea.presentation.main.more.news.viewmodel.NewsSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NewsListBinding
import app.news3.NewsItemClickHandler
import app.news3.NewsListAdapter
import nl.paxx.zcnvervoer.R

@AndroidEntryPoint
class NewsListFragment : Hilt_NewsListFragment<NewsListBinding>() {

    private val viewModel: NewsListViewModel by viewModels()

    // Shared with the other screens of the "more" navigation graph
    private val sharedViewModel: NewsSharedViewModel by navGraphViewModels(R.id.more)
    lateinit var newsAdapter: NewsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, which runs before any view exists, so the lateinit field is set
        // before bindView reads it and the same adapter outlives view recreation.
        newsAdapter = NewsListAdapter(data = viewModel.newsItems, itemClickListener = viewModel)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NewsListBinding =
        NewsListBinding.inflate(
            inflater,
            container,
            false
        )

    override fun bindView(binding: NewsListBinding) {
        binding.viewModel = viewModel
        binding.recyclerView.adapter = newsAdapter

        // Each value on news opens the detail screen for that item.
        viewModel.news.observe(viewLifecycleOwner) {
            NewsItemClickHandler(this)(it)
        }
    }

    companion object {
        const val defaultState: Int = 0
    }
}
