/*
 * Activity-level component made by ViewModelBuilderPair. It fills AuthActivity and MainActivity
 * fields from app component providers, creates FragmentBuilders that point back to it, and lists
 * the view model class names for both view model factory entry points. getFactoryComponents builds
 * the name set together with a ViewModelFactoryProvider tied to the retained component.
 * getHiltInternalFactoryFactory turns that same set into a key map for Hilt's internal factory.
 * Fragment components forward both view model methods here.
 */
package app.di;

import com.symelix.achmea.presentation.auth.AuthActivity;
import com.symelix.achmea.presentation.main.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import hilt.viewmodel.HiltViewModelFactories;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ActivityComponentImpl extends ActivityComponent {

    /**
     * Source of the providers read by the two inject methods; it is also passed on to every
     * builder and factory provider created here.
     */
    public final AppComponent appComponent;

    /**
     * Self-reference handed to FragmentBuilder, so fragment components can forward view model
     * factory lookups back to this activity component.
     */
    public final ActivityComponentImpl activityComponent = this;

    /**
     * Shared with ViewModelFactoryProvider and FragmentBuilder, so view model graphs built here
     * use this activity's retained component.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Called from ViewModelBuilderPair.build().
     */
    public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public FragmentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder; nothing is cached here.
        return new FragmentBuilder(appComponent, activityRetainedComponent, activityComponent);
    }

    @Override
    public void inject(AuthActivity authActivity) {
        // Only authManager is set, and it is read from the app component's provider on each
        // injection.
        authActivity.authManager = appComponent.authManagerProvider.get();
    }

    /**
     * Callback method from app.ui.bind.Callback; the body is empty, so calling it has no effect.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        // MainActivity gets authManager from the same source as AuthActivity, plus
        // sharedAppPreferences.
        mainActivity.authManager = appComponent.authManagerProvider.get();
        mainActivity.sharedAppPreferences = appComponent.appPreferencesProvider.get();
    }

    @Override
    public HiltViewModelFactories.FactoryComponents getFactoryComponents() {
        // The capacity of 39 matches the 39 names added below, so the list never has to grow.
        ArrayList builder = new ArrayList(39);
        builder.add("com.symelix.achmea.presentation.about.AboutSharedViewModel");
        builder.add("com.symelix.achmea.presentation.about.AboutViewModel");
        builder.add("com.symelix.achmea.presentation.auth.viewmodel.AddServiceViewModel");
        builder.add("com.symelix.achmea.presentation.auth.AuthViewModel");
        builder.add("com.symelix.achmea.presentation.main.book.viewmodel.BookPreviewViewModel");
        builder.add("com.symelix.achmea.presentation.main.home.bookreturn.viewmodel.BookReturnCardViewModel");
        builder.add("com.symelix.achmea.presentation.main.book.viewmodel.BookReturnViewModel");
        builder.add("com.symelix.achmea.presentation.main.book.viewmodel.BookSharedViewModel");
        builder.add("com.symelix.achmea.presentation.main.book.viewmodel.BookViewModel");
        builder.add("com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel");
        builder.add("com.symelix.achmea.presentation.main.home.edit.viewmodel.HomeEditViewModel");
        builder.add("com.symelix.achmea.presentation.main.home.edit.viewmodel.HomePreviewViewModel");
        builder.add("com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel");
        builder.add("com.symelix.achmea.presentation.main.home.viewmodel.HomeViewModel");
        builder.add("com.symelix.achmea.presentation.auth.viewmodel.IntroViewModel");
        builder.add("com.symelix.achmea.presentation.main.MainViewModel");
        builder.add("com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel");
        builder.add("com.symelix.achmea.presentation.main.more.MoreViewModel");
        builder.add("com.symelix.achmea.presentation.main.home.news.viewmodel.NewsCardViewModel");
        builder.add("com.symelix.achmea.presentation.main.more.news.viewmodel.NewsListViewModel");
        builder.add("com.symelix.achmea.presentation.main.more.news.viewmodel.NewsSharedViewModel");
        builder.add("com.symelix.achmea.presentation.main.common.viewmodel.NewsViewModel");
        builder.add("com.symelix.achmea.presentation.main.home.next.viewmodel.NextTripCardViewModel");
        builder.add("com.symelix.achmea.presentation.main.home.next.viewmodel.NextTripDetailsViewModel");
        builder.add("com.symelix.achmea.presentation.about.overview.OverviewViewModel");
        builder.add("com.symelix.achmea.presentation.about.profile.PaxxProfileViewModel");
        builder.add("com.symelix.achmea.presentation.main.trips.rate.viewmodel.RateTripViewModel");
        builder.add("com.symelix.achmea.presentation.main.home.viewmodel.RateViewModel");
        builder.add("com.symelix.achmea.presentation.common.viewmodel.SearchAddressViewModel");
        builder.add("com.symelix.achmea.presentation.main.more.settings.viewmodel.SettingsViewModel");
        builder.add("com.symelix.achmea.presentation.main.book.viewmodel.TreatmentPlansViewModel");
        builder.add("com.symelix.achmea.presentation.main.trips.edit.viewmodel.TripEditViewModel");
        builder.add("com.symelix.achmea.presentation.main.trips.edit.viewmodel.TripPreviewViewModel");
        builder.add("com.symelix.achmea.presentation.main.trips.details.viewmodel.TripViewModel");
        builder.add("com.symelix.achmea.presentation.main.trips.filter.viewmodel.DalreToViewModel");
        builder.add("com.symelix.achmea.presentation.main.trips.viewmodel.TripsSharedViewModel");
        builder.add("com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel");
        builder.add("com.symelix.achmea.presentation.migration.viewmodel.UserMigrationViewModel");
        builder.add("com.symelix.achmea.presentation.common.viewmodel.WhatToTakeViewModel");
        // names.size() is 39 here, so the third branch below picks an unmodifiable HashSet, where
        // duplicate names would collapse; the empty and singleton branches only apply to a list of
        // 0 or 1 entries.
        List names = (List) builder;
        // Immutable set of the collected view model class names
        Set set = names.isEmpty() ? Collections.emptySet()
                : names.size() == 1 ? Collections.singleton(names.get(0)) : Collections.unmodifiableSet(new HashSet<>(names));
        // Pairs the names with a fresh ViewModelFactoryProvider; nothing is cached, so each call
        // rebuilds the list, the set and the provider.
        return new HiltViewModelFactories.FactoryComponents(set, new ViewModelFactoryProvider(appComponent, activityRetainedComponent));
    }

    /**
     * Hilt's own view model factory gets the same class names as keys, and a builder of the view
     * model graph tied to this activity's retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Reuses getFactoryComponents, so both factories see the same class names.
        HiltViewModelFactories.FactoryComponents components = getFactoryComponents();
        // Each name becomes a key mapped to TRUE; with 39 distinct names, for example, the map
        // ends up with 39 entries, all TRUE.
        java.util.HashMap<String, Boolean> keys = new java.util.HashMap<>();
        for (String name : components.classNames) {
            keys.put(name, Boolean.TRUE);
        }
        // getFactoryComponents builds its result with a ViewModelFactoryProvider as
        // componentProvider, so the cast matches it.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(new ClassNameMap<>(keys), (ViewModelFactoryProvider) components.componentProvider);
    }
}
