/*
 * Builds the intro screen's support contact text by filling the phone and mail placeholders of a
 * string resource, then putting a clickable span bound to this view model on every occurrence of
 * each. Navigation uses SingleLiveEvent, while two shared flows without replay are exposed through
 * read-only views.
 */
package com.symelix.achmea.presentation.auth.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import app.resources.ResourceProvider
import app.ui.text.StyledTextBuilder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import nl.paxx.zcnvervoer.R
import presentation.viewmodel.SupportMailSpan
import presentation.viewmodel.SupportPhoneSpan
import javax.inject.Inject

@HiltViewModel
class IntroViewModel @Inject constructor(
    val resourceProvider: ResourceProvider
) : ObservableLiveData() {

  @JvmField
  val nextEvent = SingleLiveEvent<Unit>()
  @JvmField
  val backEvent = SingleLiveEvent<Unit>()
  @JvmField
  val helpEvent = SingleLiveEvent<Unit>()

  val sendEmailEvent = MutableSharedFlow<String>()
  val loginEvent = sendEmailEvent.asSharedFlow()
  val callSupportEvent = MutableSharedFlow<String>()
  val loginState = callSupportEvent.asSharedFlow()

  @JvmField
  val contactText: StyledTextBuilder = run {
    // The placeholders are replaced before searching, so the span indexes refer to the final text.
    val text = StyledTextBuilder(
        resourceProvider.getString(R.string.tv_contact_support)
            .replace("\$PHONE\$", "020-555 01 23")
            .replace("\$MAIL\$", "helpdesk@supportmail.example")
    )
    // Make every occurrence of the phone number clickable
    var phoneIndex = 0
    while (phoneIndex != -1) {
      phoneIndex = text.toString().indexOf("020-555 01 23", phoneIndex)
      if (phoneIndex != -1) {
        // 13 is the length of the phone literal, so a span covers one whole occurrence; a match at
        // 5 spans 5 to 18, and the next search starts at 18.
        text.setSpan(SupportPhoneSpan(this), phoneIndex, 13 + phoneIndex, text.flags)
        phoneIndex += 13
      }
    }
    // Make every occurrence of the mail address clickable
    var mailIndex = 0
    // The loop ends once indexOf returns -1, which happens at once when the text holds no address.
    while (mailIndex != -1) {
      mailIndex = text.toString().indexOf("helpdesk@supportmail.example", mailIndex)
      if (mailIndex != -1) {
        text.setSpan(SupportMailSpan(this), mailIndex, 28 + mailIndex, text.flags)
        mailIndex += 28
      }
    }
    text
  }

}
