/*
 * Declares, as abstract methods, the fragment inject methods and no-argument callbacks that
 * FragmentComponentImpl must implement, on top of those the listed interfaces already require. The
 * two FragmentEntryPoint interfaces bring in the view model factory methods, which
 * FragmentComponentImpl answers by forwarding to the activity component. The class holds no
 * fields, so every value a fragment receives comes through the implementation's app component
 * reference.
 */
package app.di;

import app.dialogs.Callback;
import app.home.trip.NextTripCardInjector;
import app.map.card.MapCardCallback;
import app.profile.actions.ActionListener;
import app.di.markers.ComponentMarker;
import app.ui.refresh.Reloadable;
import app.presentation.fragments.AddServiceFragmentInjector;
import app.presentation.fragments.IntroFragmentInjector;
import app.presentation.fragments.SplashScreenFragmentInjector;
import com.symelix.achmea.presentation.about.services.ServicesFragment;
import com.symelix.achmea.presentation.common.fragment.PolicyFragment;
import com.symelix.achmea.presentation.common.fragment.SearchAddressFragment;
import com.symelix.achmea.presentation.common.fragment.WhatToTakeFragment;
import com.symelix.achmea.presentation.main.more.settings.SettingsFragment;
import com.symelix.achmea.presentation.main.trips.TripsFragment;
import com.symelix.achmea.presentation.main.book.TreatmentPlansFragment;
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

/**
 * One abstract base covers every fragment injector and listener interface, so a single
 * FragmentComponentImpl serves all fragments. A new interface added here needs matching methods in
 * FragmentComponentImpl, or that class stops compiling. Two interfaces named Callback exist: this
 * one is app.dialogs.Callback, not the app.ui.bind one used by ActivityComponent. Each Hilt_*
 * fragment base casts its component to this class and passes itself to its inject method.
 */
public abstract class FragmentComponent implements overview.OverviewComponent, servicelist.ServicesComponent, mapinjection.MapCardFragment_GeneratedInjector, bookinjection.TreatmentPlansFragmentInjector, app.ui.address.PolicyFragmentInjector, app.ui.address.SearchAddressFragmentInjector, app.ui.address.WhatToTakeFragmentInjector, presentation.settings.SettingsFragmentComponent, app.trips2.TripsFragmentComponent, ab.TripEditFragmentComponent, ab.TripPreviewFragmentComponent, more.navigation.MoreFragmentEntryPoint, news.Refreshable, trip.Refreshable, bookinjection.BookFragmentInjector, bookinjection.BookPreviewFragmentInjector, bookinjection.BookReturnFragmentInjector, newsinjection.NewsFragmentInjector, homeinjection.HomeFragment_GeneratedInjector, bookreturninjection.BookReturnCardFragment_GeneratedInjector, editinjection.HomeEditFragment_GeneratedInjector, editinjection.HomePreviewFragment_GeneratedInjector, dalreto.DalreToFragment_GeneratedInjector, triprating.RateTripFragment_GeneratedInjector, usermigration.UserMigrationScreenFragment_GeneratedInjector, AddServiceFragmentInjector, IntroFragmentInjector, SplashScreenFragmentInjector, ActionListener, Callback, MapCardCallback, Reloadable, NextTripCardInjector, HiltViewModelFactories.FragmentEntryPoint, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, ComponentMarker {

    /**
     * The implementation sets no fields on OverviewFragment.
     */
    public abstract void injectOverviewFragment(OverviewFragment overviewFragment);

    /**
     * The implementation fills loadingObserverWebViewClient from the app component's
     * requestInterceptorProvider.
     */
    public abstract void injectPolicyFragment(PolicyFragment policyFragment);

    /**
     * The implementation fills resourceProvider from the app component's resourceProviderProvider.
     */
    public abstract void injectSearchAddressFragment(SearchAddressFragment searchAddressFragment);

    /**
     * The target field is resourcesProvider, spelled differently from the resourceProvider field
     * the other fragments use, though it is filled from the same resourceProviderProvider.
     */
    public abstract void injectServicesFragment(ServicesFragment servicesFragment);

    /**
     * No-argument callback; the implementation's body is empty, so a call has no effect.
     */
    public abstract void refresh();

    /**
     * The implementation sets no fields on WhatToTakeFragment.
     */
    public abstract void injectWhatToTakeFragment(WhatToTakeFragment whatToTakeFragment);

    /**
     * This method and the next two book fragment methods have empty implementations that set
     * nothing.
     */
    public abstract void injectBookFragment(BookFragment bookFragment);

    public abstract void injectBookReturnFragment(BookReturnFragment bookReturnFragment);

    public abstract void injectBookPreviewFragment(BookPreviewFragment bookPreviewFragment);

    /**
     * Callback with an empty implementation body.
     */
    public abstract void onNewsUpdated();

    /**
     * The implementation sets only the analytics field, read from firebaseAnalyticsProvider.
     */
    public abstract void injectHomeFragment(HomeFragment homeFragment);

    /**
     * Takes a NewsCardFragment; the implementation sets nothing on it.
     */
    public abstract void injectHomeCardFragment(NewsCardFragment newsCardFragment);

    /**
     * The implementation sets no fields on the card fragment.
     */
    public abstract void injectBookReturnCardFragment(BookReturnCardFragment bookReturnCardFragment);

    /**
     * The implementation is empty, so MoreFragment gets nothing from this component.
     */
    public abstract void injectMoreFragment(MoreFragment moreFragment);

    /**
     * This method, onHomeAction, onRefresh and onTripsEvent are all empty callbacks in the
     * implementation.
     */
    public abstract void onHomeEvent();

    public abstract void onHomeAction();

    public abstract void onRefresh();

    /**
     * This method and the next three trip screen methods have empty implementations.
     */
    public abstract void injectTripFragment(TripFragment tripFragment);

    public abstract void injectTripEditFragment(TripEditFragment tripEditFragment);

    public abstract void injectTripPreviewFragment(TripPreviewFragment tripPreviewFragment);

    public abstract void injectDalreToFragment(DalreToFragment dalreToFragment);

    public abstract void onTripsEvent();

    /**
     * Takes no fragment, so it has nothing to set fields on; the implementation body is empty.
     */
    public abstract void injectDashboardFragment();

    /**
     * The implementation fills resourceProvider from resourceProviderProvider.
     */
    public abstract void injectSettingsFragment(SettingsFragment settingsFragment);

    /**
     * The implementation fills two fields: resourceProvider as elsewhere, and dateRepresentation,
     * which it reads from localeProvider.
     */
    public abstract void injectTripsFragment(TripsFragment tripsFragment);

    /**
     * Filled the same way as SettingsFragment, with a single resourceProvider field.
     */
    public abstract void injectTreatmentPlansFragment(TreatmentPlansFragment treatmentPlansFragment);

    /**
     * From this method to the end, each inject method has an empty implementation that sets no
     * fields.
     */
    public abstract void injectPaxxProfileFragment(PaxxProfileFragment paxxProfileFragment);

    public abstract void injectDeleteProfileFragment(DeleteProfileFragment deleteProfileFragment);

    public abstract void injectRateTripFragment(RateTripFragment rateTripFragment);

    public abstract void injectNewsFragment(NewsFragment newsFragment);

    public abstract void injectNewsListFragment(NewsListFragment newsListFragment);

    public abstract void injectHomePreviewFragment(HomePreviewFragment homePreviewFragment);

    public abstract void injectHomeEditFragment(HomeEditFragment homeEditFragment);

    public abstract void injectNextTripDetailsFragment(NextTripDetailsFragment nextTripDetailsFragment);

    public abstract void injectUserMigrationScreenFragment(UserMigrationScreenFragment userMigrationScreenFragment);
}
