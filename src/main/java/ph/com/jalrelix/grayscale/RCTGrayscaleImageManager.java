/*
 * Exposes to JavaScript, under the name "RCTGrayscaleImage", an `ImageView` that always draws its
 * picture in grayscale. The filter is fixed when the view is made, and the "src" prop only swaps
 * the image underneath it.
 */
package ph.com.jalrelix.grayscale;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class RCTGrayscaleImageManager extends SimpleViewManager<ImageView> {

    @Override
    public String getName() {
        return "RCTGrayscaleImage";
    }

    @Override
    protected ImageView createViewInstance(ThemedReactContext reactContext) {
        ImageView view = new ImageView(reactContext);
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0 reduces each pixel to its luminance, so any image comes out gray.
        matrix.setSaturation(0);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
        return view;
    }

    @ReactProp(name = "src")
    public void setSrc(ImageView view, String src) {
        // The colour filter belongs to the view and not to the image, so every new URI is still
        // drawn gray.
        view.setImageURI(Uri.parse(src));
    }
}
