/*
 * Base for camera config sources: every getter returns null by default, so subclasses override
 * only the use cases they supply.
 */
package cameraconfig;

import androidx.camera.core.impl.y_2;

public abstract class ConfigProvider {

    public y_2 getPreviewConfig() {
        return null;
    }

    public y_2 getImageCaptureConfig() {
        return null;
    }

    public y_2 getImageAnalysisConfig() {
        return null;
    }

    public y_2 getVideoConfig() {
        return null;
    }
}
