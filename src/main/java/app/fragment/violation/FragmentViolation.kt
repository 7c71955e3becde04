/*
 * Base runtime exception for fragment violations, exposing the offending fragment as a field.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

internal abstract class FragmentViolation(@JvmField val fragment: Fragment, message: String) :
    RuntimeException(message)
