package model

/**
 * The travel status codes under the name the map card reads them by.
 */
typealias TravelStatus = app.model.trip.TravelStatus
