package app.coroutines;

/**
 * The coroutine builders of app.coroutines.CoroutineLauncher, under this name.
 */
public final class CoroutineBuilders extends app.coroutines.CoroutineLauncher {
}
