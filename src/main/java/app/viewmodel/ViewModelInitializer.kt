package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.k0_2

/**
 * [ViewModelInitializer] allows you to define an initializer for a [ViewModel]. This
 * initializer lambda will be used by a [ViewModelProvider.Factory] to create a new
 * [ViewModel] object.
 *
 * @param viewModelClass the [Class] of the [ViewModel] that you wish to construct
 */
public class ViewModelInitializer<T: ViewModel>(
    public val viewModelClass: Class<T>
) {
    // Every initializer shares the same creation lambda.
    @Suppress("UNCHECKED_CAST")
    public val initializer: (CreationExtras) -> T = k0_2.d.t as (CreationExtras) -> T
}
