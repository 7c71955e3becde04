package com.symelix.achmea.presentation.main.home.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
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
        binding.pageIndicator.setViewPager(binding.newsPager)
    }
}
