package com.ralteno.wukongcar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralteno.wukongcar.api.ApiHttpClient;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.ui.LoginActivity;
import com.ralteno.wukongcar.ui.SimpleBackActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helper: a fresh stub server per call, login through the login screen, waiting for replies,
 * opening pages, reading texts and picking pictures and areas in their dialogs.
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
    public static <F extends Fragment> F openPage(SimpleBackPage page, Bundle args) {
        return open(new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, page.getValue())
                .putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args));
    }

    /** Opens the page that the activity started last and returns its fragment. */
    public static <F extends Fragment> F openStarted(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Starts SimpleBackActivity with the intent and returns its page's fragment. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F open(Intent intent) {
        SimpleBackActivity activity = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup().get();
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /**
     * Scrolls the list to its end as a finger does, checking each row on screen, with its item, at each step.
     * The looper stays still meanwhile: a next page arriving would move the list back to its selected row.
     */
    public static void scrollThrough(ListView list, BiConsumer<View, Object> check) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int step = 0; step < 50; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                check.accept(list.getChildAt(i), list.getItemAtPosition(list.getFirstVisiblePosition() + i));
            }
            if (list.getChildCount() > 0 && list.getLastVisiblePosition() == list.getCount() - 1) {
                return;
            }
            list.scrollListBy(list.getHeight() / 3);
        }
        fail("the list did not scroll to its end");
    }

    /** Puts a PNG on the device, taps the button that opens the picture picker, ticks the picture and confirms. */
    public static void pickPicture(View button) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "picture.png"));
        button.performClick();
        android.support.v7.app.AlertDialog picker = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses province, city and district in the area picker dialog and confirms. */
    public static void pickArea(int... choice) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < 3; i++) {
            ((ListView) dialog.getWindow().getDecorView().findViewWithTag("options" + (i + 1))).performItemClick(null, choice[i], choice[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
