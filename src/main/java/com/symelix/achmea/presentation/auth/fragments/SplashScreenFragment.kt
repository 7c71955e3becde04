/*
 * Supplies the splash layout through view binding and nothing more. createBinding inflates it
 * without attaching it to the container, and bindView is empty, so no view model or observers are
 * connected.
 */
package com.symelix.achmea.presentation.auth.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import nl.paxx.zcnvervoer.databinding.FragmentSplashScreenBinding

@AndroidEntryPoint
class SplashScreenFragment : Hilt_SplashScreenFragment<FragmentSplashScreenBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSplashScreenBinding =
        FragmentSplashScreenBinding.inflate(inflater, container, false)

    override fun bindView(binding: FragmentSplashScreenBinding) {}
}
