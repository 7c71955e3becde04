package app.di;

import about.overview.presentation.OverviewInjector;
import app.ui.address.PolicyFragmentInjector;
import app.ui.address.SearchAddressFragmentInjector;
import app.ui.address.WhatToTakeFragmentInjector;
import app.book.ui.BookFragmentInjector;
import app.book.ui.BookPreviewInjector;
import app.book.ui.BookReturnInjector;
import app.book.ui.TreatmentPlansInjector;
import app.bookreturn.BookReturnCardInjector;
import app.dashboard.DashboardInjector;
import app.dialogs.Callback;
import app.home.HomeCardInjector;
import app.home.HomeFragmentInjector;
import app.home.listeners.HomeActionsListener;
import app.home.listeners.HomeListener;
import app.home.trip.NextTripCardInjector;
import app.home.trip.Refreshable;
import app.map.card.MapCardCallback;
import app.news.ui.NewsListener;
import app.presentation.fragments.AddServiceFragmentInjector;
import app.presentation.fragments.IntroFragmentInjector;
import app.presentation.fragments.SplashScreenFragmentInjector;
import app.profile.actions.ActionListener;
import app.refresh.RefreshListener;
import app.trips.details.TripFragmentComponent;
import ab.TripEditFragmentComponent;
import ab.TripPreviewFragmentComponent;
import app.trips.ui.TripsListener;
import app.dalreto.DalreToInjector;
import app.di.markers.ComponentMarker;
import app.ui.refresh.Reloadable;
import app.trips2.TripsFragmentComponent;
import hilt.viewmodel.HiltViewModelFactories;
import more.navigation.MoreFragmentEntryPoint;
import presentation.settings.SettingsFragmentComponent;
import servicelist.ServiceListInjector;

/**
 * One abstract base covers every fragment injector and listener interface, so a single
 * FragmentComponentImpl serves all fragments. A new interface added here needs matching methods in
 * FragmentComponentImpl, or that class stops compiling. Two interfaces named Callback exist: this
 * one is app.dialogs.Callback, not the app.ui.bind one used by ActivityComponent.
 */
public abstract class FragmentComponent implements OverviewInjector, ActionListener, ServiceListInjector, AddServiceFragmentInjector, IntroFragmentInjector, SplashScreenFragmentInjector, Callback, PolicyFragmentInjector, SearchAddressFragmentInjector, WhatToTakeFragmentInjector, BookFragmentInjector, BookReturnInjector, TreatmentPlansInjector, BookPreviewInjector, NewsListener, HomeFragmentInjector, HomeCardInjector, BookReturnCardInjector, HomeListener, HomeActionsListener, MapCardCallback, Reloadable, NextTripCardInjector, Refreshable, MoreFragmentEntryPoint, RefreshListener, SettingsFragmentComponent, TripsFragmentComponent, TripFragmentComponent, TripEditFragmentComponent, TripPreviewFragmentComponent, DalreToInjector, TripsListener, DashboardInjector, HiltViewModelFactories.FragmentEntryPoint, ComponentMarker {
}
