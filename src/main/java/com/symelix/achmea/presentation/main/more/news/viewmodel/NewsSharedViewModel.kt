/*
 * A Hilt view model with no dependencies, fields or methods beyond ViewModel itself.
 */
package com.symelix.achmea.presentation.main.more.news.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewsSharedViewModel @Inject constructor() : ViewModel()
