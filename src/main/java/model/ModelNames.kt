package model

/*
 * The models under the names their callers use. Each name is the model already in this package;
 * no second copy is kept.
 */

/** The loaded profile: contact details, the external service and the raw personal entity. */
typealias UserProfile = UserProfileModel
typealias ProfileModel = UserProfileModel
typealias Subscriptions = UserProfileModel
typealias ServiceUpdate = UserProfileModel
typealias AboutRepository = UserProfileModel

/** The external (insurance) service of a profile. */
typealias ServiceModel = ExternalServiceModel
typealias PersonModel = ExternalServiceModel

/** One treatment plan (budget) of the external service. */
typealias TreatmentPlan = TreatmentPlanModel
typealias BudgetModel = TreatmentPlanModel
typealias Treatment = TreatmentPlanModel

/** The signed-in user as GET users/user returns it. */
typealias UserInfo = UserModel

/** A notification token to register (register = true) or unregister. */
typealias TokenRegistration = NotificationTokenModel

/** The rate settings value ("rate_settings"): a date and its unit. */
typealias DaldaRa = DaldaRaModel
typealias DateParameter = DaldaRaModel
typealias UserSettings = DaldaRaModel
typealias Amount = DaldaRaModel

/** The request that stores new rate settings. */
typealias DaldaRaRequest = DaldaRaRequestModel
typealias DaldaRaUpdate = DaldaRaRequestModel
typealias UserDaldaRa = DaldaRaRequestModel
typealias DaldaRaNetworkModel = DaldaRaRequestModel

/** A treatment plan shown as a bookable budget item. */
typealias BudgetItem = TreatmentPlanModel

/** The profile shown and edited in the about screens. */
typealias AboutContent = UserProfileModel

/** The summary of one trip as its details model holds it. */
typealias TripSummaryModel = app.model.trip.TripDetailsModel
