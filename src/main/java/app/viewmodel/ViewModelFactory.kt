package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Factory meant to make objects from [initializers] for given classes in [create] function
 * with [CreationExtras].
 *
 * @param initializers pairs of [Class] and proper object builder, which depends on [CreationExtras]
 */
class ViewModelFactory(vararg val initializers: ViewModelInitializer<*>) :
    ViewModelProvider.Factory {

    /**
     * The single-argument create always throws, so this factory only works through the create
     * overload that takes CreationExtras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the variant that receives CreationExtras is supported.
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last initializer registered for the class wins.
        var viewModel: ViewModel? = null
        initializers.forEach {
            // Classes must be exactly equal; a subclass or superclass of modelClass does not
            // match.
            if (it.viewModelClass == modelClass) {
                viewModel = it.initializer(extras) as? ViewModel
            }
        }

        if (viewModel == null)
            throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")

        // Unchecked cast, backed only by the class match above.
        return viewModel as T
    }
}
