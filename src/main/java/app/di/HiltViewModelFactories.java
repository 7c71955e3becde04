/*
 * Builds every ViewModel in the presentation layer on demand from one shared AppComponent, looked
 * up by the ViewModel's fully qualified class name. The constructor creates one SwitchingProvider
 * per ViewModel, giving each the component and a distinct integer id from 0 to 38. getViewModelMap
 * puts those providers into a read-only map keyed by class name. When a caller takes a provider
 * from that map and calls get(), the switch on its id picks a constructor, pulls the needed
 * dependencies from the component's providers and returns a new instance, so names, fields, ids
 * and cases must stay in step.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.symelix.achmea.presentation.about.AboutSharedViewModel;
import com.symelix.achmea.presentation.about.AboutViewModel;
import com.symelix.achmea.presentation.about.overview.OverviewViewModel;
import com.symelix.achmea.presentation.about.profile.PaxxProfileViewModel;
import com.symelix.achmea.presentation.auth.AuthViewModel;
import com.symelix.achmea.presentation.auth.viewmodel.AddServiceViewModel;
import com.symelix.achmea.presentation.auth.viewmodel.IntroViewModel;
import com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel;
import com.symelix.achmea.presentation.common.viewmodel.SearchAddressViewModel;
import com.symelix.achmea.presentation.common.viewmodel.WhatToTakeViewModel;
import com.symelix.achmea.presentation.main.MainViewModel;
import com.symelix.achmea.presentation.main.book.viewmodel.BookPreviewViewModel;
import com.symelix.achmea.presentation.main.book.viewmodel.BookReturnViewModel;
import com.symelix.achmea.presentation.main.book.viewmodel.BookSharedViewModel;
import com.symelix.achmea.presentation.main.book.viewmodel.BookViewModel;
import com.symelix.achmea.presentation.main.book.viewmodel.TreatmentPlansViewModel;
import com.symelix.achmea.presentation.main.common.viewmodel.NewsViewModel;
import com.symelix.achmea.presentation.main.home.bookreturn.viewmodel.BookReturnCardViewModel;
import com.symelix.achmea.presentation.main.home.edit.viewmodel.HomeEditViewModel;
import com.symelix.achmea.presentation.main.home.edit.viewmodel.HomePreviewViewModel;
import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel;
import com.symelix.achmea.presentation.main.home.news.viewmodel.NewsCardViewModel;
import com.symelix.achmea.presentation.main.home.next.viewmodel.NextTripCardViewModel;
import com.symelix.achmea.presentation.main.home.next.viewmodel.NextTripDetailsViewModel;
import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel;
import com.symelix.achmea.presentation.main.home.viewmodel.HomeViewModel;
import com.symelix.achmea.presentation.main.home.viewmodel.RateViewModel;
import com.symelix.achmea.presentation.main.more.MoreViewModel;
import com.symelix.achmea.presentation.main.more.news.viewmodel.NewsListViewModel;
import com.symelix.achmea.presentation.main.more.news.viewmodel.NewsSharedViewModel;
import com.symelix.achmea.presentation.main.more.settings.viewmodel.SettingsViewModel;
import com.symelix.achmea.presentation.main.trips.details.viewmodel.TripViewModel;
import com.symelix.achmea.presentation.main.trips.edit.viewmodel.TripEditViewModel;
import com.symelix.achmea.presentation.main.trips.edit.viewmodel.TripPreviewViewModel;
import com.symelix.achmea.presentation.main.trips.filter.viewmodel.DalreToViewModel;
import com.symelix.achmea.presentation.main.trips.rate.viewmodel.RateTripViewModel;
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsSharedViewModel;
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel;
import com.symelix.achmea.presentation.migration.viewmodel.UserMigrationViewModel;

import migration.ShouldMigrate;

import java.util.Collections;
import java.util.Map;

/**
 * Extends RateFragmentBindingBase and fills in its getViewModelMap override; the 39 provider
 * fields below are this class's own state, and every one is assigned once in the constructor.
 */
public final class HiltViewModelFactories extends RateFragmentBindingBase {
    /**
     * One field per ViewModel, each typed with the class its provider builds; the type argument is
     * not checked at runtime, so it holds only if the id given in the constructor selects the case
     * in SwitchingProvider.get that constructs that class.
     */
    public SwitchingProvider<AboutSharedViewModel> aboutSharedViewModelProvider;

    public SwitchingProvider<AboutViewModel> aboutViewModelProvider;

    public SwitchingProvider<AddServiceViewModel> addServiceViewModelProvider;

    public SwitchingProvider<AuthViewModel> authViewModelProvider;

    public SwitchingProvider<BookPreviewViewModel> bookPreviewViewModelProvider;

    public SwitchingProvider<BookReturnCardViewModel> bookReturnCardViewModelProvider;

    public SwitchingProvider<BookReturnViewModel> bookReturnViewModelProvider;

    public SwitchingProvider<BookSharedViewModel> bookSharedViewModelProvider;

    public SwitchingProvider<BookViewModel> bookViewModelProvider;

    public SwitchingProvider<DeleteProfileViewModel> deleteProfileViewModelProvider;

    public SwitchingProvider<HomeEditViewModel> homeEditViewModelProvider;

    public SwitchingProvider<HomePreviewViewModel> homePreviewViewModelProvider;

    public SwitchingProvider<HomeSharedViewModel> homeSharedViewModelProvider;

    public SwitchingProvider<HomeViewModel> homeViewModelProvider;

    public SwitchingProvider<IntroViewModel> introViewModelProvider;

    public SwitchingProvider<MainViewModel> mainViewModelProvider;

    public SwitchingProvider<MapCardViewModel> mapCardViewModelProvider;

    public SwitchingProvider<MoreViewModel> moreViewModelProvider;

    public SwitchingProvider<NewsCardViewModel> newsCardViewModelProvider;

    public SwitchingProvider<NewsListViewModel> newsListViewModelProvider;

    public SwitchingProvider<NewsSharedViewModel> newsSharedViewModelProvider;

    public SwitchingProvider<NewsViewModel> newsViewModelProvider;

    public SwitchingProvider<NextTripCardViewModel> nextTripCardViewModelProvider;

    public SwitchingProvider<NextTripDetailsViewModel> nextTripDetailsViewModelProvider;

    public SwitchingProvider<OverviewViewModel> overviewViewModelProvider;

    public SwitchingProvider<PaxxProfileViewModel> paxxProfileViewModelProvider;

    public SwitchingProvider<RateTripViewModel> rateTripViewModelProvider;

    public SwitchingProvider<RateViewModel> rateViewModelProvider;

    public SwitchingProvider<SearchAddressViewModel> searchAddressViewModelProvider;

    public SwitchingProvider<SettingsViewModel> settingsViewModelProvider;

    public SwitchingProvider<TreatmentPlansViewModel> treatmentPlansViewModelProvider;

    public SwitchingProvider<TripEditViewModel> tripEditViewModelProvider;

    public SwitchingProvider<TripPreviewViewModel> tripPreviewViewModelProvider;

    public SwitchingProvider<TripViewModel> tripViewModelProvider;

    /**
     * Declared after tripViewModelProvider, it gets id 34, between the trip details ViewModel (33)
     * and the trips shared ViewModel (35), although its class lives in the trips.filter package.
     */
    public SwitchingProvider<DalreToViewModel> dalreToViewModelProvider;

    public SwitchingProvider<TripsSharedViewModel> tripsSharedViewModelProvider;

    public SwitchingProvider<TripsViewModel> tripsViewModelProvider;

    public SwitchingProvider<UserMigrationViewModel> userMigrationViewModelProvider;

    /**
     * Last field with the highest id, 38; a ViewModel added after it would take id 39 and needs a
     * matching case before the default branch, or get() throws AssertionError.
     */
    public SwitchingProvider<WhatToTakeViewModel> whatToTakeViewModelProvider;

    /**
     * Wires each field to a SwitchingProvider that shares appComponent and carries its own id;
     * nothing is built here, since a ViewModel is constructed only later, when get() is called on
     * its provider.
     */
    public HiltViewModelFactories(
        final AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        // Ids run 0 to 38 in field order with no gaps or repeats; each must equal the case number
        // in SwitchingProvider.get that constructs the field's type, e.g. aboutViewModelProvider
        // gets 1 and case 1 builds AboutViewModel.
        aboutSharedViewModelProvider = new SwitchingProvider<>(appComponent, 0);
        aboutViewModelProvider = new SwitchingProvider<>(appComponent, 1);
        addServiceViewModelProvider = new SwitchingProvider<>(appComponent, 2);
        authViewModelProvider = new SwitchingProvider<>(appComponent, 3);
        bookPreviewViewModelProvider = new SwitchingProvider<>(appComponent, 4);
        bookReturnCardViewModelProvider = new SwitchingProvider<>(appComponent, 5);
        bookReturnViewModelProvider = new SwitchingProvider<>(appComponent, 6);
        bookSharedViewModelProvider = new SwitchingProvider<>(appComponent, 7);
        bookViewModelProvider = new SwitchingProvider<>(appComponent, 8);
        deleteProfileViewModelProvider = new SwitchingProvider<>(appComponent, 9);
        homeEditViewModelProvider = new SwitchingProvider<>(appComponent, 10);
        homePreviewViewModelProvider = new SwitchingProvider<>(appComponent, 11);
        homeSharedViewModelProvider = new SwitchingProvider<>(appComponent, 12);
        homeViewModelProvider = new SwitchingProvider<>(appComponent, 13);
        introViewModelProvider = new SwitchingProvider<>(appComponent, 14);
        mainViewModelProvider = new SwitchingProvider<>(appComponent, 15);
        mapCardViewModelProvider = new SwitchingProvider<>(appComponent, 16);
        moreViewModelProvider = new SwitchingProvider<>(appComponent, 17);
        newsCardViewModelProvider = new SwitchingProvider<>(appComponent, 18);
        newsListViewModelProvider = new SwitchingProvider<>(appComponent, 19);
        newsSharedViewModelProvider = new SwitchingProvider<>(appComponent, 20);
        newsViewModelProvider = new SwitchingProvider<>(appComponent, 21);
        nextTripCardViewModelProvider = new SwitchingProvider<>(appComponent, 22);
        nextTripDetailsViewModelProvider = new SwitchingProvider<>(appComponent, 23);
        overviewViewModelProvider = new SwitchingProvider<>(appComponent, 24);
        paxxProfileViewModelProvider = new SwitchingProvider<>(appComponent, 25);
        rateTripViewModelProvider = new SwitchingProvider<>(appComponent, 26);
        rateViewModelProvider = new SwitchingProvider<>(appComponent, 27);
        searchAddressViewModelProvider = new SwitchingProvider<>(appComponent, 28);
        settingsViewModelProvider = new SwitchingProvider<>(appComponent, 29);
        treatmentPlansViewModelProvider = new SwitchingProvider<>(appComponent, 30);
        tripEditViewModelProvider = new SwitchingProvider<>(appComponent, 31);
        tripPreviewViewModelProvider = new SwitchingProvider<>(appComponent, 32);
        tripViewModelProvider = new SwitchingProvider<>(appComponent, 33);
        dalreToViewModelProvider = new SwitchingProvider<>(appComponent, 34);
        tripsSharedViewModelProvider = new SwitchingProvider<>(appComponent, 35);
        tripsViewModelProvider = new SwitchingProvider<>(appComponent, 36);
        userMigrationViewModelProvider = new SwitchingProvider<>(appComponent, 37);
        whatToTakeViewModelProvider = new SwitchingProvider<>(appComponent, 38);
    }

    /**
     * Builds a fresh map on every call, but its values are the same provider objects created in
     * the constructor, so repeated calls hand out the same providers while each get() on them
     * still returns a new ViewModel.
     */
    @Override
    public final Map<String, ub.a_2<ViewModel>> getViewModelMap() {
        // Initial capacity 39 with the default 0.75 load factor rounds the table up to 64 slots
        // with a resize threshold of 48, so all 39 entries go in without a rehash; the raw type
        // lets providers of different ViewModel types share one map.
        Map contributions = new java.util.HashMap(39);
        // Keys are fully qualified class names written out as strings, so renaming or moving a
        // ViewModel class needs the matching string updated here, or a lookup by the new name
        // finds no entry.
        contributions.put("com.symelix.achmea.presentation.about.AboutSharedViewModel", aboutSharedViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.about.AboutViewModel", aboutViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.auth.viewmodel.AddServiceViewModel", addServiceViewModelProvider);
        // Worked lookup: the AuthViewModel key maps to authViewModelProvider, whose id is 3, so
        // calling get() on it runs case 3 and builds AuthViewModel with its seven arguments.
        contributions.put("com.symelix.achmea.presentation.auth.AuthViewModel", authViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.book.viewmodel.BookPreviewViewModel", bookPreviewViewModelProvider);
        // BookReturnCardViewModel sits in the home.bookreturn package rather than main.book like
        // its neighbours, so its key must use that package path.
        contributions.put("com.symelix.achmea.presentation.main.home.bookreturn.viewmodel.BookReturnCardViewModel", bookReturnCardViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.book.viewmodel.BookReturnViewModel", bookReturnViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.book.viewmodel.BookSharedViewModel", bookSharedViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.book.viewmodel.BookViewModel", bookViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel", deleteProfileViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.home.edit.viewmodel.HomeEditViewModel", homeEditViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.home.edit.viewmodel.HomePreviewViewModel", homePreviewViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel", homeSharedViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.home.viewmodel.HomeViewModel", homeViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.auth.viewmodel.IntroViewModel", introViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.MainViewModel", mainViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel", mapCardViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.more.MoreViewModel", moreViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.home.news.viewmodel.NewsCardViewModel", newsCardViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.more.news.viewmodel.NewsListViewModel", newsListViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.more.news.viewmodel.NewsSharedViewModel", newsSharedViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.common.viewmodel.NewsViewModel", newsViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.home.next.viewmodel.NextTripCardViewModel", nextTripCardViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.home.next.viewmodel.NextTripDetailsViewModel", nextTripDetailsViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.about.overview.OverviewViewModel", overviewViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.about.profile.PaxxProfileViewModel", paxxProfileViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.trips.rate.viewmodel.RateTripViewModel", rateTripViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.home.viewmodel.RateViewModel", rateViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.common.viewmodel.SearchAddressViewModel", searchAddressViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.more.settings.viewmodel.SettingsViewModel", settingsViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.book.viewmodel.TreatmentPlansViewModel", treatmentPlansViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.trips.edit.viewmodel.TripEditViewModel", tripEditViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.trips.edit.viewmodel.TripPreviewViewModel", tripPreviewViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.trips.details.viewmodel.TripViewModel", tripViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.trips.filter.viewmodel.DalreToViewModel", dalreToViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.trips.viewmodel.TripsSharedViewModel", tripsSharedViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel", tripsViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.migration.viewmodel.UserMigrationViewModel", userMigrationViewModelProvider);
        contributions.put("com.symelix.achmea.presentation.common.viewmodel.WhatToTakeViewModel", whatToTakeViewModelProvider);
        // With 39 puts above, the map is never empty here, so the unmodifiable view is returned; a
        // caller that tries put or remove on it gets UnsupportedOperationException.
        return contributions.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(contributions);
    }

    /**
     * One provider class covers all 39 ViewModel types: instead of a class per type, it stores an
     * integer id and switches on it inside get(), keeping only the component reference and the id,
     * so creating all of them up front is cheap.
     */
    public static final class SwitchingProvider<T> implements ub.a_2<T> {
        /**
         * Source of every dependency passed to a ViewModel constructor; it is read on each get()
         * call, and nothing it returns is kept here.
         */
        public final AppComponent component;

        /**
         * Selects the switch case in get(); valid values are 0 to 38, and any other value reaches
         * the default branch.
         */
        public final int id;

        /**
         * Stores both arguments without checking them, so a bad id shows up only when get() is
         * first called.
         */
        public SwitchingProvider(AppComponent appComponent, int id) {
            this.component = appComponent;
            this.id = id;
        }

        /**
         * The cast to T is unchecked, so a mismatch between the id and the field's type argument
         * does not fail here but later, as a ClassCastException where the caller uses the result
         * as the declared type.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Each call constructs a new ViewModel and, for cases with arguments, calls get() on
            // the component's providers at that moment; whether those dependencies are shared
            // between ViewModels depends on how the component's providers are scoped.
            switch (id) {
                // Cases 0, 5, 6, 7, 20, 34 and 37 call no-argument constructors, so they need
                // nothing from the component.
                case 0: // com.symelix.achmea.presentation.about.AboutSharedViewModel 
                return (T) new AboutSharedViewModel();

                // requestObserverProvider also feeds cases 3 and 15; here it is the only argument.
                case 1: // com.symelix.achmea.presentation.about.AboutViewModel 
                return (T) new AboutViewModel(component.requestObserverProvider.get());

                // Argument order follows this constructor's parameters: the resource provider
                // first, then the user repository.
                case 2: // com.symelix.achmea.presentation.auth.viewmodel.AddServiceViewModel 
                return (T) new AddServiceViewModel(component.resourceProviderProvider.get(), component.userRepositoryImplProvider.get());

                // ShouldMigrate does not come from a component provider but is created here with
                // new around userDataSourceProvider's value, so each AuthViewModel gets its own
                // ShouldMigrate instance.
                case 3: // com.symelix.achmea.presentation.auth.AuthViewModel 
                return (T) new AuthViewModel(component.resourceProviderProvider.get(), component.userSettingsProvider.get(), new ShouldMigrate(component.userDataSourceProvider.get()), component.userNotificationsProvider.get(), component.requestObserverProvider.get(), component.newsProvider.get(), component.analyticsProvider.get());

                // localeProvider appears in cases 4, 11, 22, 23, 32 and 33, and tripsProvider only
                // in cases 4 and 11.
                case 4: // com.symelix.achmea.presentation.main.book.viewmodel.BookPreviewViewModel 
                return (T) new BookPreviewViewModel(component.resourceProviderProvider.get(), component.localeProvider.get(), component.tripsProvider.get());

                case 5: // com.symelix.achmea.presentation.main.home.bookreturn.viewmodel.BookReturnCardViewModel 
                return (T) new BookReturnCardViewModel();

                case 6: // com.symelix.achmea.presentation.main.book.viewmodel.BookReturnViewModel 
                return (T) new BookReturnViewModel();

                case 7: // com.symelix.achmea.presentation.main.book.viewmodel.BookSharedViewModel 
                return (T) new BookSharedViewModel();

                // tripsRepositoryImplProvider is shared with case 10, which passes it last, after
                // tripsInteractorProvider.
                case 8: // com.symelix.achmea.presentation.main.book.viewmodel.BookViewModel 
                return (T) new BookViewModel(component.resourceProviderProvider.get(), component.tripsRepositoryImplProvider.get());

                // userTripsProvider is used by this case alone; it is a different provider from
                // userTripsRepositoryProvider in cases 12 and 35.
                case 9: // com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel 
                return (T) new DeleteProfileViewModel(component.resourceProviderProvider.get(), component.userTripsProvider.get());

                // Takes the same two arguments as TripEditViewModel in case 31, plus
                // tripsRepositoryImplProvider as the third.
                case 10: // com.symelix.achmea.presentation.main.home.edit.viewmodel.HomeEditViewModel 
                return (T) new HomeEditViewModel(component.resourceProviderProvider.get(), component.tripsInteractorProvider.get(), component.tripsRepositoryImplProvider.get());

                // Same arguments as TripPreviewViewModel in case 32, with tripsProvider inserted
                // third.
                case 11: // com.symelix.achmea.presentation.main.home.edit.viewmodel.HomePreviewViewModel 
                return (T) new HomePreviewViewModel(component.resourceProviderProvider.get(), component.localeProvider.get(), component.tripsProvider.get(), component.tripsStatusProvider.get());

                case 12: // com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel 
                // Takes eight dependencies, the most of any case. Both tripSyncProvider and
                // userTripsRepositoryProvider are also used by other cases (36 and 35).
                return (T) new HomeSharedViewModel(component.resourceProviderProvider.get(), component.tripDetailsProvider.get(), component.tripListProvider.get(), component.tripSyncProvider.get(), component.newsProvider.get(), component.tripMessagesProvider.get(), component.tripNotificationProvider.get(), component.userTripsRepositoryProvider.get());

                // newsUserProvider is shared with NewsCardViewModel in case 18, where it is the
                // second argument.
                case 13: // com.symelix.achmea.presentation.main.home.viewmodel.HomeViewModel 
                return (T) new HomeViewModel(component.newsUserProvider.get());

                // Like case 38, its only argument is the resource provider.
                case 14: // com.symelix.achmea.presentation.auth.viewmodel.IntroViewModel 
                return (T) new IntroViewModel(component.resourceProviderProvider.get());

                // Unlike most cases, resourceProviderProvider comes second here, after
                // requestObserverProvider.
                case 15: // com.symelix.achmea.presentation.main.MainViewModel 
                return (T) new MainViewModel(component.requestObserverProvider.get(), component.resourceProviderProvider.get(), component.sharedUserPreferencesProvider.get(), component.userAccountProvider.get());

                // Seven arguments; all except resourceProviderProvider, from tripsUseCaseProvider
                // through tripPreferencesProvider, are used by no other case.
                case 16: // com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel 
                return (T) new MapCardViewModel(component.resourceProviderProvider.get(), component.tripsUseCaseProvider.get(), component.dalreToProvider.get(), component.tripsSearchProvider.get(), component.tripsSortProvider.get(), component.tripsCacheProvider.get(), component.tripPreferencesProvider.get());

                // newsFeedProvider also builds NewsListViewModel in case 19, and
                // sharedUserPreferencesProvider is used by cases 15, 17, 24 and 25.
                case 17: // com.symelix.achmea.presentation.main.more.MoreViewModel 
                return (T) new MoreViewModel(component.resourceProviderProvider.get(), component.sharedUserPreferencesProvider.get(), component.newsFeedProvider.get(), component.userSettingsStoreProvider.get());

                case 18: // com.symelix.achmea.presentation.main.home.news.viewmodel.NewsCardViewModel 
                return (T) new NewsCardViewModel(component.newsRepositoryProvider.get(), component.newsUserProvider.get());

                case 19: // com.symelix.achmea.presentation.main.more.news.viewmodel.NewsListViewModel 
                return (T) new NewsListViewModel(component.newsFeedProvider.get());

                case 20: // com.symelix.achmea.presentation.main.more.news.viewmodel.NewsSharedViewModel 
                return (T) new NewsSharedViewModel();

                // newsProvider, the third argument here, also goes to cases 3 and 12.
                case 21: // com.symelix.achmea.presentation.main.common.viewmodel.NewsViewModel 
                return (T) new NewsViewModel(component.newsListProvider.get(), component.newsItemProvider.get(), component.newsProvider.get());

                // Takes the first two arguments of case 23, which adds tripsNotifierProvider.
                case 22: // com.symelix.achmea.presentation.main.home.next.viewmodel.NextTripCardViewModel 
                return (T) new NextTripCardViewModel(component.resourceProviderProvider.get(), component.localeProvider.get());

                // Same three arguments, in the same order, as TripViewModel in case 33.
                case 23: // com.symelix.achmea.presentation.main.home.next.viewmodel.NextTripDetailsViewModel 
                return (T) new NextTripDetailsViewModel(component.resourceProviderProvider.get(), component.localeProvider.get(), component.tripsNotifierProvider.get());

                // userNotificationsProvider, the third argument, is also passed to cases 3 and 30.
                case 24: // com.symelix.achmea.presentation.about.overview.OverviewViewModel 
                return (T) new OverviewViewModel(component.resourceProviderProvider.get(), component.sharedUserPreferencesProvider.get(), component.userNotificationsProvider.get(), component.userProfileProvider.get());

                // Shared user preferences come before the resource provider here, reversing the
                // order used in cases 15, 17 and 24.
                case 25: // com.symelix.achmea.presentation.about.profile.PaxxProfileViewModel 
                return (T) new PaxxProfileViewModel(component.sharedUserPreferencesProvider.get(), component.resourceProviderProvider.get());

                case 26: // com.symelix.achmea.presentation.main.trips.rate.viewmodel.RateTripViewModel 
                // Cases 26 and 27 both take tripsSyncStatusProvider, but in different argument
                // positions.
                return (T) new RateTripViewModel(component.resourceProviderProvider.get(), component.tripsSyncStatusProvider.get());

                // Five arguments; appPreferencesProvider, settingsStoreProvider and
                // settingsNotifierProvider are used by no other case.
                case 27: // com.symelix.achmea.presentation.main.home.viewmodel.RateViewModel 
                return (T) new RateViewModel(component.tripsSyncStatusProvider.get(), component.resourceProviderProvider.get(), component.appPreferencesProvider.get(), component.settingsStoreProvider.get(), component.settingsNotifierProvider.get());

                // Uses placesProvider, while SettingsViewModel in case 29 takes the separate
                // placesDetailsProvider and placesSearchProvider.
                case 28: // com.symelix.achmea.presentation.common.viewmodel.SearchAddressViewModel 
                return (T) new SearchAddressViewModel(component.resourceProviderProvider.get(), component.placesProvider.get());

                case 29: // com.symelix.achmea.presentation.main.more.settings.viewmodel.SettingsViewModel 
                return (T) new SettingsViewModel(component.resourceProviderProvider.get(), component.placesDetailsProvider.get(), component.placesSearchProvider.get());

                case 30: // com.symelix.achmea.presentation.main.book.viewmodel.TreatmentPlansViewModel 
                return (T) new TreatmentPlansViewModel(component.resourceProviderProvider.get(), component.userNotificationsProvider.get());

                case 31: // com.symelix.achmea.presentation.main.trips.edit.viewmodel.TripEditViewModel 
                return (T) new TripEditViewModel(component.resourceProviderProvider.get(), component.tripsInteractorProvider.get());

                case 32: // com.symelix.achmea.presentation.main.trips.edit.viewmodel.TripPreviewViewModel 
                return (T) new TripPreviewViewModel(component.resourceProviderProvider.get(), component.localeProvider.get(), component.tripsStatusProvider.get());

                case 33: // com.symelix.achmea.presentation.main.trips.details.viewmodel.TripViewModel 
                return (T) new TripViewModel(component.resourceProviderProvider.get(), component.localeProvider.get(), component.tripsNotifierProvider.get());

                case 34: // com.symelix.achmea.presentation.main.trips.filter.viewmodel.DalreToViewModel 
                return (T) new DalreToViewModel();

                case 35: // com.symelix.achmea.presentation.main.trips.viewmodel.TripsSharedViewModel 
                return (T) new TripsSharedViewModel(component.userTripsRepositoryProvider.get());

                // Three of its five arguments, placesCacheProvider, placesListProvider and
                // placesSyncProvider, appear in no other case.
                case 36: // com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel 
                return (T) new TripsViewModel(component.resourceProviderProvider.get(), component.placesCacheProvider.get(), component.placesListProvider.get(), component.tripSyncProvider.get(), component.placesSyncProvider.get());

                case 37: // com.symelix.achmea.presentation.migration.viewmodel.UserMigrationViewModel 
                return (T) new UserMigrationViewModel();

                case 38: // com.symelix.achmea.presentation.common.viewmodel.WhatToTakeViewModel 
                return (T) new WhatToTakeViewModel(component.resourceProviderProvider.get());

                // Reached only for an id outside 0 to 38; the AssertionError carries the bad id as
                // its detail message, pointing to the constructor call that passed it.
                default: throw new AssertionError(id);
            }
        }
    }
}
