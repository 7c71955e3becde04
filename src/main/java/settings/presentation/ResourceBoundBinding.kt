package settings.presentation

import androidx.databinding.BaseObservable
import app.resources.ResourceProvider
import model.UserModel

class ResourceBoundBinding(private val resourceProvider: ResourceProvider) : BaseObservable() {
    /**
     * Holds null until a caller assigns the settings.
     */
    var settings: UserModel? = null
}
