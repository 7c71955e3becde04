package com.symelix.achmea.presentation.auth.viewmodel

import androidx.activity.getSupportPhone
import com.google.android.gms.internal.measurement.ClickableText
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import app.resources.ResourceProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import nl.paxx.zcnvervoer.R
import app.interactors.user.AddService
import javax.inject.Inject

@HiltViewModel
class AddServiceViewModel @Inject constructor(
    @JvmField
    val resourceProvider: ResourceProvider,
    val addService: AddService
) : ObservableLiveData() {

  @JvmField
  val backEvent = SingleLiveEvent<Unit>()
  val phoneEvent = SingleLiveEvent<String>()
  val finishEvent = SingleLiveEvent<Unit>()
  val messageEvent = SingleLiveEvent<String>()

  /**
   * Created with no replay, so an event emitted while nothing collects is lost; views read
   * deleteProfileEvent, the read-only view.
   */
  val deleteEvent = MutableSharedFlow<Unit>()
  val deleteProfileEvent = deleteEvent.asSharedFlow()
  @JvmField
  var isActive: Boolean = true

  // Support phone text; clicking it asks the view to call the support number
  @JvmField
  val supportPhoneText = ClickableText(resourceProvider.getFormattedString(R.string.tv_support_phone, "020-555 01 23")) {
    phoneEvent.value = getSupportPhone()
  }

  @JvmField
  var serviceName: String = ""
  @JvmField
  var serviceCode: String = ""

  @JvmField
  var submitJob: Job? = null
  @JvmField
  var isBusy: Boolean = false

  override fun onCleared() {
    // submitJob stays null until work is assigned; cancelling here stops that work when the view
    // model is discarded.
    submitJob?.cancel()
  }
}
