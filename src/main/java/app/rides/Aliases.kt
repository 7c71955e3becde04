package app.rides

// The trip models under the names UiUtils copies them by: a ride built from a calculated trip
// (RideConfig) or from a trip of the overview (RideSession).
typealias Ride = app.model.trip.TripDetailsModel
typealias RideConfig = app.model.trip.CalculatedTripModel
typealias RideSession = app.model.trip.OverviewTripModel
