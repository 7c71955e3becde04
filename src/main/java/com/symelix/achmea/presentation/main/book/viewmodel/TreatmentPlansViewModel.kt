/*
 * Loads the user profile and turns its treatment plans into a list of still-valid plans, newest
 * first, held in a StateFlow. One-shot LiveData events carry the profile, a chosen plan and error
 * text. refresh runs once from init and can be called again. Each Success or GenericError it
 * receives sets hasLoaded, replaces the list and calls notifyChange so bound views read the new
 * values. accept and callPhone answer the sink and phone-click interfaces.
 */
package com.symelix.achmea.presentation.main.book.viewmodel

import app.dialogs.ValueSink
import app.interactors.user.GetUserProfile
import app.network.Result
import app.resources.ResourceProvider
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import app.util.AppUtils
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import model.TreatmentPlan
import model.UserProfile
import presentation.book.coroutine.PhoneClickListener

class TreatmentPlansViewModel(
    private val resourceProvider: ResourceProvider,
    getUserProfile: GetUserProfile,
) : ObservableLiveData(), ValueSink<TreatmentPlan>, PhoneClickListener {

    private val getPlanDetails = getUserProfile
    @JvmField
    var hasLoaded: Boolean = false

    val planDetails = SingleLiveEvent<UserProfile?>()
    val selectedPlan = SingleLiveEvent<TreatmentPlan>()
    val errorMessage = SingleLiveEvent<String>()

    private val mutablePlans = MutableStateFlow<List<TreatmentPlan>>(emptyList())
    @JvmField
    val plans = mutablePlans.asStateFlow()

    private val phoneFlow = MutableSharedFlow<String>()
    val phoneEvents = phoneFlow.asSharedFlow()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            // Every emission is handled, but only Success and GenericError change state; any other
            // Result passes through without effect.
            getPlanDetails.loadProfile(saveNames = true).collect {
                if (it is Result.Success) {
                    hasLoaded = true
                    planDetails.value = it.value
                    it.value.externalService?.treatmentPlans
                        ?.filter {
                            // A plan whose validTo is yesterday is dropped, while a plan with no
                            // validTo is kept because of the `?: true` fallback.
                            it.validTo?.after(Date()) ?: true
                        }
                        ?.sortedByDescending {
                            // Descending order puts the plan with the latest validFrom at index 0.
                            it.validFrom
                        }
                        ?.let {
                            mutablePlans.value = it
                        }
                        ?: run {
                            mutablePlans.value = emptyList()
                        }
                    notifyChange()
                } else if (it is Result.GenericError) {
                    hasLoaded = true
                    // The list is emptied on error, so plans from an earlier success are not shown
                    // beside the error message.
                    mutablePlans.value = emptyList()
                    errorMessage.value = AppUtils.getErrorMessage(it, resourceProvider)
                    notifyChange()
                }
            }
        }
    }

    override fun accept(value: TreatmentPlan) {
        selectedPlan.value = value
    }

    override fun callPhone() {
        viewModelScope.launch {
            // MutableSharedFlow() has no replay or buffer, so a number emitted while nothing
            // collects phoneEvents is not delivered later.
            phoneFlow.emit("012-345 67 89")
        }
    }
}
