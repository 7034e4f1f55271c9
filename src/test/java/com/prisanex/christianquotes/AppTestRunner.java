package com.prisanex.christianquotes;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The host's part for tests: Robolectric, leaving Constant uninstrumented as a device loads it,
 * so its System.loadLibrary("native-lib") really loads the library from java.library.path; the API
 * server stand-in stays outside the sandbox, one for the whole run.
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
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotInstrumentClass(Constant.class.getName())
                .doNotAcquirePackage("apiserver")
                .build();
    }
}
