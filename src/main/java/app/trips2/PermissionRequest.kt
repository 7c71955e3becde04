package app.trips2

import androidx.fragment.app.FragmentActivity
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * How a permission is asked for; only the standard runtime request is used.
 */
enum class RequestMode { Standard }

/**
 * A runtime permission request on the activity, with the callbacks in the order the trips screen
 * passes them. launch() asks for the permissions and runs requiresPermission once they are granted.
 */
class PermissionRequest(
    permissions: Array<String>,
    activity: FragmentActivity,
    onShowRationale: ((permissions.dispatcher.PermissionRequest) -> Unit)?,
    onPermissionDenied: (() -> Unit)?,
    requiresPermission: () -> Unit,
    onNeverAskAgain: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") mode: RequestMode
) : PermissionsRequester by activity.constructPermissionsRequest(
    *permissions,
    onShowRationale = onShowRationale,
    onPermissionDenied = onPermissionDenied,
    onNeverAskAgain = onNeverAskAgain,
    requiresPermission = requiresPermission
)
