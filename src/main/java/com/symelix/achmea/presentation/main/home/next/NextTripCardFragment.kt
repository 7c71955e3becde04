/*
 * Shows the next-trip card. The fragment inflates TripCardBinding, gives the binding its own
 * NextTripCardViewModel and then starts two coroutines, one for observing and one for selection,
 * each handed this fragment. HomeSharedViewModel is resolved through the home back stack entry
 * rather than through this fragment. The card's own view model is resolved through ownerLazy,
 * which is the fragment itself.
 */
package com.symelix.achmea.presentation.main.home.next

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.p_2
import androidx.activity.q_2
import androidx.navigation.A
import androidx.navigation.p
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.symelix.achmea.presentation.main.home.next.viewmodel.NextTripCardViewModel
import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TripCardBinding
import javax.inject.Inject
import app.home.trip.NextTripCardObserveCoroutine
import app.home.trip.NextTripCardSelectionCoroutine
import nl.paxx.zcnvervoer.R
import app.resources.ResourceProvider

@AndroidEntryPoint
class NextTripCardFragment : Hilt_NextTripCardFragment<TripCardBinding>() {

	companion object {
		const val DEFAULT_VALUE = 0
	}

	@Inject
	lateinit var resourceProvider: ResourceProvider

	// Back stack entry of the home graph, which scopes the shared view model
	private val homeEntry by lazy { p_2.t(this).f(R.id.home) }
	/**
	 * Yields this fragment, so the store, extras and factory of the card view model below all come
	 * from it.
	 */
	private val ownerLazy = q_2.j<ViewModelStoreOwner> { this }

	/**
	 * Store and extras come from homeEntry while the factory is this fragment's default one;
	 * homeEntry is looked up on first use, not when the fragment is built.
	 */
	val homeSharedViewModel by i6.a_2.j<HomeSharedViewModel>(
		this,
		HomeSharedViewModel::class,
		{ homeEntry.A() },
		{ homeEntry.p() },
		{ defaultViewModelProviderFactory }
	)

	val viewModel by i6.a_2.j<NextTripCardViewModel>(
		this,
		NextTripCardViewModel::class,
		{ ownerLazy.value.viewModelStore },
		{
			val owner = ownerLazy.value
			(owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
				?: a1.a_2.a_3.b
		},
		{
			val owner = ownerLazy.value
			(owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
				?: defaultViewModelProviderFactory
		}
	)

	override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
		TripCardBinding.inflate(inflater, parent, false)

	override fun bindView(binding: TripCardBinding) {
		// Set before either coroutine is started.
		binding.viewModel = viewModel

		q_2.i(viewLifecycleOwner).b(NextTripCardObserveCoroutine(this, null))
		q_2.i(viewLifecycleOwner).b(NextTripCardSelectionCoroutine(this, null))
	}
}
