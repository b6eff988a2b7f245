package com.almetix.privategallery.managefiles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the phone's part and no more. Launches the manifest's launcher activity (or the
 * one named by -Dactivity=fully.qualified.Name, with each -Dextra.NAME=value as a string extra),
 * lets its main looper run, and prints what the screen shows and the screen it opened next, if any.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity");
        // An empty or absent -Dactivity falls back to the launcher intent, which is null if the
        // manifest has no launcher.
        Intent intent = name == null || name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        // -Dextra.user=x becomes the extra user=x; every value stays a string.
        for (String key : System.getProperties().stringPropertyNames())
            if (key.startsWith("extra.")) intent.putExtra(key.substring("extra.".length()), System.getProperty(key));
        // The named class must be an Activity, else asSubclass throws.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Three seconds of looper time lets delayed posts, such as a splash timer, run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("== " + screen.getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("== next screen: " + (next == null || next.getComponent() == null ? "none" : next.getComponent().getClassName()));
    }

    private static void print(View view) {
        // A hidden view is skipped with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty TextView text is printed, buttons included, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
