/*
 * Data-binding holder exposing a resource provider and an optional external service model as plain
 * Java fields.
 */
package settings.presentation

import androidx.databinding.BaseObservable
import app.resources.ResourceProvider
import model.ExternalServiceModel

class ResourceBoundBinding(@JvmField val resourceProvider: ResourceProvider) : BaseObservable() {
    @JvmField var settings: ExternalServiceModel? = null
}
