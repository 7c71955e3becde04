package extras

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The creation extras given to a view model factory when the owner has none.
 */
object ViewModelExtras {
    object EmptyCreationExtras {
        @JvmField
        val INSTANCE: CreationExtras = CreationExtras.Empty
    }
}
