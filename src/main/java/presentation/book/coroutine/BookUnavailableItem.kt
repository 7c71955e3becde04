package presentation.book.coroutine

import androidx.databinding.a_2
import app.address.AddressItemState
import app.dialogs.ValueSink
import app.resources.ResourceProvider
import app.ui.LinkSpan
import app.ui.text.StyledTextBuilder
import model.BudgetItem
import nl.paxx.zcnvervoer.R

class BookUnavailableItem(
        private val resourceProvider: ResourceProvider,
        private val itemClickListener: ValueSink<BudgetItem>,
        private val phoneClickListener: PhoneClickListener
) : a_2() {

    val description: StyledTextBuilder
    var state = 2
    private val phoneLinkHelper: AddressItemState
    var selectedItem: BudgetItem? = null

    init {
        phoneLinkHelper = AddressItemState(resourceProvider, false)
        val fullContent: String = resourceProvider.getString(R.string.book_unavailable_service_message)
                .replace("\$PHONE\$", "012-345 67 89")
        val descriptionBuilder =
                StyledTextBuilder(fullContent)
        // Makes every occurrence of the phone number a clickable link.
        var fromIndex = 0
        // Ends once indexOf returns -1, so if the number is absent no span is set.
        while (fromIndex != -1) {
            fromIndex = descriptionBuilder.toString()
                    .indexOf("012-345 67 89", fromIndex)
            if (fromIndex != -1) {
                val linkSpan = LinkSpan { phoneClickListener.callPhone() }
                descriptionBuilder.setSpan(
                        linkSpan,
                        fromIndex,
                        fromIndex + 13,
                        descriptionBuilder.flags
                )
                // Searching resumes after the match, so the loop always moves forward and stops.
                fromIndex += 13
            }
        }
        description = descriptionBuilder
    }

}
