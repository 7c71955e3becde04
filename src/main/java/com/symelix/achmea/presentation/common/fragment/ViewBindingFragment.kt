package com.symelix.achmea.presentation.common.fragment

import androidx.viewbinding.ViewBinding
import com.symelix.achmea.presentation.common.base.BaseFragment

/**
 * Fragment whose whole setup works on its view binding: subclasses bind in bindViewBinding, which
 * runs for every new view.
 */
abstract class ViewBindingFragment<B : ViewBinding> : BaseFragment<B>() {

    abstract fun bindViewBinding(binding: B)

    final override fun bindView(binding: B) {
        bindViewBinding(binding)
    }
}
