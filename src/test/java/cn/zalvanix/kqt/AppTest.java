package cn.zalvanix.kqt;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.zalvanix.kqt.utils.SpUtils;
import com.android.providers.media.MediaProvider;
import kqtserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the API server stand-in runs on this machine and the app talks to it;
 * screens are started as their callers start them, and the main looper runs until every answer
 * has been handled. The device's media store is its stand-in, and graphics are native, as the
 * gallery saves need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.last();
        if (server == null) {
            server = ApiServer.start(0);
        }
        // Set before any screen loads Urls, which reads it once.
        System.setProperty("kqt.baseurl", server.baseUrl());
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /** Seeded account 13800000001 / 123456, bound to WeChat. */
    protected static void signIn() {
        SpUtils.save("openId", "oKqtDemo0001");
    }

    /** Runs the main looper until no request is in flight and nothing is due. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Text of the last toast that RxToast showed. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** From here to the test's end every request fails, as with no network. */
    protected static void offline() throws Exception {
        Field client = OkGo.class.getDeclaredField("sClient");
        client.setAccessible(true);
        client.set(null, OkGo.getOkHttpClient().newBuilder()
                .addInterceptor(chain -> { throw new IOException("offline"); }).build());
    }

    @After
    public void online() throws Exception {
        Field client = OkGo.class.getDeclaredField("sClient");
        client.setAccessible(true);
        client.set(null, null);
    }

    /** Whether a dialog, such as the loading one, still shows. */
    protected static boolean dialogShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    /** The visible texts under a view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.add(text.getText().toString());
            } else if (text.getHint() != null) {
                out.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static List<String> screenTexts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Posts straight to the server stand-in (test setup, not the app): its whole reply. */
    protected JsonObject api(String route, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + "/" + route).post(form.build()).build();
        try (okhttp3.Response response = OkGo.getOkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private final List<Activity> alive = new ArrayList<>();

    /** Keeps the screens a test opens, to close them at its end. */
    @Before
    public void trackActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { alive.add(a); }
            public void onActivityDestroyed(Activity a) { alive.remove(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }

    /**
     * Closes the screens still open, as leaving the app does: the app's pages are kept in static
     * fields, and a later test's MainActivity can add them only once the old one is gone.
     */
    @After
    public void destroyActivities() {
        for (Activity a : new ArrayList<>(alive)) {
            close(a);
        }
    }

    /** Destroys a screen, as the system does with a finished one. */
    protected static void close(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
    }
}
