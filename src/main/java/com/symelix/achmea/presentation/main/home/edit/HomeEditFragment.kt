/*
 * Opens a trip in an edit form, either to change it or, when the shared model flags a return
 * booking, to fill in a return trip. `onCreate` builds the form model from the selected trip and
 * its matching treatment plan, then stores it on the shared model. For a return, it swaps the
 * addresses, picks a new date, puts the edit model in calculate-only mode with book and back
 * buttons, and locks the form. `bindView` reads that stored model back into the form, sets the
 * title, and wires the form and view-model events to pickers, navigation, snackbars and dialogs.
 */
package com.symelix.achmea.presentation.main.home.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.activity.p_2
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.google.android.material.snackbar.Snackbar

import com.symelix.achmea.presentation.main.home.edit.viewmodel.HomeEditViewModel
import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.EditTripBaseBinding

import kotlinx.coroutines.launch

import mapping.EditTripModelMapper.map as buildEditTrip

import nl.paxx.zcnvervoer.R

import app.address.DialogButtonsModel
import app.home.edit.HomeEditResetAction
import app.home.edit.HomeEditSaveAction
import app.home.listeners.NavigateToWhatToTake
import app.home.listeners.OpenAddressSearch
import app.home.listeners.OpenPreview
import app.home.listeners.RefreshHomeEdit
import app.home.listeners.ShowDatePicker
import app.home.listeners.ShowTimePicker

import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class HomeEditFragment : Hilt_HomeEditFragment<EditTripBaseBinding>() {

    /**
     * Scoped to the `R.id.home` graph, so `HomePreviewFragment` gets this same instance, and
     * values such as `editTripModel` outlive this fragment.
     */
    val sharedViewModel: HomeSharedViewModel by navGraphViewModels(R.id.home) { defaultViewModelProviderFactory }

    /**
     * Scoped to this fragment alone, so each visit to the form gets a fresh edit model.
     */
    val editViewModel: HomeEditViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `data` is null when there is no selected trip or when no plan's `externalId` equals
        // `trip.budgetId`.
        val data = sharedViewModel.selectedTrip?.let { trip ->
            sharedViewModel.viewModelScope.launch { sharedViewModel.refreshTreatmentPlans() }
            sharedViewModel.treatmentPlans.value
                .firstOrNull { it.externalId == trip.budgetId }
                ?.let { plan ->
                    sharedViewModel.editTripModel = buildEditTrip(trip, plan)
                    if (sharedViewModel.isBookReturn) {
                        // the return trip starts 30 minutes after the outgoing one, but never in the past
                        val preferredTime = p_2.g(trip.endTime, 30)
                        sharedViewModel.editTripModel?.apply {
                            // Swaps the two addresses: `also` receives the old destination, sets
                            // destination to the old source, then returns the old destination for
                            // source. Source A and destination B become source B and destination
                            // A.
                            sourceAddress = destinationAddress.also { destinationAddress = sourceAddress }
                            // and the form's address lists with them
                            swappedAddresses = !swappedAddresses
                            tripDate = Calendar.getInstance()
                                .apply {
                                    // Takes `preferredTime` only if it is after the current
                                    // moment; otherwise it takes `p_2.g` applied to the current
                                    // moment with 30.
                                    time = if (preferredTime > Date()) preferredTime else p_2.g(Date(), 30)
                                }
                        }
                    }
                    // Yields the model after the swap, so `data` is the adjusted return trip.
                    sharedViewModel.editTripModel
                }
        }
        // Both `trip` and the form are set to null when no plan matched.
        editViewModel.trip = data
        editViewModel.formState.setFormData(data)
        // Book-return mode is the only case that turns calculate-only on.
        editViewModel.calculateOnly = sharedViewModel.isBookReturn
        if (editViewModel.calculateOnly) {
            // In that mode the dialog offers booking, which saves, and back, which resets, with
            // the back button visible.
            editViewModel.navigationEvents = DialogButtonsModel(
                positiveText = editViewModel.resources.getString(R.string.nav_book),
                positiveAction = HomeEditSaveAction(editViewModel),
                negativeText = editViewModel.resources.getString(R.string.info_back_btn),
                negativeAction = HomeEditResetAction(editViewModel),
                negativeHidden = false
            )
            editViewModel.formState.apply {
                // The return form is locked, so its prefilled values are not edited there.
                isLocked = true
                notifyPropertyChanged(135)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        EditTripBaseBinding.inflate(inflater, container, false)

    override fun bindView(binding: EditTripBaseBinding) {
        // The title is set on each `bindView`, and only when the activity is an
        // `AppCompatActivity` with an action bar.
        if (sharedViewModel.isBookReturn) {
            (activity as? AppCompatActivity)?.supportActionBar?.setTitle(R.string.home_book_return_label)
        } else {
            (activity as? AppCompatActivity)?.supportActionBar?.setTitle(R.string.edit_trip_label)
        }
        // Reloads from the shared model, so the form shows the swapped return model that
        // `onCreate` stored.
        val trip = sharedViewModel.editTripModel
        editViewModel.trip = trip
        editViewModel.formState.setFormData(trip)

        binding.viewModel = editViewModel

        val formState = editViewModel.formState
        // The form's fields open the address search, the date and time pickers and the what to
        // take screen; a submit from the keyboard only hides it.
        formState.errorEvents.observe(viewLifecycleOwner, OpenAddressSearch(this, binding))
        formState.dateChangedEvents.observe(viewLifecycleOwner, ShowDatePicker(formState, this))
        formState.timeChangedEvents.observe(viewLifecycleOwner, ShowTimePicker(formState, this))
        formState.addressChangedEvents.observe(viewLifecycleOwner, NavigateToWhatToTake(this))
        formState.submitEvents.observe(viewLifecycleOwner, RefreshHomeEdit(this))

        // Dismissal goes back one step.
        editViewModel.dismissEvent.observe(viewLifecycleOwner) { findNavController().navigateUp() }
        // The calculated trip goes to the shared model before the preview opens.
        editViewModel.tripResult.observe(viewLifecycleOwner, OpenPreview(this))
        // Brief errors show a short snackbar and leave the form open.
        editViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Snackbar.make(requireView(), message.toString(), Snackbar.LENGTH_SHORT).show()
        }
        // Trip errors need an explicit OK; the null listener just closes the dialog.
        editViewModel.tripError.observe(viewLifecycleOwner) { message ->
            AlertDialog.Builder(requireContext())
                .setMessage(message.toString())
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
