package com.symelix.achmea.presentation.migration.fragments

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.symelix.achmea.presentation.common.base.BaseFragment

/**
 * Screen whose binding is bound to its view model of type VM; subclasses bind in bindViewModel,
 * which runs for every new view.
 */
abstract class BaseViewModelBindingDialogFragment<VM : ViewModel, B : ViewBinding> : BaseFragment<B>() {

    abstract fun bindViewModel(binding: B)

    final override fun bindView(binding: B) {
        bindViewModel(binding)
    }
}
