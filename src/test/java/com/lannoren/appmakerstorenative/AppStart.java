/*
 * A single Robolectric test that boots MainActivity after TestHost resets the back end. It waits
 * until the gadget list has more than one child, prints every visible non-empty text, then renders
 * the decor view off-screen to a PNG. Native graphics mode makes that drawing produce real pixels.
 */
package com.lannoren.appmakerstorenative;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: `mvn -q test -Dtest=AppStart` runs the app on Robolectric against the back-end
 * stand-in, prints the texts the home screen shows and writes target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        TestHost.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The content arrives on other threads, so the main looper is idled until the list has
        // filled.
        TestHost.waitFor(() -> {
            View list = activity.findViewById(R.id.rvGadgets);
            return list != null && ((ViewGroup) list).getChildCount() > 1;
        });
        printTexts(screen);

        // 720 by 1280 px is the configured 360 by 640 dp at xhdpi (a factor of 2), so the bitmap
        // matches the emulated screen.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/start.png");
        // The result of mkdirs is ignored; if the folder cannot be made, opening the stream
        // throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Both INVISIBLE and GONE views are skipped together with their whole subtree, so no
        // hidden text is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts print in depth-first order, following the child order of each group.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
