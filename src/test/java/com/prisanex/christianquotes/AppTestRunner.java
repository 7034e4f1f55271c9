/*
 * Supplies the JUnit runner that every test class here names in @RunWith. The static block runs
 * once, when the runner class loads and before any sandbox exists. Robolectric then asks the
 * runner, for each test method, for a class loader configuration and for a lifecycle class whose
 * beforeTest resets storage before the test body runs.
 */
package com.prisanex.christianquotes;

import android.os.Environment;

import androidx.core.content.FileProvider;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The host's part for tests: Robolectric, leaving Constant uninstrumented as a device loads it,
 * so its System.loadLibrary("native-lib") really loads the library from java.library.path; the API
 * server stand-in stays outside the sandbox, one for the whole run. Each test's storage is laid out
 * as on a device (see {@link DeviceStorage}).
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        // Retrofit (and OkHttp) know Android by this name: so Retrofit hands its callbacks to the
        // main looper, as on a device, instead of running them on OkHttp's thread.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The builder copies Robolectric's own configuration for the method, so its default
        // instrumentation rules still apply and only these two exclusions are added.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotInstrumentClass(Constant.class.getName())
                .doNotAcquirePackage("apiserver")
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        // Robolectric instantiates this lifecycle class for each test, so DeviceStorage.beforeTest
        // runs ahead of every test method.
        return DeviceStorage.class;
    }

    /**
     * Before each test: the external storage root holds the public folders (DCIM...), as on a
     * device, so FileProvider's external-path root holds the saved pictures; and FileProvider,
     * which keeps its roots per authority for the process, forgets an earlier test's folders.
     */
    public static class DeviceStorage extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            // Makes Environment.getExternalStorageDirectory return the folder that the
            // public-directory call gives for a null type, so the two roots agree.
            ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
            // sCache is FileProvider's static map of roots; emptying it makes the next lookup
            // rebuild them from this test's folders.
            ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
            super.beforeTest(method);
        }
    }
}
