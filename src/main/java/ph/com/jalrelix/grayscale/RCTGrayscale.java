/*
 * Registers RCTGrayscaleImageManager with React Native as this package's view manager.
 */
package ph.com.jalrelix.grayscale;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RCTGrayscale implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
                new RCTGrayscaleImageManager()
        );
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The package adds no native modules, so the grayscale support is exposed only through the
        // view manager above.
        return Collections.emptyList();
    }
}
