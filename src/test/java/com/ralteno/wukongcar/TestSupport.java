package com.ralteno.wukongcar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.ralteno.wukongcar.api.ApiHttpClient;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.ui.LoginActivity;
import com.ralteno.wukongcar.ui.SimpleBackActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helper: a fresh stub server per call, login through the login screen, and waiting for replies.
 */
public class TestSupport {
    private static StubServer server;

    /** Starts a fresh stub server on a free port and points the app at it. */
    public static StubServer startServer() {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0);
        ApiHttpClient.setBaseUrl("http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }

    /** The server that the last startServer or login started. */
    public static StubServer server() {
        return server;
    }

    /** Starts the server and logs the seed user in through LoginActivity (after logging out any other). */
    public static void login(String account) {
        startServer();
        if (AppContext.getInstance().isLogin()) {
            AppContext.getInstance().logoutOperation();
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> AppContext.getInstance().isLogin());
    }

    /** Idles the main looper until the condition holds (replies arrive on it), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Opens a page in SimpleBackActivity as UIHelper does and returns its fragment. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F openPage(SimpleBackPage page, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, page.getValue())
                .putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args);
        SimpleBackActivity activity = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup().get();
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
