/*
 * Reports, as a FragmentViolation, a fragment being reused with a previous ID.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

internal class FragmentReuseViolation(fragment: Fragment, previousFragmentId: String) :
    FragmentViolation(
        fragment,
        "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
    )
