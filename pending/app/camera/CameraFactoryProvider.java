/*
 * Gives CameraX a Camera2-based camera factory and passes the context, camera thread config and
 * selector on unchanged.
 */
package app.camera;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

public final class CameraFactoryProvider implements CameraFactory.Provider {
    @Override
    public final CameraFactory newInstance(Context context, CameraThreadConfig cameraThreadConfig, CameraSelector cameraSelector) throws InitializationException {
        // Each call builds a new factory; nothing is kept between calls.
        return new Camera2CameraFactory(context, cameraThreadConfig, cameraSelector);
    }
}
