/*
 * Groups camera use-case config providers and merges their configs per use case. The providers are
 * passed to the inherited a method. Aggregate works on its own list of providers from c(). Each
 * collect method asks every provider, in order, for one kind of config.
 */
package cameraconfig;

import androidx.camera.core.impl.y0_2;
import androidx.camera.core.impl.y_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ConfigCollection extends y0_2<ConfigProvider> {
    public ConfigCollection(ConfigProvider... configProviders) {
        a(Arrays.asList(configProviders));
    }


    /**
     * Builds a new empty collection and passes it c() through a. The copy is of the
     * ConfigCollection type rather than a bare y0_2.
     */
    @Override
    public y0_2<ConfigProvider> clone() {
        ConfigCollection configCollection = ConfigCollection.empty();
        configCollection.a(c());
        return configCollection;
    }

    public static ConfigCollection empty() {
        return new ConfigCollection();
    }

    /**
     * The aggregate takes a snapshot of the providers. Providers added to this collection later do
     * not reach an aggregate that already exists.
     */
    public Aggregate createAggregate() {
        return new Aggregate(c());
    }

    /**
     * Holds its own ArrayList of providers. Later changes to the list passed in do not change what
     * it iterates.
     */
    public static final class Aggregate {
        private final List<ConfigProvider> providers = new ArrayList<>();

        Aggregate(List<ConfigProvider> configProviders) {
            for (ConfigProvider config : configProviders) {
                providers.add(config);
            }

        }

        /**
         * Keeps provider order and skips null results. If no provider supplies a preview config,
         * the result is an empty list rather than null.
         */
        public List<y_2> collectPreviewConfigs() {
            List<y_2> previewConfigs = new ArrayList<>();
            for (ConfigProvider provider : providers) {
                y_2 previewConfig = provider.getPreviewConfig();
                if (previewConfig != null) {
                    previewConfigs.add(previewConfig);
                }
            }
            return previewConfigs;
        }

        /**
         * Same pattern as collectPreviewConfigs, for image capture. For example, three providers
         * of which one returns null yield a list of two configs.
         */
        public List<y_2> collectImageCaptureConfigs() {
            List<y_2> imageCaptureConfigs = new ArrayList<>();
            for (ConfigProvider provider : providers) {
                y_2 imageCaptureConfig = provider.getImageCaptureConfig();
                if (imageCaptureConfig != null) {
                    imageCaptureConfigs.add(imageCaptureConfig);
                }
            }
            return imageCaptureConfigs;
        }

        /**
         * Providers that leave getImageAnalysisConfig at its default null are skipped.
         */
        public List<y_2> collectImageAnalysisConfigs() {
            List<y_2> imageAnalysisConfigs = new ArrayList<>();
            for (ConfigProvider provider : providers) {
                y_2 imageAnalysisConfig = provider.getImageAnalysisConfig();
                if (imageAnalysisConfig != null) {
                    imageAnalysisConfigs.add(imageAnalysisConfig);
                }
            }
            return imageAnalysisConfigs;
        }

        /**
         * Returns a fresh list on each call, so callers may change it freely.
         */
        public List<y_2> collectVideoConfigs() {
            List<y_2> videoConfigs = new ArrayList<>();
            for (ConfigProvider provider : providers) {
                y_2 videoConfig = provider.getVideoConfig();
                if (videoConfig != null) {
                    videoConfigs.add(videoConfig);
                }
            }
            return videoConfigs;
        }
    }
}
