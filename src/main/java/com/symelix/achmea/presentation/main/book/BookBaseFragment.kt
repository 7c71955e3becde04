package com.symelix.achmea.presentation.main.book

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.symelix.achmea.presentation.common.base.BaseFragment

/**
 * Base of the booking screens that follow the form (preview and return): the trip is first taken
 * over from the book graph's shared model, then the screen's view model is bound and observed.
 */
abstract class BookBaseFragment<B : ViewBinding> : BaseFragment<B>() {

    /** Copies what the screen needs from the shared booking model; owner is the view's lifecycle. */
    open fun bindBook(owner: LifecycleOwner) {
    }

    /** Binds the screen's view model and sets its observers on the new view. */
    abstract fun observeViewModel(binding: B)

    /** Runs in onCreate, after the fragment itself was created. */
    open fun I(bundle: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        I(savedInstanceState)
    }

    // The fragment members the booking screens call by their short names.
    fun x(): LifecycleOwner = viewLifecycleOwner

    override fun o(): ViewModelProvider.Factory = defaultViewModelProviderFactory

    fun k(): FragmentActivity? = activity

    // The inflater of this fragment, kept once made.
    var d0_3: LayoutInflater? = null

    override fun N(savedInstanceState: Bundle?): LayoutInflater = onGetLayoutInflater(savedInstanceState)

    final override fun bindView(binding: B) {
        bindBook(viewLifecycleOwner)
        observeViewModel(binding)
    }
}
