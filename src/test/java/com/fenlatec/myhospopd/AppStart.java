package com.fenlatec.myhospopd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would: the scripts stand-in comes up on 127.0.0.1, the host is asked
 * for the launcher activity (or -Dstart.activity names one), its screen's texts are printed and a
 * screenshot is saved to target/screenshot.png. -Dstart.tap=id[,id...] taps those views first,
 * waiting for the screen to settle after each. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        LocalScripts.start();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Empty means the launcher activity. A leading dot is relative to the package, so
        // ".activity.RequestActivity" means "com.fenlatec.myhospopd.activity.RequestActivity".
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name.startsWith(".") ? context.getPackageName() + name : name);
        // Loaded by name so any activity can be started from the property. setup() takes it
        // through to resumed and visible.
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("Opened " + activity.getClass().getName());
        // An empty property splits into one empty id, which is skipped.
        for (String id : System.getProperty("start.tap", "").split(",")) {
            if (!id.isEmpty()) {
                // An unknown id resolves to 0 and finds no view, so the click throws and the run
                // fails.
                activity.findViewById(activity.getResources().getIdentifier(id, "id", context.getPackageName())).performClick();
                System.out.println("Tapped " + id);
                settle();
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Texts on screen:");
        printTexts(root);
        // createBitmap throws if the decor view has no size yet, that is, a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must already exist.
        try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    /** Runs the main looper until three seconds pass with nothing new to run. */
    private static void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 3000) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // Hidden views are skipped together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
