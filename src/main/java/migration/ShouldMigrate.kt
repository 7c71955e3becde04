package migration

import javax.inject.Inject

/**
 * Marks the user-migration check that AuthViewModel is constructed with; it holds no state.
 */
class ShouldMigrate @Inject constructor()
