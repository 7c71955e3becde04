/*
 * Holds one SharedPreferences instance and exposes it as a public property.
 */
package app.storage

import android.content.SharedPreferences

class PreferencesHolder(val preferences: SharedPreferences)
