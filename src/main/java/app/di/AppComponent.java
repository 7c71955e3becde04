/*
 * Builds the app's object graph by hand: the component keeps one provider field per dependency,
 * and the nested SwitchingProvider's get() picks a construction recipe by integer id and fetches
 * each constructor argument from sibling fields of the same component. Data flows upward through
 * layers: private SharedPreferences files feed the session and preference stores, and AppAuth
 * objects plus the session store feed a token-refresh authenticator. That authenticator goes into
 * the main OkHttpClient, then a Gson-backed Retrofit, then API proxies, network data sources,
 * repositories and finally the use cases. Every recipe reads sibling fields only when get() runs,
 * so all fields must be assigned, which initialize() does in the constructor, before any provider
 * is asked for a value. Trip messages go through a second OkHttpClient and Retrofit with their own
 * base-URL property, while user, settings, news, places and the trips API itself use the main
 * pair.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import analytics.FirebaseAnalyticsHolder;
import app.auth.AuthProperties;
import app.auth3.AuthIntentBuilder;
import app.auth3.TokenRefreshAuthenticator;
import app.news.NewsLocalDataSource;
import app.dialogs.RelativeDateFormatter;
import app.interactors.user.AddService;
import app.interactors.user.GetUser;
import app.interactors.user.GetUserProfile;
import app.interactors.user.RegisterNotificationTokenInteractor;
import app.interactors.user.ServiceDependencies;
import app.interactors.user.UnregisterNotificationTokenInteractor;
import app.interactors.user.UpdateServiceInteractor;
import app.interactors.user.UserItemsProvider;
import app.modules.ExportModule;
import app.modules.RequestObserverInterceptor;
import app.modules.SettingsModule;
import app.modules.TripModule;
import app.modules.TripsRequestObserverInterceptor;
import app.modules.UseCaseModule;
import app.network.SettingsRepository;
import app.network.api.NewsApi;
import app.network.api.PlacesApi;
import app.network.api.SettingsApi;
import app.network.api.TripMessageApi;
import app.network.api.TripsApi;
import app.network.api.UserApi;
import app.trip.network.NetworkNewsDataSource;
import app.trip.network.NetworkPlacesDataSource;
import app.trip.network.NetworkSettingsDataSource;
import app.trip.network.NetworkTripDataSource;
import app.trip.network.NetworkUserDataSource;
import app.network.interceptor.HeaderInterceptor;
import app.network.interceptor.UserSessionInterceptor;
import app.network.serialization.IsoDateTypeAdapter;
import app.network.serialization.MigrationResponseDeserializer;
import app.places.SearchAddresses;
import app.resources.ResourceProvider;
import app.resources.impl.LocalizedAddressFormatter;
import app.settings.SettingsModel;
import app.settings.TripNotificationsStatus;
import app.settings.UserSettingsModel;
import daldara.UpdateUserDaldaRa;
import settings.interactor.UserSettingsInteractor;
import app.storage.PreferencesHolder;
import app.storage.TripWaitingPeriodStore;
import app.storage.UserSessionStore;
import app.trip.BookTrip;
import app.trip.CalculateTrip;
import app.trip.CancelTrip;
import app.trip.DelayTrip;
import app.trip.ExportTrips;
import app.trip.GetNextTrip;
import app.trip.GetOngoingTrips;
import app.trip.GetTrip;
import app.trip.GetTripForBookReturn;
import app.trip.GetTrips;
import app.trip.PromptToRate;
import app.trip.RateTrip;
import app.trip.RecalculateTrip;
import app.trip.SendLocationInfoUseCase;
import app.trip.ShareTripWithTokenUseCase;
import app.trip.TripDependencies;
import app.trip.TripSyncDependencies;
import app.trip.TripRepositoryHolder;
import app.trip.UpdateTripUseCase;
import app.usersettings.UserSettingsRepository;
import androidx.room.Room;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.symelix.achmea.AchmeaApplication;
import com.symelix.achmea.framework.cache.api.NewsDatabase;
import com.symelix.achmea.framework.network.model.response.migration.MigrationResponse;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import news.interactors.LoadNews;
import news.interactors.NewsContext;
import news.interactors.NewsLocalSource;
import news.interactors.NewsRemoteSource;
import news.interactors.ObserveUnreadNews;
import remote.api.AddressRepository;
import remote.api.BookRepository;
import remote.api.ItemListRepository;
import remote.api.LibraryApi;
import remote.api.ProfileRepository;
import remote.api.SuggestionRepository;
import repository.NewsRepository;
import repository.PlacesRepository;
import repository.TripsRepository;
import repository.UserRepository;
import webview.loading.LoadingWebViewClient;
import webview.loading.WebLoadingTracker;
import java.util.Collections;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Root component: it overrides the builder, flag and inject methods of ActivityRetainedComponent,
 * while all object creation happens in the nested SwitchingProvider, which reads the provider
 * fields declared below.
 */
public final class AppComponent extends ActivityRetainedComponent {
  /**
   * Holds the same reference as this; it is handed to the service and activity builders and is the
   * value SwitchingProvider instances are bound to.
   */
  public final AppComponent selfComponent;

  /**
   * Source of the application Context: every case that needs a Context (2, 5, 7, 8, 12, 36, 38 and
   * 80) reads this object's field a.
   */
  public final qb.a_2 appModule;

  /**
   * Each provider field below is assigned once in initialize(); SwitchingProvider cases call get()
   * on these fields to obtain constructor arguments, so a field must be non-null before any case
   * that reads it runs.
   */
  public ub.a_2<AuthProperties> authPropertiesProvider;

  public ub.a_2<AuthorizationService> authorizationServiceProvider;

  public ub.a_2<AuthorizationServiceConfiguration> authorizationServiceConfigurationProvider;

  /**
   * Raw preferences for the user session, opened in case 5 from the file whose name ends in
   * ".user" and wrapped by UserSessionStore in case 4.
   */
  public ub.a_2<SharedPreferences> userSharedPreferencesProvider;

  /**
   * UserSessionStore is the dependency shared most widely: the authenticator, the main client's
   * session interceptor and many use cases from case 14 onward take it as an argument.
   */
  public ub.a_2<UserSessionStore> sharedUserPreferencesProvider;

  public ub.a_2<AuthIntentBuilder> authManagerProvider;

  /**
   * App-wide preferences file from case 7, wrapped by PreferencesHolder in case 6; among the cases
   * shown, only case 51 reads the holder.
   */
  public ub.a_2<SharedPreferences> appSharedPreferencesProvider;

  public ub.a_2<PreferencesHolder> appPreferencesProvider;

  public ub.a_2<ResourceProvider> resourceProviderProvider;

  /**
   * Read by the web-view client in case 9 and by the observer interceptors of both HTTP clients in
   * cases 22 and 45.
   */
  public ub.a_2<WebLoadingTracker> requestObserverProvider;

  public ub.a_2<LoadingWebViewClient> requestInterceptorProvider;

  /**
   * Trips preferences file from case 12, wrapped by TripWaitingPeriodStore in case 11.
   */
  public ub.a_2<SharedPreferences> tripsSharedPreferencesProvider;

  public ub.a_2<TripWaitingPeriodStore> tripPreferencesProvider;

  public ub.a_2<RelativeDateFormatter> localeProvider;

  public ub.a_2<IsoDateTypeAdapter> gsonUtcDateAdapterProvider;

  public ub.a_2<MigrationResponseDeserializer> userMigrationResponseDeserializerProvider;

  /**
   * Gson configuration used by both Retrofit builders (cases 18 and 44), so the Expose-only rule
   * and the Date and MigrationResponse adapters apply to trip-message traffic too.
   */
  public ub.a_2<Gson> gsonBuilderProvider;

  /**
   * Token-refresh authenticator built in case 23; only the main client in case 22 installs it,
   * while the trips client in case 45 has none.
   */
  public ub.a_2<Authenticator> authenticatorProvider;

  /**
   * Main HTTP client: timeouts, four application interceptors and the authenticator; read only by
   * the main Retrofit in case 18.
   */
  public ub.a_2<OkHttpClient> okHttpClientProvider;

  /**
   * Main Retrofit; cases 17, 30, 34, 42 and 75 create the user, settings, news, trips and places
   * API proxies from it.
   */
  public ub.a_2<Retrofit> retrofitProvider;

  public ub.a_2<UserApi> userDataSourceProvider;

  public ub.a_2<ProfileRepository> userDataSourceApiProvider;

  public ub.a_2<UserRepository> userRepositoryProvider;

  public ub.a_2<AddService> userRepositoryImplProvider;

  public ub.a_2<GetUser> userSettingsProvider;

  public ub.a_2<UserSettingsRepository> userSettingsRepositoryProvider;

  public ub.a_2<SettingsApi> settingsApiProvider;

  public ub.a_2<BookRepository> settingsDataSourceProvider;

  public ub.a_2<SettingsRepository> settingsRepositoryProvider;

  public ub.a_2<TripNotificationsStatus> tripNotificationsStatusProvider;

  public ub.a_2<GetUserProfile> userNotificationsProvider;

  public ub.a_2<NewsApi> newsApiProvider;

  public ub.a_2<ItemListRepository> newsDataSourceProvider;

  /**
   * Room database for news, built in case 36 and read through NewsLocalDataSource in case 35.
   */
  public ub.a_2<NewsDatabase> newsDatabaseProvider;

  public ub.a_2<SuggestionRepository> newsCacheSourceProvider;

  public ub.a_2<NewsRepository> newsRepositoryProvider;

  public ub.a_2<LoadNews> newsProvider;

  public ub.a_2<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ub.a_2<FirebaseAnalyticsHolder> analyticsProvider;

  public ub.a_2<TripsApi> tripsApiProvider;

  /**
   * Second client used for trip messages: it has the same timeouts as the main one but no
   * authenticator, header interceptor or session interceptor.
   */
  public ub.a_2<OkHttpClient> tripsOkHttpClientProvider;

  /**
   * Retrofit with its own base-URL property; only case 43 reads it, to create TripMessageApi.
   */
  public ub.a_2<Retrofit> tripRetrofitProvider;

  public ub.a_2<TripMessageApi> tripMessageApiProvider;

  public ub.a_2<LibraryApi> tripsDataSourceProvider;

  public ub.a_2<TripsRepository> tripsRepositoryProvider;

  public ub.a_2<BookTrip> tripsProvider;

  public ub.a_2<CalculateTrip> tripsRepositoryImplProvider;

  public ub.a_2<ServiceDependencies> userTripsProvider;

  public ub.a_2<RecalculateTrip> tripsInteractorProvider;

  public ub.a_2<UpdateTripUseCase> tripsStatusProvider;

  public ub.a_2<GetNextTrip> tripDetailsProvider;

  public ub.a_2<PromptToRate> tripListProvider;

  public ub.a_2<TripSyncDependencies> tripSyncProvider;

  public ub.a_2<GetOngoingTrips> tripMessagesProvider;

  public ub.a_2<GetTripForBookReturn> tripNotificationProvider;

  public ub.a_2<UserItemsProvider> userTripsRepositoryProvider;

  public ub.a_2<ObserveUnreadNews> newsUserProvider;

  public ub.a_2<RegisterNotificationTokenInteractor> userAccountProvider;

  public ub.a_2<TripDependencies> tripsUseCaseProvider;

  public ub.a_2<TripRepositoryHolder> dalreToProvider;

  public ub.a_2<ShareTripWithTokenUseCase> tripsSearchProvider;

  public ub.a_2<SendLocationInfoUseCase> tripsSortProvider;

  public ub.a_2<DelayTrip> tripsCacheProvider;

  public ub.a_2<NewsLocalSource> newsFeedProvider;

  public ub.a_2<UnregisterNotificationTokenInteractor> userSettingsStoreProvider;

  public ub.a_2<NewsContext> newsItemProvider;

  public ub.a_2<NewsRemoteSource> newsListProvider;

  public ub.a_2<CancelTrip> tripsNotifierProvider;

  public ub.a_2<UpdateServiceInteractor> userProfileProvider;

  public ub.a_2<RateTrip> tripsSyncStatusProvider;

  public ub.a_2<UserSettingsInteractor> settingsStoreProvider;

  public ub.a_2<UpdateUserDaldaRa> settingsNotifierProvider;

  public ub.a_2<PlacesApi> placesApiProvider;

  public ub.a_2<AddressRepository> placesDataSourceProvider;

  public ub.a_2<PlacesRepository> placesRepositoryProvider;

  public ub.a_2<SearchAddresses> placesProvider;

  public ub.a_2<UserSettingsModel> placesDetailsProvider;

  public ub.a_2<SettingsModel> placesSearchProvider;

  public ub.a_2<GetTrips> placesCacheProvider;

  public ub.a_2<GetTrip> placesListProvider;

  public ub.a_2<ExportTrips> placesSyncProvider;

  /**
   * appModule is set before initialize() so that any case reading component.appModule.a finds it
   * assigned.
   */
  public AppComponent(qb.a_2 appModuleParam) {
    this.selfComponent = this;
    this.appModule = appModuleParam;
    // Running initialize() here means every provider field is assigned by the time the constructor
    // returns.
    initialize();

  }

  @Override
  public ServiceBuilder serviceComponentBuilder() {
    // Each call returns a new builder bound to this component.
    return new ServiceBuilder(selfComponent);
  }

  @Override
  public ActivityBuilder retainedComponentBuilder() {
    return new ActivityBuilder(selfComponent);
  }

  @Override
  public Set<Boolean> getFlags() {
    // Returns an empty set on every call, so no flag is enabled.
    return Collections.<Boolean>emptySet();
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Delegates to getFlags(), so it also yields an empty set.
    return getFlags();
  }

  /**
   * Empty body: nothing is injected into the application instance from here.
   */
  @Override
  public void inject(AchmeaApplication application) {
  }

  /**
   * Assigns every provider field with an id; the number is the case label in
   * SwitchingProvider.get() that builds that field's type, for example authManagerProvider gets 0
   * and case 0 returns an AuthIntentBuilder. The assignments do not follow id order, which is fine
   * because the cases read sibling fields only inside get(), not when a provider is created.
   * Adding a dependency therefore means a new field, a new id here and a matching case in get().
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    // Auth chain: ids 1, 2, 3, 5 and 4 supply the arguments of the AuthIntentBuilder at id 0.
    this.authPropertiesProvider = ProvidersModule.createProvider(this, 1);
    this.authorizationServiceProvider = ProvidersModule.createProvider(this, 2);
    this.authorizationServiceConfigurationProvider = ProvidersModule.createProvider(this, 3);
    this.userSharedPreferencesProvider = ProvidersModule.createProvider(this, 5);
    this.sharedUserPreferencesProvider = ProvidersModule.createProvider(this, 4);
    this.authManagerProvider = ProvidersModule.createProvider(this, 0);
    this.appSharedPreferencesProvider = ProvidersModule.createProvider(this, 7);
    this.appPreferencesProvider = ProvidersModule.createProvider(this, 6);
    this.resourceProviderProvider = ProvidersModule.createProvider(this, 8);
    // The tracker (id 10) is assigned just before the web-view client (id 9) that wraps it.
    this.requestObserverProvider = ProvidersModule.createProvider(this, 10);
    this.requestInterceptorProvider = ProvidersModule.createProvider(this, 9);
    this.tripsSharedPreferencesProvider = ProvidersModule.createProvider(this, 12);
    this.tripPreferencesProvider = ProvidersModule.createProvider(this, 11);
    this.localeProvider = ProvidersModule.createProvider(this, 13);
    // Main network chain: Gson parts 20 and 21 feed Gson 19, and authenticator 23 feeds client 22.
    // Those feed Retrofit 18, then UserApi 17, data source 16, repository 15 and AddService 14, so
    // each field is assigned before the one that depends on it.
    this.gsonUtcDateAdapterProvider = ProvidersModule.createProvider(this, 20);
    this.userMigrationResponseDeserializerProvider = ProvidersModule.createProvider(this, 21);
    this.gsonBuilderProvider = ProvidersModule.createProvider(this, 19);
    this.authenticatorProvider = ProvidersModule.createProvider(this, 23);
    this.okHttpClientProvider = ProvidersModule.createProvider(this, 22);
    this.retrofitProvider = ProvidersModule.createProvider(this, 18);
    this.userDataSourceProvider = ProvidersModule.createProvider(this, 17);
    this.userDataSourceApiProvider = ProvidersModule.createProvider(this, 16);
    this.userRepositoryProvider = ProvidersModule.createProvider(this, 15);
    this.userRepositoryImplProvider = ProvidersModule.createProvider(this, 14);
    this.userSettingsProvider = ProvidersModule.createProvider(this, 24);
    this.userSettingsRepositoryProvider = ProvidersModule.createProvider(this, 25);
    // Settings chain: API 30, data source 29, repository 28 and notification status 27, ending in
    // GetUserProfile 26.
    this.settingsApiProvider = ProvidersModule.createProvider(this, 30);
    this.settingsDataSourceProvider = ProvidersModule.createProvider(this, 29);
    this.settingsRepositoryProvider = ProvidersModule.createProvider(this, 28);
    this.tripNotificationsStatusProvider = ProvidersModule.createProvider(this, 27);
    this.userNotificationsProvider = ProvidersModule.createProvider(this, 26);
    // News chain: network parts 34 and 33, plus database 36 and local source 35, join at
    // repository 32 and LoadNews 31.
    this.newsApiProvider = ProvidersModule.createProvider(this, 34);
    this.newsDataSourceProvider = ProvidersModule.createProvider(this, 33);
    this.newsDatabaseProvider = ProvidersModule.createProvider(this, 36);
    this.newsCacheSourceProvider = ProvidersModule.createProvider(this, 35);
    this.newsRepositoryProvider = ProvidersModule.createProvider(this, 32);
    this.newsProvider = ProvidersModule.createProvider(this, 31);
    this.firebaseAnalyticsProvider = ProvidersModule.createProvider(this, 38);
    this.analyticsProvider = ProvidersModule.createProvider(this, 37);
    // Trips chain: TripsApi 42 comes from the main Retrofit, and message API 43 from trips
    // Retrofit 44 built on client 45. Both APIs join in data source 41, then repository 40 and
    // BookTrip 39.
    this.tripsApiProvider = ProvidersModule.createProvider(this, 42);
    this.tripsOkHttpClientProvider = ProvidersModule.createProvider(this, 45);
    this.tripRetrofitProvider = ProvidersModule.createProvider(this, 44);
    this.tripMessageApiProvider = ProvidersModule.createProvider(this, 43);
    this.tripsDataSourceProvider = ProvidersModule.createProvider(this, 41);
    this.tripsRepositoryProvider = ProvidersModule.createProvider(this, 40);
    this.tripsProvider = ProvidersModule.createProvider(this, 39);
    // Ids 46 to 71 are use cases built from already-wired repositories and the session store.
    this.tripsRepositoryImplProvider = ProvidersModule.createProvider(this, 46);
    this.userTripsProvider = ProvidersModule.createProvider(this, 47);
    this.tripsInteractorProvider = ProvidersModule.createProvider(this, 48);
    this.tripsStatusProvider = ProvidersModule.createProvider(this, 49);
    this.tripDetailsProvider = ProvidersModule.createProvider(this, 50);
    this.tripListProvider = ProvidersModule.createProvider(this, 51);
    this.tripSyncProvider = ProvidersModule.createProvider(this, 52);
    this.tripMessagesProvider = ProvidersModule.createProvider(this, 53);
    this.tripNotificationProvider = ProvidersModule.createProvider(this, 54);
    this.userTripsRepositoryProvider = ProvidersModule.createProvider(this, 55);
    this.newsUserProvider = ProvidersModule.createProvider(this, 56);
    this.userAccountProvider = ProvidersModule.createProvider(this, 57);
    this.tripsUseCaseProvider = ProvidersModule.createProvider(this, 58);
    this.dalreToProvider = ProvidersModule.createProvider(this, 59);
    this.tripsSearchProvider = ProvidersModule.createProvider(this, 60);
    this.tripsSortProvider = ProvidersModule.createProvider(this, 61);
    this.tripsCacheProvider = ProvidersModule.createProvider(this, 62);
    this.newsFeedProvider = ProvidersModule.createProvider(this, 63);
    this.userSettingsStoreProvider = ProvidersModule.createProvider(this, 64);
    this.newsItemProvider = ProvidersModule.createProvider(this, 65);
    this.newsListProvider = ProvidersModule.createProvider(this, 66);
    this.tripsNotifierProvider = ProvidersModule.createProvider(this, 67);
    this.userProfileProvider = ProvidersModule.createProvider(this, 68);
    this.tripsSyncStatusProvider = ProvidersModule.createProvider(this, 69);
    this.settingsStoreProvider = ProvidersModule.createProvider(this, 70);
    this.settingsNotifierProvider = ProvidersModule.createProvider(this, 71);
    // Places chain 75 down to 72; ids 76 to 80 then delegate to static module factory methods.
    this.placesApiProvider = ProvidersModule.createProvider(this, 75);
    this.placesDataSourceProvider = ProvidersModule.createProvider(this, 74);
    this.placesRepositoryProvider = ProvidersModule.createProvider(this, 73);
    this.placesProvider = ProvidersModule.createProvider(this, 72);
    this.placesDetailsProvider = ProvidersModule.createProvider(this, 76);
    this.placesSearchProvider = ProvidersModule.createProvider(this, 77);
    this.placesCacheProvider = ProvidersModule.createProvider(this, 78);
    this.placesListProvider = ProvidersModule.createProvider(this, 79);
    this.placesSyncProvider = ProvidersModule.createProvider(this, 80);
  }

  /**
   * Maps an integer id to one construction recipe. The type parameter is not checked against the
   * id, so the (T) casts are unchecked: a field given the wrong id would not fail inside get() but
   * with a ClassCastException where the caller uses the result, because of type erasure.
   */
  public static final class SwitchingProvider<T extends Object> implements ub.a_2<T> {
    /**
     * Component whose provider fields supply the constructor arguments for every case.
     */
    public final AppComponent component;

    /**
     * Case label selecting the recipe; ids 0 through 80 have cases, and any other value throws
     * AssertionError.
     */
    public final int providerId;

    public SwitchingProvider(AppComponent component, int providerId) {
      this.component = component;
      this.providerId = providerId;
    }

    /**
     * get() keeps no cache of its own: each call constructs a new object, and each argument comes
     * from the get() of the matching component field.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (providerId) {
        case 0:
         {
          // The AuthIntentBuilder takes the auth properties, the AppAuth service, its endpoint
          // configuration and the session store. Case 23 needs it to build the token-refresh
          // authenticator, which in turn goes into the main OkHttpClient.
          AuthProperties authProperties = component.authPropertiesProvider.get();
          AuthorizationService authorizationService = component.authorizationServiceProvider.get();
          AuthorizationServiceConfiguration authorizationServiceConfiguration = component.authorizationServiceConfigurationProvider.get();
          UserSessionStore sharedUserPreferences = component.sharedUserPreferencesProvider.get();
          return (T) new AuthIntentBuilder(authProperties, authorizationService, authorizationServiceConfiguration, sharedUserPreferences);
        }

        case 1:
         {
          // No dependencies; case 3 reads its endpoint strings and case 0 receives it directly.
          return (T) new AuthProperties();
        }

        case 2:
         {
          // The AppAuth AuthorizationService is bound to the Context taken from appModule.
          Context context = component.appModule.a;
          c1.l0_2.g(context);
          return (T) new AuthorizationService(context);
        }

        case 3:
         {
          // Turns the three endpoint strings from AuthProperties into Uris; Uri.parse does not
          // validate its input, so a malformed endpoint only shows up when AppAuth uses it.
          AuthProperties authProperties = component.authPropertiesProvider.get();
          Uri authorizationEndpoint = Uri.parse(authProperties.getAuthorizationEndPointUri());
          Uri tokenEndpoint = Uri.parse(authProperties.getTokenEndPointUri());
          Uri endSessionEndpoint = Uri.parse(authProperties.getEndSession());
          // The AppAuth arguments are the authorization, token, registration and end-session
          // endpoints. Registration is null, so the configuration has no dynamic client
          // registration endpoint.
          return (T) new AuthorizationServiceConfiguration(authorizationEndpoint, tokenEndpoint, null, endSessionEndpoint);
        }

        case 4:
         {
          // Session store over the ".user" preferences of case 5.
          SharedPreferences sharedPreferences = component.userSharedPreferencesProvider.get();
          return (T) new UserSessionStore(sharedPreferences);
        }

        case 5:
         {
          Context context = component.appModule.a;
          c1.l0_2.g(context);
          // Mode 0 is Context.MODE_PRIVATE, so other apps cannot read this file.
          SharedPreferences sharedPreferences = context.getSharedPreferences("nl.paxx.zcnvervoer.user", 0);
          return (T) sharedPreferences;
        }

        case 6:
         {
          // Holder over the app-wide file of case 7; case 51 passes it to PromptToRate.
          SharedPreferences sharedPreferences = component.appSharedPreferencesProvider.get();
          return (T) new PreferencesHolder(sharedPreferences);
        }

        case 7:
         {
          Context context = component.appModule.a;
          c1.l0_2.g(context);
          // A separate private file from case 5's, so values here and in the ".user" file are
          // stored and cleared independently.
          SharedPreferences sharedPreferences = context.getSharedPreferences("nl.paxx.zcnvervoer.app", 0);
          return (T) sharedPreferences;
        }

        case 8:
         {
          Context context = component.appModule.a;
          c1.l0_2.g(context);
          // LocalizedAddressFormatter is handed out as the ResourceProvider type; case 13 builds
          // the relative date formatter on top of it.
          return (T) new LocalizedAddressFormatter(context);
        }

        case 9:
         {
          // The web-view client reports to the tracker of case 10, the same field that both HTTP
          // clients' observer interceptors read.
          WebLoadingTracker requestObserver = component.requestObserverProvider.get();
          return (T) new LoadingWebViewClient(requestObserver);
        }

        case 10:
         {
          // No dependencies; it is shared through requestObserverProvider by cases 9, 22 and 45.
          return (T) new WebLoadingTracker();
        }

        case 11:
         {
          // Trip waiting-period store backed by the trips file of case 12.
          SharedPreferences sharedPreferences = component.tripsSharedPreferencesProvider.get();
          return (T) new TripWaitingPeriodStore(sharedPreferences);
        }

        case 12:
         {
          Context context = component.appModule.a;
          c1.l0_2.g(context);
          // A third private preferences file, kept apart from the user and app files.
          SharedPreferences sharedPreferences = context.getSharedPreferences("nl.paxx.zcnvervoer.trips", 0);
          return (T) sharedPreferences;
        }

        case 13:
         {
          // The relative date formatter reads strings through the ResourceProvider of case 8.
          ResourceProvider resourceProvider = component.resourceProviderProvider.get();
          return (T) new RelativeDateFormatter(resourceProvider);
        }

        case 14:
         {
          // AddService pairs the user repository with the session store and ends the user chain
          // 17, 16, 15, 14.
          UserRepository userRepository = component.userRepositoryProvider.get();
          UserSessionStore sharedUserPreferences = component.sharedUserPreferencesProvider.get();
          return (T) new AddService(userRepository, sharedUserPreferences);
        }

        case 15:
         {
          // Repository over the network user source of case 16.
          ProfileRepository userDataSource = component.userDataSourceApiProvider.get();
          return (T) new UserRepository(userDataSource);
        }

        case 16:
         {
          // Network source wrapping the Retrofit UserApi proxy of case 17.
          UserApi userApi = component.userDataSourceProvider.get();
          return (T) new NetworkUserDataSource(userApi);
        }

        case 17:
         {
          // Retrofit.create returns a proxy that implements UserApi and runs its calls over the
          // main client; create rejects types that are not interfaces.
          Retrofit retrofit = component.retrofitProvider.get();
          Object userApi = retrofit.create(UserApi.class);
          return (T) userApi;
        }

        case 18:
         {
          // Main Retrofit: its base URL is the system property "zcn.api.main" when set, otherwise
          // the built-in default.
          Gson gsonBuilder = component.gsonBuilderProvider.get();
          OkHttpClient okHttpClient = component.okHttpClientProvider.get();
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          // Retrofit's builder requires the base URL path to end with '/': a property value ending
          // in "/api/v1" without the slash makes baseUrl throw IllegalArgumentException. Relative
          // paths in the API interfaces are resolved against this URL.
          retrofitBuilder.baseUrl(System.getProperty("zcn.api.main", "https://main.example/api/v1/"));
          // The converter uses the Gson of case 19, so request and response bodies follow its
          // Expose-only rule.
          GsonConverterFactory converterFactory = GsonConverterFactory.create(gsonBuilder);
          retrofitBuilder.addConverterFactory(converterFactory);
          // Installs the client of case 22, so every API created from this Retrofit gets its
          // timeouts, interceptors and authenticator.
          retrofitBuilder.client(okHttpClient);
          return (T) retrofitBuilder.build();
        }

        case 19:
         {
          // Gson shared by both Retrofit instances, built from the adapters of cases 20 and 21.
          IsoDateTypeAdapter gsonUTCDateAdapter = component.gsonUtcDateAdapterProvider.get();
          MigrationResponseDeserializer userMigrationResponseDeserializer = component.userMigrationResponseDeserializerProvider.get();
          GsonBuilder gsonBuilder = new GsonBuilder();
          // With this setting Gson reads and writes only fields annotated with @Expose. A model
          // field without it keeps its default value after parsing and is left out of request
          // bodies.
          gsonBuilder.excludeFieldsWithoutExposeAnnotation();
          // registerTypeAdapter binds the exact type java.util.Date, so Date fields in models are
          // handled by IsoDateTypeAdapter.
          gsonBuilder.registerTypeAdapter(Date.class, gsonUTCDateAdapter);
          // MigrationResponse bodies are parsed by the custom deserializer instead of by
          // reflection.
          gsonBuilder.registerTypeAdapter(MigrationResponse.class, userMigrationResponseDeserializer);
          return (T) gsonBuilder.create();
        }

        case 20:
         {
          return (T) new IsoDateTypeAdapter();
        }

        case 21:
         {
          return (T) new MigrationResponseDeserializer();
        }

        case 22:
         {
          // Main client: the session store goes to the session interceptor, the tracker to the
          // observer interceptor and the authenticator to 401 handling.
          UserSessionStore sharedUserPreferences = component.sharedUserPreferencesProvider.get();
          WebLoadingTracker requestObserver = component.requestObserverProvider.get();
          Authenticator authenticator = component.authenticatorProvider.get();
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          // Timeouts are converted from milliseconds to whole seconds; TimeUnit.convert truncates,
          // so 30000 ms gives 30 s and 1500 ms gives 1 s.
          clientBuilder.connectTimeout(unit.convert(TimeConstants.timeoutMillis, TimeUnit.MILLISECONDS), unit);
          clientBuilder.readTimeout(unit.convert(TimeConstants.timeoutMillis, TimeUnit.MILLISECONDS), unit);
          clientBuilder.writeTimeout(unit.convert(TimeConstants.timeoutMillis, TimeUnit.MILLISECONDS), unit);
          // OkHttp calls the authenticator when a response is 401 Unauthorized; returning a
          // request retries with it, and returning null gives the 401 back to the caller.
          clientBuilder.authenticator(authenticator);
          HeaderInterceptor headerInterceptor = new HeaderInterceptor();
          // Application interceptors run in the order added: header, request observer, logging,
          // then user session. The session interceptor therefore sees the outgoing request last
          // and the response first.
          clientBuilder.addInterceptor(headerInterceptor);
          RequestObserverInterceptor requestObserverInterceptor = new RequestObserverInterceptor(requestObserver);
          clientBuilder.addInterceptor(requestObserverInterceptor);
          HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
          // With level NONE the logging interceptor passes traffic through without writing
          // anything.
          loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
          clientBuilder.addInterceptor(loggingInterceptor);
          UserSessionInterceptor userSessionInterceptor = new UserSessionInterceptor(sharedUserPreferences);
          clientBuilder.addInterceptor(userSessionInterceptor);
          return (T) clientBuilder.build();
        }

        case 23:
         {
          // The authenticator needs the AuthIntentBuilder of case 0 and the session store. Neither
          // depends on the main client, so building it does not lead back into case 22.
          AuthIntentBuilder authManager = component.authManagerProvider.get();
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          return (T) new TokenRefreshAuthenticator(authManager, userPreferences);
        }

        case 24:
         {
          // Cases 24 to 26 build user use cases from the shared user repository and session store.
          UserRepository userRepository = component.userRepositoryProvider.get();
          UserSessionStore sharedUserPreferences = component.sharedUserPreferencesProvider.get();
          return (T) new GetUser(userRepository, sharedUserPreferences);
        }

        case 25:
         {
          UserRepository userRepository = component.userRepositoryProvider.get();
          return (T) new UserSettingsRepository(userRepository);
        }

        case 26:
         {
          // GetUserProfile also takes the trip-notification status of case 27, which itself reads
          // the settings repository.
          UserRepository userRepository = component.userRepositoryProvider.get();
          UserSessionStore sharedUserPreferences = component.sharedUserPreferencesProvider.get();
          TripNotificationsStatus getTripNotificationsStatus = component.tripNotificationsStatusProvider.get();
          return (T) new GetUserProfile(userRepository, sharedUserPreferences, getTripNotificationsStatus);
        }

        case 27:
         {
          // Combines the session store with the settings repository of case 28.
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          SettingsRepository settingsRepository = component.settingsRepositoryProvider.get();
          return (T) new TripNotificationsStatus(userPreferences, settingsRepository);
        }

        case 28:
         {
          // Settings chain: repository over a network source over a SettingsApi proxy.
          BookRepository settingsDataSource = component.settingsDataSourceProvider.get();
          return (T) new SettingsRepository(settingsDataSource);
        }

        case 29:
         {
          SettingsApi settingsApi = component.settingsApiProvider.get();
          return (T) new NetworkSettingsDataSource(settingsApi);
        }

        case 30:
         {
          // Uses the main Retrofit, so settings calls carry the authenticator and session
          // interceptor.
          Retrofit retrofit = component.retrofitProvider.get();
          Object settingsApi = retrofit.create(SettingsApi.class);
          return (T) settingsApi;
        }

        case 31:
         {
          // LoadNews reads through the news repository of case 32.
          NewsRepository newsRepository = component.newsRepositoryProvider.get();
          return (T) new LoadNews(newsRepository);
        }

        case 32:
         {
          // The repository combines the network source of case 33 with the Room-backed local
          // source of case 35.
          ItemListRepository newsDataSource = component.newsDataSourceProvider.get();
          SuggestionRepository newsCacheSource = component.newsCacheSourceProvider.get();
          return (T) new NewsRepository(newsDataSource, newsCacheSource);
        }

        case 33:
         {
          NewsApi newsApi = component.newsApiProvider.get();
          return (T) new NetworkNewsDataSource(newsApi);
        }

        case 34:
         {
          Retrofit retrofit = component.retrofitProvider.get();
          Object newsApi = retrofit.create(NewsApi.class);
          return (T) newsApi;
        }

        case 35:
         {
          // Local news source over the Room database of case 36.
          NewsDatabase newsDatabase = component.newsDatabaseProvider.get();
          return (T) new NewsLocalDataSource(newsDatabase);
        }

        case 36:
         {
          Context context = component.appModule.a;
          c1.l0_2.g(context);
          // Room database stored under the name "news database" in the app's database directory,
          // with NewsDatabase as its schema class.
          return (T) Room.databaseBuilder(context, NewsDatabase.class, "news database").build();
        }

        case 37:
         {
          // The analytics holder wraps the FirebaseAnalytics object of case 38.
          FirebaseAnalytics firebaseAnalyticsProvider = component.firebaseAnalyticsProvider.get();
          return (T) new FirebaseAnalyticsHolder(firebaseAnalyticsProvider);
        }

        case 38:
         {
          Application application = c1.l0_2.k(component.appModule.a);
          c1.l0_2.g(application);
          // FirebaseAnalytics.getInstance returns the process-wide analytics instance for the
          // given context.
          FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(application);
          return (T) firebaseAnalytics;
        }

        case 39:
         {
          // BookTrip takes the trips repository plus the session store.
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          UserSessionStore sharedUserPreferences = component.sharedUserPreferencesProvider.get();
          return (T) new BookTrip(tripsRepository, sharedUserPreferences);
        }

        case 40:
         {
          // Trips repository over the combined network source of case 41.
          LibraryApi tripsDataSource = component.tripsDataSourceProvider.get();
          return (T) new TripsRepository(tripsDataSource);
        }

        case 41:
         {
          // The network trip source uses two APIs from different Retrofit instances: TripsApi from
          // the main one and TripMessageApi from the trips one.
          TripsApi tripsApi = component.tripsApiProvider.get();
          TripMessageApi tripMessageApi = component.tripMessageApiProvider.get();
          return (T) new NetworkTripDataSource(tripsApi, tripMessageApi);
        }

        case 42:
         {
          // TripsApi comes from the main Retrofit of case 18, not the trips Retrofit of case 44,
          // so it shares the main base URL, authenticator and session interceptor.
          Retrofit retrofit = component.retrofitProvider.get();
          Object tripsApi = retrofit.create(TripsApi.class);
          return (T) tripsApi;
        }

        case 43:
         {
          // This is the only case that reads tripRetrofitProvider.
          Retrofit retrofit = component.tripRetrofitProvider.get();
          Object tripMessageApi = retrofit.create(TripMessageApi.class);
          return (T) tripMessageApi;
        }

        case 44:
         {
          // Trips Retrofit: it uses the same Gson as case 18 but client 45.
          Gson gsonBuilder = component.gsonBuilderProvider.get();
          OkHttpClient okHttpClient = component.tripsOkHttpClientProvider.get();
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          // The base URL comes from the system property "zcn.api.trips" when set; the trailing '/'
          // rule of case 18 applies here too.
          retrofitBuilder.baseUrl(System.getProperty("zcn.api.trips", "https://trips.example/api/trips/"));
          GsonConverterFactory converterFactory = GsonConverterFactory.create(gsonBuilder);
          retrofitBuilder.addConverterFactory(converterFactory);
          retrofitBuilder.client(okHttpClient);
          return (T) retrofitBuilder.build();
        }

        case 45:
         {
          // Trips client: the same millisecond-to-second timeouts as case 22, but only the
          // observer and logging interceptors.
          WebLoadingTracker requestObserver = component.requestObserverProvider.get();
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.connectTimeout(unit.convert(TimeConstants.timeoutMillis, TimeUnit.MILLISECONDS), unit);
          clientBuilder.readTimeout(unit.convert(TimeConstants.timeoutMillis, TimeUnit.MILLISECONDS), unit);
          clientBuilder.writeTimeout(unit.convert(TimeConstants.timeoutMillis, TimeUnit.MILLISECONDS), unit);
          // TripsRequestObserverInterceptor, not RequestObserverInterceptor, reports this client's
          // requests to the shared tracker.
          TripsRequestObserverInterceptor requestObserverInterceptor = new TripsRequestObserverInterceptor(requestObserver);
          clientBuilder.addInterceptor(requestObserverInterceptor);
          HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
          loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
          clientBuilder.addInterceptor(loggingInterceptor);
          return (T) clientBuilder.build();
        }

        case 46:
         {
          // Cases 46 to 71 each build one use case from already-wired providers. Arguments are
          // passed in each constructor's own order, which can differ from the order of the get()
          // calls above them.
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          UserSessionStore sharedUserPreferences = component.sharedUserPreferencesProvider.get();
          return (T) new CalculateTrip(tripsRepository, sharedUserPreferences);
        }

        case 47:
         {
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          UserRepository userRepository = component.userRepositoryProvider.get();
          // ServiceDependencies takes the repository before the session store, the reverse of the
          // order in which they were fetched.
          return (T) new ServiceDependencies(userRepository, userPreferences);
        }

        case 48:
         {
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          UserSessionStore sharedUserPreferences = component.sharedUserPreferencesProvider.get();
          return (T) new RecalculateTrip(tripsRepository, sharedUserPreferences);
        }

        case 49:
         {
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          UserSessionStore sharedUserPreferences = component.sharedUserPreferencesProvider.get();
          return (T) new UpdateTripUseCase(tripsRepository, sharedUserPreferences);
        }

        case 50:
         {
          // GetNextTrip needs both the trips and user repositories plus the session store; cases
          // 54, 58, 78 and 79 take the same three.
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          UserRepository userRepository = component.userRepositoryProvider.get();
          return (T) new GetNextTrip(tripsRepository, userRepository, userPreferences);
        }

        case 51:
         {
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          // PromptToRate is the only case here that uses the app-wide PreferencesHolder as well as
          // the session store.
          PreferencesHolder appPreferences = component.appPreferencesProvider.get();
          return (T) new PromptToRate(tripsRepository, userPreferences, appPreferences);
        }

        case 52:
         {
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          return (T) new TripSyncDependencies(tripsRepository, userPreferences);
        }

        case 53:
         {
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          return (T) new GetOngoingTrips(tripsRepository, userPreferences);
        }

        case 54:
         {
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          UserRepository userRepository = component.userRepositoryProvider.get();
          return (T) new GetTripForBookReturn(tripsRepository, userRepository, userPreferences);
        }

        case 55:
         {
          UserRepository userRepository = component.userRepositoryProvider.get();
          UserSessionStore sharedUserPreferences = component.sharedUserPreferencesProvider.get();
          return (T) new UserItemsProvider(userRepository, sharedUserPreferences);
        }

        case 56:
         {
          // ObserveUnreadNews, like NewsContext in case 65, takes the session store before the
          // news repository.
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          NewsRepository newsRepository = component.newsRepositoryProvider.get();
          return (T) new ObserveUnreadNews(userPreferences, newsRepository);
        }

        case 57:
         {
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          UserRepository userRepository = component.userRepositoryProvider.get();
          return (T) new RegisterNotificationTokenInteractor(userRepository, userPreferences);
        }

        case 58:
         {
          // TripDependencies takes the trips repository, user repository and session store in that
          // order.
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          UserRepository userRepository = component.userRepositoryProvider.get();
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          return (T) new TripDependencies(tripsRepository, userRepository, userPreferences);
        }

        case 59:
         {
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          return (T) new TripRepositoryHolder(tripsRepository);
        }

        case 60:
         {
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          return (T) new ShareTripWithTokenUseCase(tripsRepository, userPreferences);
        }

        case 61:
         {
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          return (T) new SendLocationInfoUseCase(tripsRepository);
        }

        case 62:
         {
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          return (T) new DelayTrip(tripsRepository);
        }

        case 63:
         {
          // Cases 63 and 66 each wrap the news repository alone.
          NewsRepository newsRepository = component.newsRepositoryProvider.get();
          return (T) new NewsLocalSource(newsRepository);
        }

        case 64:
         {
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          UserRepository userRepository = component.userRepositoryProvider.get();
          return (T) new UnregisterNotificationTokenInteractor(userRepository, userPreferences);
        }

        case 65:
         {
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          NewsRepository newsRepository = component.newsRepositoryProvider.get();
          return (T) new NewsContext(userPreferences, newsRepository);
        }

        case 66:
         {
          NewsRepository newsRepository = component.newsRepositoryProvider.get();
          return (T) new NewsRemoteSource(newsRepository);
        }

        case 67:
         {
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          UserSessionStore sharedUserPreferences = component.sharedUserPreferencesProvider.get();
          return (T) new CancelTrip(tripsRepository, sharedUserPreferences);
        }

        case 68:
         {
          UserRepository userRepository = component.userRepositoryProvider.get();
          UserSessionStore sharedUserPreferences = component.sharedUserPreferencesProvider.get();
          return (T) new UpdateServiceInteractor(userRepository, sharedUserPreferences);
        }

        case 69:
         {
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          UserSessionStore sharedUserPreferences = component.sharedUserPreferencesProvider.get();
          return (T) new RateTrip(tripsRepository, sharedUserPreferences);
        }

        case 70:
         {
          // Cases 70, 71 and 76 all combine the session store with the settings repository.
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          SettingsRepository settingsRepository = component.settingsRepositoryProvider.get();
          return (T) new UserSettingsInteractor(userPreferences, settingsRepository);
        }

        case 71:
         {
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          SettingsRepository settingsRepository = component.settingsRepositoryProvider.get();
          return (T) new UpdateUserDaldaRa(userPreferences, settingsRepository);
        }

        case 72:
         {
          // Places chain: search over repository over network source over a PlacesApi proxy from
          // the main Retrofit.
          PlacesRepository placesRepository = component.placesRepositoryProvider.get();
          return (T) new SearchAddresses(placesRepository);
        }

        case 73:
         {
          AddressRepository placesDataSource = component.placesDataSourceProvider.get();
          return (T) new PlacesRepository(placesDataSource);
        }

        case 74:
         {
          PlacesApi placesApi = component.placesApiProvider.get();
          return (T) new NetworkPlacesDataSource(placesApi);
        }

        case 75:
         {
          Retrofit retrofit = component.retrofitProvider.get();
          Object placesApi = retrofit.create(PlacesApi.class);
          return (T) placesApi;
        }

        case 76:
         {
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          SettingsRepository settingsRepository = component.settingsRepositoryProvider.get();
          // Unlike the earlier cases, cases 76 to 80 call static factory methods in module classes
          // instead of constructors.
          return (T) UseCaseModule.provideUserSettingsModel(userPreferences, settingsRepository);
        }

        case 77:
         {
          SettingsRepository settingsRepository = component.settingsRepositoryProvider.get();
          // Settings model built from the settings repository alone.
          return (T) SettingsModule.provideSettingsModel(settingsRepository);
        }

        case 78:
         {
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          UserRepository userRepository = component.userRepositoryProvider.get();
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          // GetTrips comes from UseCaseModule, while GetTrip in case 79 comes from TripModule,
          // with the same three arguments.
          return (T) UseCaseModule.provideGetTrips(tripsRepository, userRepository, userPreferences);
        }

        case 79:
         {
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          UserRepository userRepository = component.userRepositoryProvider.get();
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          return (T) TripModule.provideGetTrip(tripsRepository, userRepository, userPreferences);
        }

        case 80:
         {
          TripsRepository tripsRepository = component.tripsRepositoryProvider.get();
          UserSessionStore userPreferences = component.sharedUserPreferencesProvider.get();
          // ExportTrips is the only use case here that also needs the application Context.
          Context context = component.appModule.a;
          c1.l0_2.g(context);
          return (T) ExportModule.provideExportTrips(tripsRepository, userPreferences, context);
        }

        default: {
          // Reached for any id outside 0 to 80; the id becomes the AssertionError's detail
          // message.
          throw new AssertionError(providerId);
        }
      }
    }
  }
}
