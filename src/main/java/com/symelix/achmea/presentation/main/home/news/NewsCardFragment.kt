package com.symelix.achmea.presentation.main.home.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialogs.ValueSink
import app.home.ActionHomeScreenToNewsFragment
import app.news2.NewsModel
import app.news3.NewsItemViewHolder
import app.news3.NewsListAdapter
import app.databinding.NewsCardBinding
import com.symelix.achmea.presentation.main.home.news.viewmodel.NewsCardViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Home card with the unread news, one page a news item, shown while there is unread news.
 */
@AndroidEntryPoint
class NewsCardFragment : Hilt_NewsCardFragment<NewsCardBinding>() {

    val viewModel: NewsCardViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): NewsCardBinding =
        NewsCardBinding.inflate(inflater, group, false)

    override fun bindView(binding: NewsCardBinding) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // One page a news item, at most maxItems; a tap opens the item, which marks it read, and the card
        // goes once nothing unread is left.
        viewModel.newsItems.observe(viewLifecycleOwner) { items ->
            binding.newsPager.adapter = NewsPagesAdapter(items.take(viewModel.maxItems ?: items.size), ValueSink { item ->
                findNavController().navigate(ActionHomeScreenToNewsFragment(item.id))
            })
            binding.pageIndicator.setViewPager(binding.newsPager)
        }
    }

    /** The pages of the card: the news list's items, each filling the pager as a ViewPager2 page must. */
    private class NewsPagesAdapter(items: List<NewsModel>, onItem: ValueSink<NewsModel>) : NewsListAdapter(items, onItem) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder =
            super.onCreateViewHolder(parent, viewType).apply {
                itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
    }
}
