package app.di.creators;

import androidx.lifecycle.ViewModel;

/**
 * Creates one view model.
 */
public interface ViewModelCreator extends javax.inject.Provider<ViewModel> {
}
