package vc;

import net.openid.appauth.internal.Logger;

/**
 * AppAuth's logger, under the short name its callers use.
 */
public final class a_2 {
    private a_2() {
    }

    public static void a(String message) {
        Logger.debug(message);
    }
}
