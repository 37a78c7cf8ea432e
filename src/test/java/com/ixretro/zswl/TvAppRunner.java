package com.ixretro.zswl;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Runs a test as the TV-station app: Robolectric boots the program of src/main/zswl/AndroidManifest.xml
 * (its Application, activities, provider and receivers) from the resources apk that build/aar.sh
 * packages with that manifest (target/resources-zswl.ap_, named by com/ixretro/zswl/test_config.properties).
 * A @Config(manifest=...) alone would not do: Robolectric installs the package, its activities and
 * providers from the apk's own manifest, which is the news app's in the build's one apk.
 */
public class TvAppRunner extends RobolectricTestRunner {
    public TvAppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        try (InputStream in = TvAppRunner.class.getResourceAsStream("/com/ixretro/zswl/test_config.properties")) {
            properties.load(in);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("com/ixretro/zswl/test_config.properties missing: build/aar.sh writes it", e);
        }
        return properties;
    }
}
