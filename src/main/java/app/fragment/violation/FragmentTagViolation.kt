/*
 * Reports, as a FragmentViolation, a fragment added through a <fragment> tag into a container,
 * which may be null.
 */
package app.fragment.violation

import android.view.ViewGroup
import androidx.fragment.app.Fragment

internal class FragmentTagViolation(fragment: Fragment, container: ViewGroup?) :
    FragmentViolation(
        fragment,
        "Attempting to use <fragment> tag to add fragment $fragment to container $container"
    )
