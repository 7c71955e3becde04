/*
 * Reports, as a FragmentViolation, a fragment added to a container that is not a
 * FragmentContainerView; the container may be null.
 */
package app.fragment.violation

import android.view.ViewGroup
import androidx.fragment.app.Fragment

internal class FragmentContainerViolation(fragment: Fragment, container: ViewGroup?) :
    FragmentViolation(
        fragment,
        "Attempting to add fragment $fragment to container $container which is not a " +
                "FragmentContainerView",
    )
