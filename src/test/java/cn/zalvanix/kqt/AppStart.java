package cn.zalvanix.kqt;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Starts the app as a device's launcher would: starts the API server stand-in, boots the app from
 * the manifest's launcher activity and prints what the screen shows.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        String name = launchers.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        settle();
        System.out.println("API server: " + server.baseUrl());
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : screenTexts(activity)) {
            System.out.println("  " + text);
        }
    }
}
