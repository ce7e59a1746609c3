package app.init;

import android.app.Application;

public final class AppInitializer {

    public static final AppInitializer instance = new AppInitializer();

    public void initialize(Application app) {
        setApplication(app);
    }

    public void setApplication(Application app) {
        // Intentionally empty: the application is not stored
    }
}
