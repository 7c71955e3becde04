/*
 * Base for fragments that use view binding. onCreateView asks the subclass for a binding and keeps
 * it, and the final onViewCreated hands it to bindView, so subclasses set up their views only
 * there. While the fragment exists, it is also registered as an observer of the host activity's
 * lifecycle.
 */
package com.symelix.achmea.presentation.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.view.util.hideKeyboard
import app.dialogs.MessageSink

abstract class BaseFragment<BINDING : ViewBinding> : Fragment(), DefaultLifecycleObserver {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BINDING

    // Follows the host activity's lifecycle while the fragment exists
    override fun onCreate(savedInstanceState: Bundle?) {
        super<Fragment>.onCreate(savedInstanceState)
        activity?.lifecycle?.addObserver(this)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, group)
        return binding.root
    }

    override fun onDestroy() {
        super<Fragment>.onDestroy()
        // Removing the observer here pairs with the add in onCreate, so the activity's lifecycle
        // stops holding this fragment once it is destroyed.
        activity?.lifecycle?.removeObserver(this)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindView(binding)
    }

    /**
     * The message is dropped silently when the host activity does not implement MessageSink.
     */
    fun showMessage(message: String) {
        (activity as? MessageSink)?.onMessage(message)
    }

    /**
     * Does nothing unless the host is an AppCompatActivity.
     */
    fun hideKeyboard() {
        (activity as? AppCompatActivity)?.let { app.view.util.hideKeyboard(it, null) }
    }

    // Fragment's own getContext, getDefaultViewModelProviderFactory, onGetLayoutInflater and
    // onAttach, under the short names the Hilt classes call through super.
    fun n(): Context? = super<Fragment>.getContext()

    open fun o(): ViewModelProvider.Factory = super<Fragment>.defaultViewModelProviderFactory

    open fun N(savedInstanceState: Bundle?): LayoutInflater = super<Fragment>.onGetLayoutInflater(savedInstanceState)

    fun H(context: Context) = super<Fragment>.onAttach(context)

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): BINDING

    abstract fun bindView(binding: BINDING)
}
