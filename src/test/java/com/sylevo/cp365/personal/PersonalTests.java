package com.sylevo.cp365.personal;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.Store;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** What the personal centre's tests share: their own users, and screens started and read as a user does. */
final class PersonalTests {
    private PersonalTests() {
    }

    /** A user of the backend of its own, so that what a test changes is seen by no other test. */
    static JsonObject newUser(String userId, String status, String nickName, String realName) {
        Store store = TestSupport.backend().store;
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("userMobile", "1390000" + userId);
        user.addProperty("nickName", nickName);
        user.addProperty("userRealName", realName);
        user.addProperty("userIdCardNo", "11010119900101" + userId);
        user.addProperty("userStatus", status);
        user.addProperty("userHeadPicUrl", "");
        store.all("users").remove(store.find("users", "userId", userId));
        store.all("users").add(user);
        return user;
    }

    /** Adds records of the user to a collection of the backend, each given as its other fields' JSON. */
    static void add(String collection, String userId, String... records) {
        for (String json : records) {
            JsonObject record = JsonParser.parseString(json).getAsJsonObject();
            record.addProperty("userId", userId);
            TestSupport.backend().store.all(collection).add(record);
        }
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    /** Shows the fragment in a plain activity, as the tab host does, and delivers the backend's answers. */
    static FragmentActivity host(ActivityController<FragmentActivity> controller, Fragment fragment) {
        FragmentActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestSupport.idle();
        return activity;
    }

    /** Clicks as a user does and gives the screen that the click started, if any. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static String opened(Activity activity, int id) {
        Intent intent = click(activity, id);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String title(Activity activity) {
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getTitle());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
