/*
 * Robolectric tests for app start-up, the camera and flash modules, and the grayscale view. Each
 * test gets a fresh `ReactApplicationContext` bound to a mocked bridge, whose device event emitter
 * is a mock. This lets the test check events that the modules emit to JavaScript.
 */
package ph.com.jalrelix.android;

import android.graphics.*;
import android.hardware.Camera;
import android.widget.ImageView;
import com.facebook.react.bridge.*;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.facebook.react.uimanager.*;
import com.facebook.soloader.SoLoader;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowCamera;
import ph.com.jalrelix.camera.CameraManager;
import ph.com.jalrelix.flash.FlashManager;
import ph.com.jalrelix.grayscale.RCTGrayscale;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    ReactApplicationContext ctx = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    RCTDeviceEventEmitter emitter = mock(RCTDeviceEventEmitter.class);

    @Before
    public void bridge() {
        // Deep stubs make any other call that the context makes on the instance return a mock
        // instead of null.
        CatalystInstance instance = mock(CatalystInstance.class, RETURNS_DEEP_STUBS);
        doReturn(emitter).when(instance).getJSModule(RCTDeviceEventEmitter.class);
        // Runs before each test body, so managers built inside the tests already see the mocked
        // emitter.
        ctx.initializeWithInstance(instance);
    }

    @Test
    public void start() {
        // Test mode lets the activity come up on the JVM without loading native libraries.
        SoLoader.setInTestMode();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof MainApplication);
        assertEquals("ConsumerApp", activity.getMainComponentName());
    }

    @Test
    public void cameraNeedsBackCamera() {
        CameraManager manager = new CameraManager(ctx);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Only a front-facing camera exists at this point, so the module must report false.
        ShadowCamera.addCameraInfo(0, front);
        manager.isCameraAvailable();
        verify(emitter).emit("updateCameraAvailability", false);
        // A default `CameraInfo` has facing 0, which is `CAMERA_FACING_BACK`, so adding it should
        // make availability true.
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        manager.isCameraAvailable();
        verify(emitter).emit("updateCameraAvailability", true);
    }

    @Test
    public void flashCallsOneCallback() {
        FlashManager manager = new FlashManager(ctx);
        Callback ok = mock(Callback.class), error = mock(Callback.class);
        manager.hasFlash(ok, error);
        verify(error).invoke();
        verifyNoInteractions(ok);
        shadowOf(ctx.getPackageManager()).setSystemFeature("android.hardware.camera.flash", true);
        manager.hasFlash(ok, error);
        verify(ok).invoke();
        // `verify` defaults to exactly one call, so this proves the second check did not call the
        // error callback again.
        verify(error).invoke();
    }

    @Test
    public void grayscaleViewDrawsGray() {
        // The first view manager from `RCTGrayscale` builds a view with null props, so the test
        // checks only the filter set at creation.
        ImageView view = (ImageView) new RCTGrayscale().createViewManagers(ctx).get(0).createView(new ThemedReactContext(ctx, ctx), null);
        ColorMatrix gray = new ColorMatrix(), drawn = new ColorMatrix();
        gray.setSaturation(0);
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(drawn);
        // `ColorMatrix` equality compares the matrix values, so the view's filter must match zero
        // saturation exactly.
        assertEquals(gray, drawn);
    }
}
