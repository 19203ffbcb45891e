/*
 * Base for Robolectric tests that drive the app's screens. start and click run the main looper
 * until it is idle, so posted work has finished before a test asserts. Subclasses can read the
 * next started intent, find views by a predicate or by their text, fake a Wi-Fi connection on
 * which media plays, and sign in to obtain a stored token.
 */
package com.zaltevio.embroidery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zaltevio.embroidery.util.ResponseUtils;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.function.Predicate;

/**
 * Runs each test on a fresh install: SPUtils keeps its preferences in statics that outlive one
 * test's application, so they are emptied first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshInstall() {
        SPUtils.getInstance().clear(true);
        // The framework's "zsxf_server" store is cleared as well as the default one.
        SPUtils.getInstance("zsxf_server").clear(true);
    }

    protected static void idle() {
        // Robolectric's main looper runs posted tasks only when told to; without this call,
        // callbacks posted to the main thread would still be pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible before
        // it is returned.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static Intent nextStarted(Activity activity) {
        // Returns and removes the oldest intent the activity started, or null when there is none,
        // so each call moves on to the next intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The phone is on Wi-Fi and every address plays; the addresses played are added to played.
     */
    protected static void playableOnWifi(List<DataSource> played) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Every source reports a 60000 ms duration with no preparation delay.
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * The first view under root, depth first, that passes the test.
     */
    protected static View find(View root, Predicate<View> test) {
        // Checks the root before its children, so a matching ViewGroup wins over a matching child;
        // returns null when nothing matches.
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View findText(View root, String text) {
        // contentEquals compares the TextView's CharSequence, so a match holds even when the text
        // is styled rather than a plain String.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * Signs in through the sign-in stand-in and stores its token, as a login result does.
     */
    protected static String login(String name) {
        LoginBaseActivity login = start(LoginBaseActivity.class, new Intent().putExtra("resultKey", "token"));
        // Relies on the order of the login form's children: the name field at index 1 and the
        // submit view at index 2. Changing that layout breaks this helper.
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(name);
        click(form.getChildAt(2));
        // The token comes back under the resultKey extra given at start, here "token".
        String token = shadowOf(login).getResultIntent().getStringExtra("token");
        // After this, ResponseUtils.isLogin() reports a login whenever the returned token is not
        // empty.
        ResponseUtils.setUserToken(token);
        return token;
    }
}
