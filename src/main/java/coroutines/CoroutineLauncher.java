package coroutines;

/**
 * The coroutine builders of app.coroutines.CoroutineLauncher, under this name.
 */
public final class CoroutineLauncher extends app.coroutines.CoroutineLauncher {
}
