/*
 * Stand-in for the one-click sign-in service (carrier number verification behind the JiGuang
 * wrapper com.cydetec.foreman.JiGuang.OneLogin); the real service cannot be had here. It never
 * verifies a number: every request reports "one-click sign-in not available", so the app keeps to
 * SMS code and password login.
 */
package onelogin;

public final class OneLoginService {

    public static final int CODE_OK = 0;
    public static final int CODE_NOT_AVAILABLE = -1;
    public static final String MSG_NOT_AVAILABLE = "one-click sign-in not available";

    public interface Callback {
        void onResult(int code, String msg);
    }

    private OneLoginService() {
    }

    /**
     * Asks the service to get one-click sign-in ready for this device; answers at once.
     */
    public static void preLogin(String deviceId, Callback callback) {
        callback.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
    }
}
