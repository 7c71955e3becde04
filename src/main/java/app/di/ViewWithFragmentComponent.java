/*
 * Abstract marker component that ties the view model map provider interface to ComponentMarker.
 */
package app.di;

import app.di.markers.ComponentMarker;
import hilt.viewmodel.DelegatingViewModelFactory;

public abstract class ViewWithFragmentComponent implements DelegatingViewModelFactory.ViewModelMapProvider, ComponentMarker {
}
