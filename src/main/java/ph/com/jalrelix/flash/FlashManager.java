/*
 * A React Native module whose hasFlash method reports whether the system declares a camera-flash
 * feature.
 */
package ph.com.jalrelix.flash;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class FlashManager extends ReactContextBaseJavaModule {

    private ReactContext mReactContext;

    public FlashManager(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }
    @Override
    public String getName() {
        return "FlashManager";
    }

    @ReactMethod
    public void hasFlash(Callback successCallback, Callback errorCallback) {
        // This checks only the package manager's feature flag and never opens the camera. Exactly
        // one callback fires, with no arguments, so JavaScript reads the answer from which
        // callback runs.
        if (mReactContext.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
            successCallback.invoke();
        } else {
            errorCallback.invoke();
        }
    }
}
