/*
 * Calls VivoApi.initApp once per process, after the framework's own setup in super.onCreate.
 */
package vivo;

import android.app.Application;

/**
 * The app's start: sets up the vivo channel layer before any screen opens.
 */
public class VivoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        VivoApi.initApp(this);
    }
}
