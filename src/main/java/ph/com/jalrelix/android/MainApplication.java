/*
 * Boots the React Native host for the app and registers the native code it exposes to JavaScript:
 * the stock main package, the `RCTGrayscale` package, and an inline package that contributes
 * `CameraManager` and `FlashManager` as native modules. One host is built per application instance
 * and is handed back on every `getReactNativeHost` call.
 */
package ph.com.jalrelix.android;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ph.com.jalrelix.camera.CameraManager;
import ph.com.jalrelix.flash.FlashManager;
import ph.com.jalrelix.grayscale.RCTGrayscale;

public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // Always false, so the host never turns on React Native developer support.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.asList(new MainReactPackage(), new RCTGrayscale(), new ReactPackage() {
                @Override
                public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                    // Both modules get the same context that the host passes in.
                    return Arrays.<NativeModule>asList(new CameraManager(reactContext), new FlashManager(reactContext));
                }

                @Override
                public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                    // This inline package adds modules only, so it registers no views.
                    return Collections.emptyList();
                }
            });
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
}
