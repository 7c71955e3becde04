package app.di.factory;

import component.ComponentProvider;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view model component for Hilt's view model factory.
 */
public interface ViewModelFactoryHost extends ComponentProvider, ViewModelComponentBuilder {
}
