package remote.api

import kotlinx.coroutines.flow.Flow

/**
 * Submits answers as a suspend call and streams suggestions for a key.
 */
interface SuggestionRepository {
    suspend fun submitAnswers(key: String, answers: Array<String>)
    fun observeSuggestions(key: String): Flow<List<String>>
}
