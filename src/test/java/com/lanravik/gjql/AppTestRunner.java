/*
 * Resets the static state named in the class doc by reflection inside each test's Robolectric
 * class loader. Two fields are cleared before Robolectric sets up the application and the rest
 * after it, then the normal test run continues.
 */
package com.lanravik.gjql;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric creates a new MainApplication for every test inside one class loader, but the app keeps
 * process-wide state a real process starts without: the set-once instance holder of MainApplication,
 * EventBus's default bus, ButterKnife's click debounce (re-enabled by a message that an earlier test's
 * looper may never have run) and androidx's cache of the enabled notification listeners. This runner resets them before each test, as a fresh process would have them.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // Classes must come from the sandbox loader, since those are the copies the test code runs
        // against; the runner's own loader holds different class objects.
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        Object holder = loader.loadClass("com.lanravik.gjql.MainApplication").getMethod("getInstanceHolder").invoke(null);
        // Clearing value before super.beforeTest lets the MainApplication created during setup
        // fill the holder afresh.
        holder.getClass().getField("value").set(holder, null);
        Field bus = loader.loadClass("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The application is set up here, so the fields below are reset after anything start-up
        // did to them.
        super.beforeTest(sandbox, method, bootstrappedMethod);
        Field debounce = loader.loadClass("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        Class<?> notifications = loader.loadClass("androidx.core.app.NotificationManagerCompat");
        // Private statics need getDeclaredField and setAccessible, while the holder's public value
        // field was reachable with getField.
        Field listeners = notifications.getDeclaredField("sEnabledNotificationListeners");
        listeners.setAccessible(true);
        listeners.set(null, null);
        Field packages = notifications.getDeclaredField("sEnabledNotificationListenerPackages");
        packages.setAccessible(true);
        packages.set(null, new java.util.HashSet<String>());
    }
}
