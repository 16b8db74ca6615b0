package io.rong.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylevo.cp365.CaiboApp;

/**
 * Stand-in for the IM SDK demo module's context (io.rong.app.DemoContext): the preferences where
 * the app keeps the IM token and the user's name and picture, and the demo's cache of chat user
 * profiles, which stays empty since no IM server is reachable.
 */
public class DemoContext {
    private static final DemoContext INSTANCE = new DemoContext();

    public static DemoContext getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getSharedPreferences() {
        return CaiboApp.getContext().getSharedPreferences("rong_demo", Context.MODE_PRIVATE);
    }

    /** Empties the cache of chat user profiles. */
    public void deleteUserInfos() {
    }

    /** Fills the cache of chat user profiles from the IM server: none is reachable. */
    public void loadAllUserInfos() {
    }
}
