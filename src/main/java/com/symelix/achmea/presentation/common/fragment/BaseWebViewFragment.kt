package com.symelix.achmea.presentation.common.fragment

import app.databinding.DualWebViewBinding

/**
 * Fragment that shows a web page in its web view binding.
 */
abstract class BaseWebViewFragment : ViewBindingFragment<DualWebViewBinding>()
