package app.interactors.user

import app.storage.UserSessionStore
import model.TreatmentPlan
import repository.UserRepository

/**
 * Access to the items of the current user's stored profile
 */
class UserItemsProvider(private val api: UserRepository, private val prefs: UserSessionStore) {
    fun getItems(): List<TreatmentPlan> {
        val userId = prefs.getUserId()
        // Returns an empty list when no profile is stored for the user or it has no external
        // service.
        return api.userProfiles[userId]?.externalService?.treatmentPlans ?: emptyList()
    }
}
