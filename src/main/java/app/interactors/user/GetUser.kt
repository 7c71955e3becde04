/*
 * Loads the current user through the repository and passes each result through a wrapping flow,
 * which goes to p_2.v with the user dispatcher. A successful user's id and username are stored in
 * session preferences before the result is re-emitted.
 */
package app.interactors.user

import androidx.activity.p_2
import androidx.core.content.edit
import app.core.IoDispatcher
import app.network.Result
import app.storage.UserSessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import model.UserModel
import repository.UserRepository

/**
 * A use case to load the user
 */
class GetUser(private val api: UserRepository, private val prefs: UserSessionStore) {
    suspend fun loadUser(): Flow<Result<UserModel>> {
        return p_2.v(api.getUser().let { flow {
            it.collect {
                // register the loaded user ID
                if (it is Result.Success) {
                    val user = it.value
                    // Two separate edit blocks, so the id and the username are written as
                    // independent preference edits.
                    prefs.preferences.edit {
                        putString("nl.paxx.zcnvervoer.UserId", user.id)
                    }
                    // also save the username
                    prefs.preferences.edit {
                        putString("nl.paxx.zcnvervoer.Username", user.userName)
                    }
                }
                // Every result, success or error, is re-emitted unchanged, and a success only
                // after its values were written.
                emit(it)
            }
        } }, IoDispatcher.user)
    }
}
