/*
 * Gets the launch intent from the package manager and lets JobsTest.open bring that activity up.
 * It then prints the view tree under the content frame through the recursive print, echoes INFO
 * log entries, and draws the decor view into a bitmap written as PNG. Native graphics mode is what
 * makes draw() paint real pixels, since Robolectric's legacy mode leaves the bitmap blank.
 */
package com.EvvoDor.MadAppps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here: opens the launcher activity as Android's
 * launcher would, prints what the screen holds and what the ad stand-ins logged, and saves a
 * picture of the screen to target/MainActivity.png. Run: mvn -q test-compile exec:java@launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        android.app.Activity activity = JobsTest.open(launcher).get();
        View root = activity.getWindow().getDecorView();
        // Starts at the content frame, so only the app's layout prints, not the window's own decor
        // views.
        print(root.findViewById(android.R.id.content), "");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == android.util.Log.INFO) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
        // Sized to the decor view as laid out; createBitmap throws if either side is zero, so the
        // activity must be laid out by now.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target", activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture " + file.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view with no id (View.NO_ID, -1) prints a dash; a positive id that no resource names
        // would make getResourceEntryName throw.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, parent before children, two spaces deeper per level: a view inside
                // a layout inside the content frame prints with four spaces.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
