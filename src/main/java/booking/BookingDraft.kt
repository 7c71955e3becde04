package booking

import model.TreatmentPlanModel

/**
 * The treatment plan a booking is drafted on: its id, vehicle type, validity and allowed
 * addresses.
 */
typealias BookingDraft = TreatmentPlanModel
