/*
 * Gson adapter that writes each Date as a "yyyy-MM-dd'T'HH:mm:ss" string in UTC and reads such
 * strings back. Both directions share one formatter, so both are synchronized on the adapter.
 */
package app.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class IsoDateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
	private val dateFormat: SimpleDateFormat

	init {
		dateFormat = SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ss",
			Locale.US
		)
		// Sets UTC because the pattern carries no zone, so written and read values line up.
		dateFormat.timeZone = TimeZone.getTimeZone("UTC")
	}

	/**
	 * SimpleDateFormat is not thread-safe, so calls on one adapter take turns.
	 */
	@Synchronized
	override fun serialize(date: Date, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement {
		return JsonPrimitive(dateFormat.format(date))
	}

	@Synchronized
	override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): Date {
		try {
			return dateFormat.parse(jsonElement.asString)!!
		} catch (e: ParseException) {
			// Unparsable text is rethrown as JsonParseException.
			throw JsonParseException(e)
		}
	}
}
