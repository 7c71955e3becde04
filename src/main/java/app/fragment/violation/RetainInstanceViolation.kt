/*
 * Reports, as a FragmentViolation, a fragment on which retain instance was set.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

internal class RetainInstanceViolation(fragment: Fragment) : FragmentViolation(
    fragment,
    "Attempting to set retain instance for fragment $fragment"
)
