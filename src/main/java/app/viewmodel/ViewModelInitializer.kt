package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [ViewModelInitializer] allows you to define an initializer for a [ViewModel]. This
 * initializer lambda will be used by a [ViewModelProvider.Factory] to create a new
 * [ViewModel] object.
 *
 * @param viewModelClass the [Class] of the [ViewModel] that you wish to construct
 */
public class ViewModelInitializer<T: ViewModel>(
    public val viewModelClass: Class<T>,
    // By default, an initializer creates its view model through the class's no-argument constructor.
    public val initializer: (CreationExtras) -> T = { viewModelClass.getDeclaredConstructor().newInstance() }
) {
}
