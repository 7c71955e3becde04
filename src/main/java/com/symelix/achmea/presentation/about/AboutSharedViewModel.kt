/*
 * Holds a nullable repository reference and cached contact details. Both start null until a caller
 * sets them.
 */
package com.symelix.achmea.presentation.about

import androidx.lifecycle.ViewModel
import model.AboutRepository
import model.ContactDetails

class AboutSharedViewModel : ViewModel() {
    var aboutRepository: AboutRepository? = null
    var contentCache: ContactDetails? = null
}
