package com.sylevo.cp365;

import android.os.Handler;
import android.os.Looper;

import com.sylevo.cp365.backend.BackendServer;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.util.CaiboSetting;

import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Executor;

import butterknife.internal.DebouncingOnClickListener;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: one backend replacement for the whole run, pointed at by the app's
 * base-URL setting; backend calls run at once on the test thread and their results wait on the
 * main looper until idle() runs them.
 */
public final class TestSupport {
    private static BackendServer backend;

    private TestSupport() {
    }

    public static synchronized BackendServer backend() {
        try {
            if (backend == null) {
                backend = BackendServer.start();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.setProperty("cp365.baseUrl", backend.url());
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public rx.Scheduler getMainThreadScheduler() {
                return Schedulers.from(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                });
            }
        });
        AndroidSchedulers.reset();
        allowClicks();
        return backend;
    }

    /**
     * ButterKnife lets one bound click through until the clicked view's queue runs again; a view
     * that never ran it (a test that ended first) would block the clicks of every later test.
     */
    private static void allowClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs what waits on the main looper, the results of backend calls among it. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs 3 s of 16 ms frames, one main-looper task each, then idle(): a pull-to-refresh header's
     * scroller posts itself again until its time is up, which idle() alone never reaches.
     */
    public static void frames() {
        for (int frame = 0; frame < 190; frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        idle();
    }

    /** Signs the seeded user in as the app does after a login. */
    public static Account signIn(String userId, String nickName) {
        Account account = new Account();
        account.userId = userId;
        account.nickName = nickName;
        account.userStatus = "2";
        CaiboApp app = CaiboApp.getInstance();
        CaiboSetting.setStringAttr(app, "userid", userId);
        app.setAccesstoken("token-" + userId);
        app.getAccountManager().addAccount(account);
        idle();
        return account;
    }
}
