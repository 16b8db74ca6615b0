package com.sylevo.cp365;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sylevo.cp365.start.Ui;
import com.sylevo.cp365.ui.activity.MainActivityOld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run command (see README): starts the backend replacement, then the app from the launcher
 * activity of its manifest, follows the screens it opens (a first run's welcome screen is
 * tapped through) to the main screen, prints what that screen shows and saves a screenshot to
 * target/run/main-screen.png. Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        System.out.println("backend replacement at " + TestSupport.backend().url());
        CaiboApp app = CaiboApp.getInstance();
        // the user allows what the start screen asks for
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        for (int step = 0; step < 5 && !(screen instanceof MainActivityOld); step++) {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            System.out.println("opened " + screen.getClass().getSimpleName());
            Ui.later(2500);
            intent = shadowOf(screen).getNextStartedActivity();
            if (intent == null && screen.findViewById(R.id.dummy_start_btn) != null) {
                Ui.click(screen, R.id.dummy_start_btn);
                intent = shadowOf(screen).getNextStartedActivity();
            }
            if (intent == null) {
                break;
            }
        }
        Ui.later(1000);
        View root = screen.getWindow().getDecorView();
        System.out.println("---- " + screen.getClass().getSimpleName() + " shows ----");
        System.out.print(Ui.texts(root));
        System.out.println("----");
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File("target/run/main-screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
