/*
 * Single fragment-level component, a new one per FragmentBuilder.build() call. Each inject method
 * copies values from app component providers into public fields of the fragment it is given, and
 * many inject methods have empty bodies. The two view model factory methods forward to the
 * activity component, so fragments get the same 39 class names and ViewModelFactoryProvider setup
 * as their activity. The listener callbacks all have empty bodies, and the class keeps no state
 * beyond the two references set in the constructor.
 */
package app.di;

import com.symelix.achmea.presentation.about.services.ServicesFragment;
import com.symelix.achmea.presentation.auth.fragments.AddServiceFragment;
import com.symelix.achmea.presentation.auth.fragments.IntroFragment;
import com.symelix.achmea.presentation.auth.fragments.SplashScreenFragment;
import com.symelix.achmea.presentation.common.fragment.PolicyFragment;
import com.symelix.achmea.presentation.common.fragment.SearchAddressFragment;
import com.symelix.achmea.presentation.common.fragment.WhatToTakeFragment;
import com.symelix.achmea.presentation.main.book.TreatmentPlansFragment;
import com.symelix.achmea.presentation.main.home.map.MapCardFragment;
import com.symelix.achmea.presentation.main.home.next.NextTripCardFragment;
import com.symelix.achmea.presentation.main.more.settings.SettingsFragment;
import com.symelix.achmea.presentation.main.trips.TripsFragment;

import com.symelix.achmea.presentation.main.book.BookFragment;
import com.symelix.achmea.presentation.main.book.BookPreviewFragment;
import com.symelix.achmea.presentation.main.home.bookreturn.BookReturnCardFragment;
import com.symelix.achmea.presentation.main.book.BookReturnFragment;
import com.symelix.achmea.presentation.main.trips.filter.DalreToFragment;
import com.symelix.achmea.presentation.common.DeleteProfileFragment;
import com.symelix.achmea.presentation.main.home.edit.HomeEditFragment;
import com.symelix.achmea.presentation.main.home.HomeFragment;
import com.symelix.achmea.presentation.main.home.edit.HomePreviewFragment;
import com.symelix.achmea.presentation.main.more.MoreFragment;
import com.symelix.achmea.presentation.main.home.news.NewsCardFragment;
import com.symelix.achmea.presentation.main.common.fragment.NewsFragment;
import com.symelix.achmea.presentation.main.more.news.NewsListFragment;
import com.symelix.achmea.presentation.main.home.next.NextTripDetailsFragment;
import com.symelix.achmea.presentation.about.overview.OverviewFragment;
import com.symelix.achmea.presentation.about.profile.PaxxProfileFragment;
import com.symelix.achmea.presentation.main.trips.rate.RateTripFragment;
import com.symelix.achmea.presentation.main.trips.edit.TripEditFragment;
import com.symelix.achmea.presentation.main.trips.details.TripFragment;
import com.symelix.achmea.presentation.main.trips.edit.TripPreviewFragment;
import com.symelix.achmea.presentation.migration.fragments.UserMigrationScreenFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import hilt.viewmodel.HiltViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponent {

    /**
     * Source of every value this class injects: the resource, trip preference, request
     * interceptor, analytics and locale providers.
     */
    public final AppComponent appComponent;

    /**
     * Used only by the two view model factory methods, which forward to it.
     */
    public final ActivityComponentImpl activityComponent;

    /**
     * Called by FragmentBuilder.build(); both arguments are stored as given.
     */
    public FragmentComponentImpl(AppComponent appComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void injectOverviewFragment(OverviewFragment overviewFragment) {
    }

    @Override
    public void accept(MapCardFragment mapCardFragment) {
        // The map card gets a resource provider and the trip message preferences, both read from
        // the app component each time a fragment is injected.
        mapCardFragment.resourceProvider = appComponent.resourceProviderProvider.get();
        mapCardFragment.sharedTripMessagePreferences = appComponent.tripPreferencesProvider.get();
    }

    /**
     * AddServiceFragment, IntroFragment and SplashScreenFragment all have empty inject bodies
     * here.
     */
    @Override
    public void injectAddServiceFragment(AddServiceFragment addServiceFragment) {
    }

    /**
     * Listener callback with no body; a call has no effect on this component.
     */
    @Override
    public void onAction() {
    }

    @Override
    public void inject(NextTripCardFragment nextTripCardFragment) {
        // resourceProvider is filled from resourceProviderProvider, the same source other fragments
        // use for resourceProvider.
        nextTripCardFragment.resourceProvider = appComponent.resourceProviderProvider.get();
    }

    @Override
    public void injectPolicyFragment(PolicyFragment policyFragment) {
        // loadingObserverWebViewClient is filled from requestInterceptorProvider, unlike the
        // resource fields set by the methods around it.
        policyFragment.loadingObserverWebViewClient = appComponent.requestInterceptorProvider.get();
    }

    @Override
    public void injectSearchAddressFragment(SearchAddressFragment searchAddressFragment) {
        searchAddressFragment.resourceProvider = appComponent.resourceProviderProvider.get();
    }

    /**
     * Reloadable callback with an empty body.
     */
    @Override
    public void reload() {
    }

    @Override
    public void injectServicesFragment(ServicesFragment servicesFragment) {
        // Writes to resourcesProvider, the field name ServicesFragment uses, from the same
        // resourceProviderProvider.
        servicesFragment.resourcesProvider = appComponent.resourceProviderProvider.get();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void injectIntroFragment(IntroFragment introFragment) {
    }

    @Override
    public HiltViewModelFactories.FactoryComponents getFactoryComponents() {
        // Forwards so that fragments share their activity's view model class names; each call
        // still builds a new set and ViewModelFactoryProvider in the activity component.
        return activityComponent.getFactoryComponents();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Also forwards; the activity component calls getFactoryComponents again itself, so the
        // result of the method above is not reused.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectSplashScreenFragment(SplashScreenFragment splashScreenFragment) {
    }

    @Override
    public void injectWhatToTakeFragment(WhatToTakeFragment whatToTakeFragment) {
    }

    @Override
    public void injectBookFragment(BookFragment bookFragment) {
    }

    @Override
    public void injectBookReturnFragment(BookReturnFragment bookReturnFragment) {
    }

    @Override
    public void injectBookPreviewFragment(BookPreviewFragment bookPreviewFragment) {
    }

    @Override
    public void onNewsUpdated() {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
        // HomeFragment gets only analytics from this component.
        homeFragment.analytics = appComponent.firebaseAnalyticsProvider.get();
    }

    @Override
    public void injectHomeCardFragment(NewsCardFragment newsCardFragment) {
    }

    @Override
    public void injectBookReturnCardFragment(BookReturnCardFragment bookReturnCardFragment) {
    }

    @Override
    public void injectMoreFragment(MoreFragment moreFragment) {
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
    public void injectTripFragment(TripFragment tripFragment) {
    }

    @Override
    public void injectTripEditFragment(TripEditFragment tripEditFragment) {
    }

    @Override
    public void injectTripPreviewFragment(TripPreviewFragment tripPreviewFragment) {
    }

    @Override
    public void injectDalreToFragment(DalreToFragment dalreToFragment) {
    }

    @Override
    public void onTripsEvent() {
    }

    /**
     * Takes no argument and does nothing.
     */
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
        // dateRepresentation is read from localeProvider, while resourceProvider comes from the
        // source the other fragments use.
        tripsFragment.dateRepresentation = appComponent.localeProvider.get();
    }

    @Override
    public void injectTreatmentPlansFragment(TreatmentPlansFragment treatmentPlansFragment) {
        // Uses the same resourceProvider source as SettingsFragment and TripsFragment.
        treatmentPlansFragment.resourceProvider = appComponent.resourceProviderProvider.get();
    }

    /**
     * Empty callback, like ActivityComponentImpl.onComplete.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void injectPaxxProfileFragment(PaxxProfileFragment paxxProfileFragment) {
    }

    @Override
    public void injectDeleteProfileFragment(DeleteProfileFragment deleteProfileFragment) {
    }

    @Override
    public void injectRateTripFragment(RateTripFragment rateTripFragment) {
    }

    @Override
    public void injectNewsFragment(NewsFragment newsFragment) {
    }

    @Override
    public void injectNewsListFragment(NewsListFragment newsListFragment) {
    }

    @Override
    public void injectHomePreviewFragment(HomePreviewFragment homePreviewFragment) {
    }

    @Override
    public void injectHomeEditFragment(HomeEditFragment homeEditFragment) {
    }

    @Override
    public void injectNextTripDetailsFragment(NextTripDetailsFragment nextTripDetailsFragment) {
    }

    @Override
    public void injectUserMigrationScreenFragment(UserMigrationScreenFragment userMigrationScreenFragment) {
    }
}
