/*
 * Gson deserializer for MigrationResponse that picks the concrete result from the JSON's shape. An
 * object with a "services" key becomes ServicesResponse. Any other object becomes the
 * EmptyResponse value. Non-objects throw.
 */
package app.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.symelix.achmea.framework.network.model.response.migration.EmptyResponse
import com.symelix.achmea.framework.network.model.response.migration.MigrationResponse
import com.symelix.achmea.framework.network.model.response.migration.ServicesResponse
import java.lang.reflect.Type

class MigrationResponseDeserializer : JsonDeserializer<MigrationResponse> {

	override fun deserialize(
		json: JsonElement?,
		typeOfT: Type,
		context: JsonDeserializationContext
	): MigrationResponse {

		if (json is JsonObject) {
			val jsonObject = json.asJsonObject

			return when {
				jsonObject.has("services") -> {
					// Deserializes to the concrete class, not MigrationResponse, so this
					// deserializer is not chosen again.
					context.deserialize<ServicesResponse>(jsonObject, ServicesResponse::class.java)
				}
				else -> {
					EmptyResponse
				}
			}
		} else {
			// Arrays, primitives and JSON null all end here.
			throw IllegalStateException("Not a JSON Object: $json")
		}
	}
}
