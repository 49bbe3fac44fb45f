/*
 * Walks the launch chain under Robolectric. Starting from the launcher intent, it builds each
 * activity from the intent the previous one started, until none is started or one fails during
 * setup. The last activity built, finishing or not, is the one described and drawn. If its decor
 * view has no size yet, it is measured to the display size. It is then printed as an indented view
 * tree and rendered with native graphics into a PNG.
 */
package com.syvetor.vipgift;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the program as a user does (the Application from the manifest, then its launcher activity, then
 * the activities it goes on to), prints the activity on screen with its view tree and writes the screen to
 * target/start-screen.png. Run: mvn -B -q test -Dtest=StartScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // the manifest's androidx.startup provider, which a device creates at start and Robolectric leaves out
        Robolectric.setupContentProvider(InitializationProvider.class, "com.syvetor.vipgift.androidx-startup");
        // A build without a launcher activity gives null here, and the test then ends without
        // failing.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            System.out.println("The manifest has no launcher activity in the build");
            return;
        }
        Activity shown = null;
        while (intent != null) {
            // The class named in the intent is loaded and must be an Activity subclass; otherwise
            // asSubclass throws ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Starting " + type.getName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // Taken before setup, so that when setup throws, the failing activity is still the one
            // described.
            shown = controller.get();
            try {
                controller.setup();
                // Runs the work posted to the main looper during setup, so any activity it starts
                // is recorded.
                ShadowLooper.idleMainLooper();
            } catch (RuntimeException e) {
                System.out.println("The start stops in " + type.getName() + ": " + e);
                // A runtime exception ends the walk instead of failing the test, and the activity
                // that threw is still shown below.
                break;
            }
            // Null when the activity started nothing, which ends the loop.
            intent = shadowOf(shown).getNextStartedActivity();
        }
        System.out.println("On screen: " + shown.getClass().getName() + (shown.isFinishing() ? " (finishing)" : ""));
        View root = shown.getWindow().getDecorView();
        // A width of 0 means no layout pass ran. Measuring with EXACTLY to the display size gives
        // the tree a real size, which createBitmap needs because it throws on a zero width or
        // height.
        if (root.getWidth() == 0) {
            int width = app.getResources().getDisplayMetrics().widthPixels, height = app.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        print(root, "");
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory, and FileOutputStream does not create the
        // target directory if it is missing.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start-screen.png (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    private static void print(View view, String indent) {
        // Only positive ids are looked up, since View.NO_ID is -1. Ids without a resource entry
        // are handled by safeName.
        String id = view.getId() > 0 && view.getResources() != null ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces to the indent, which gives the printed tree its
                // shape.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids
            // without an entry, and the name is then left out.
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
