package com.lanravik.gjql;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric creates a new MainApplication for every test inside one class loader, but the app keeps
 * process-wide state a real process starts without: the set-once instance holder of MainApplication and
 * EventBus's default bus. This runner clears both before each test, as a fresh process would have them.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        Object holder = loader.loadClass("com.lanravik.gjql.MainApplication").getMethod("getInstanceHolder").invoke(null);
        holder.getClass().getField("value").set(holder, null);
        Field bus = loader.loadClass("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
