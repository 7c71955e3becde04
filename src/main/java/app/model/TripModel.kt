package app.model

// A trip of the trips list, under the name the trips collectors use.
typealias TripModel = app.model.trip.OverviewTripModel
