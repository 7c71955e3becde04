package app.di;

import com.symelix.achmea.presentation.about.services.ServicesFragment;
import com.symelix.achmea.presentation.common.fragment.PolicyFragment;
import com.symelix.achmea.presentation.common.fragment.SearchAddressFragment;
import com.symelix.achmea.presentation.main.book.TreatmentPlansFragment;
import com.symelix.achmea.presentation.main.home.map.MapCardFragment;
import com.symelix.achmea.presentation.main.home.next.NextTripCardFragment;
import com.symelix.achmea.presentation.main.more.settings.SettingsFragment;
import com.symelix.achmea.presentation.main.trips.TripsFragment;

import hilt.viewmodel.HiltViewModelFactories;

/**
 * Single implementation behind every fragment injector and listener. Methods with empty bodies
 * leave the fragment untouched. Each field set here is fetched from an appComponent provider on
 * each call.
 */
public final class FragmentComponentImpl extends FragmentComponent {

    public final AppComponent appComponent;

    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(AppComponent appComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void injectOverviewFragment() {
    }

    @Override
    public void accept(MapCardFragment mapCardFragment) {
        // One injection fills both fields, each from its own app-level provider.
        mapCardFragment.resourceProvider = appComponent.resourceProviderProvider.get();
        mapCardFragment.sharedTripMessagePreferences = appComponent.tripPreferencesProvider.get();
    }

    @Override
    public void injectAddServiceFragment() {
    }

    @Override
    public void onAction() {
    }

    @Override
    public void inject(NextTripCardFragment nextTripCardFragment) {
        // binding2 is filled from resourceProviderProvider, the same source other fragments use
        // for resourceProvider.
        nextTripCardFragment.binding2 = appComponent.resourceProviderProvider.get();
    }

    @Override
    public void injectPolicyFragment(PolicyFragment policyFragment) {
        // loadingObserverWebViewClient is filled from requestInterceptorProvider, not a
        // WebView-specific provider.
        policyFragment.loadingObserverWebViewClient = appComponent.requestInterceptorProvider.get();
    }

    @Override
    public void injectSearchAddressFragment(SearchAddressFragment searchAddressFragment) {
        searchAddressFragment.resourceProvider = appComponent.resourceProviderProvider.get();
    }

    @Override
    public void reload() {
    }

    @Override
    public void injectServicesFragment(ServicesFragment servicesFragment) {
        servicesFragment.resourcesProvider = appComponent.resourceProviderProvider.get();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void injectIntroFragment() {
    }

    @Override
    public HiltViewModelFactories.FactoryComponents getFactoryComponents() {
        // Delegates to the activity component, so fragments see the same view model names and a
        // factory tied to the same retained component. The set is rebuilt per call.
        return activityComponent.getFactoryComponents();
    }

    @Override
    public void injectSplashScreenFragment() {
    }

    @Override
    public void injectWhatToTakeFragment() {
    }

    @Override
    public void injectBookFragment() {
    }

    @Override
    public void injectBookReturnFragment() {
    }

    @Override
    public void injectBookPreviewFragment() {
    }

    @Override
    public void onNewsUpdated() {
    }

    @Override
    public void injectHomeFragment() {
    }

    @Override
    public void injectHomeCardFragment() {
    }

    @Override
    public void injectBookReturnCardFragment() {
    }

    @Override
    public void injectMoreFragment() {
    }

    @Override
    public void onHomeEvent() {
    }

    @Override
    public void onHomeAction() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void injectTripFragment() {
    }

    @Override
    public void injectTripEditFragment() {
    }

    @Override
    public void injectTripPreviewFragment() {
    }

    @Override
    public void injectDalreToFragment() {
    }

    @Override
    public void onTripsEvent() {
    }

    @Override
    public void injectDashboardFragment() {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
        settingsFragment.resourceProvider = appComponent.resourceProviderProvider.get();
    }

    @Override
    public void injectTripsFragment(TripsFragment tripsFragment) {
        tripsFragment.resourceProvider = appComponent.resourceProviderProvider.get();
        // dateRepresentation is filled from localeProvider.
        tripsFragment.dateRepresentation = appComponent.localeProvider.get();
    }

    @Override
    public void injectTreatmentPlansFragment(TreatmentPlansFragment treatmentPlansFragment) {
        treatmentPlansFragment.resourceProvider = appComponent.resourceProviderProvider.get();
    }

    @Override
    public void onComplete() {
    }
}
