/*
 * A React Native module that tells JavaScript whether a back-facing camera can be used. The answer
 * is not returned from the method: it is sent as an "updateCameraAvailability" event carrying true
 * or false. To decide, it finds the first back-facing camera id, then tries to open that camera
 * and releases it at once. The event emitter is looked up on the first call and reused after that.
 */
package ph.com.jalrelix.camera;

import android.hardware.Camera;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class CameraManager extends ReactContextBaseJavaModule {
    private ReactContext mReactContext;
    private DeviceEventManagerModule.RCTDeviceEventEmitter emitter;

    public CameraManager(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }
    @Override
    public String getName() {
        return "CameraManager";
    }

    @ReactMethod
    public void isCameraAvailable() {
        if (emitter == null) {
            emitter = mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        }

        int cameraId = getIdForRequestedCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        if (cameraId == -1) {
            emitter.emit("updateCameraAvailability", false);
            return;
        }

        try {
            // Opening can throw if the camera is in use or access is refused, and that case is
            // reported as false.
            Camera camera = Camera.open(cameraId);
            camera.release();
            emitter.emit("updateCameraAvailability", true);
        } catch (Exception e) {
            emitter.emit("updateCameraAvailability", false);
        }
    }

    /**
     * Returns the index of the first camera facing the requested way, or -1 if there is none. For
     * example, with two cameras where index 1 faces back, a back-facing request returns 1.
     */
    private static int getIdForRequestedCamera(int facing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) return i;
        }
        return -1;
    }
}
