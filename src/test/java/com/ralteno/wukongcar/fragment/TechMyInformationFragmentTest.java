/*
 * Drives MainActivity's "me" page, LoginActivity and ChatActivity under Robolectric against the
 * stub server. Each test checks what a click starts, shows or toasts. Most tests log in through
 * TestSupport, which starts a fresh server and idles the main looper until the login reply is
 * handled. Some tests log in before the page is built and some after, so both states are
 * exercised. Started activities are read from the shadow's queue of intents.
 */
package com.ralteno.wukongcar.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralteno.wukongcar.AppConfig;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.TestSupport;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.ui.ChatActivity;
import com.ralteno.wukongcar.ui.LoginActivity;
import com.ralteno.wukongcar.ui.MainActivity;
import com.ralteno.wukongcar.ui.SimpleBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" page in MainActivity: login state, rows, store gates and customer service. */
@RunWith(RobolectricTestRunner.class)
public class TechMyInformationFragmentTest {

    /**
     * setup() runs the activity through create, start and resume, so its views are laid out and
     * isShown works.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void loggedOutShowsPromptAndRowsOpenLogin() {
        // Only the server starts, with no login, so the page shows its logged-out state.
        TestSupport.startServer();
        MainActivity main = start();
        assertTrue(main.findViewById(R.id.rl_user_unlogin).isShown());
        assertFalse(main.findViewById(R.id.ll_user_container).isShown());
        assertTrue(main.findViewById(R.id.iv_search).isShown());
        // The settings row must start no activity at all.
        main.findViewById(R.id.ll_setting).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // A row that needs a user sends a logged-out user to the login screen instead of its page.
        main.findViewById(R.id.ll_me_address).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginScreenChecksFieldsAndPassword() {
        TestSupport.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Empty fields are rejected with a toast before any request. The account is checked before
        // the password.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_account)).setText("store");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        // A wrong password reaches the server, and the error toast arrives on the main looper, so
        // waitFor idles it until that text appears.
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login leaves the user logged out and the login screen open.
        assertFalse(AppContext.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginShowsUserAndAvatarThenLogoutShowsPrompt() {
        // The test waits for the avatar file on external storage, so storage is marked mounted
        // first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = start();
        // Logging in after MainActivity is built checks that the page updates itself when the
        // login completes.
        TestSupport.login("store");
        TextView name = (TextView) main.findViewById(R.id.tv_name);
        assertEquals("城东汽修店", name.getText().toString());
        assertTrue(main.findViewById(R.id.ll_user_container).isShown());
        // Deleting any leftover file first makes saved.exists() below prove that this run wrote
        // the file.
        File saved = new File(AppConfig.SAVE_HEAD_PATH, "3.jpg");
        saved.delete();
        ImageView avatar = (ImageView) main.findViewById(R.id.iv_avatar_login);
        // Holding on to the placeholder drawable lets the wait see when the loaded avatar replaces
        // it.
        Drawable placeholder = avatar.getDrawable();
        TestSupport.waitFor(() -> avatar.getDrawable() != placeholder && saved.exists());
        // A logout made outside the page must still switch the page back to the logged-out prompt.
        AppContext.getInstance().logoutOperation();
        TestSupport.waitFor(() -> main.findViewById(R.id.rl_user_unlogin).isShown());
    }

    @Test
    public void rowsOpenTheirPagesForAStore() {
        TestSupport.login("store");
        MainActivity main = start();
        // rows and pages are parallel arrays: clicking the row at index i must start
        // SimpleBackActivity with the page at index i.
        int[] rows = {R.id.me_my_orders, R.id.ll_me_address, R.id.ll_me_refund, R.id.iv_avatar_login,
                R.id.me_evaluate_manage, R.id.ll_me_shop, R.id.ll_me_auth, R.id.ll_me_shoppingcar};
        SimpleBackPage[] pages = {SimpleBackPage.MY_TECH_OREDERS, SimpleBackPage.ADDRESS_LIST, SimpleBackPage.GOODS_REFUND_LIST,
                SimpleBackPage.MY_INFORMATION_DETAIL, SimpleBackPage.TECHNICIAN_EVALUATE_MANAGE, SimpleBackPage.STORE_SET,
                SimpleBackPage.STORE_CERTIFICATION, SimpleBackPage.SHOPPINGCAR_LIST};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each check sees only its
            // own click's intent. 0 is the value used when the page extra is missing.
            assertEquals(pages[i].getValue(), shadowOf(main).getNextStartedActivity().getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        }
    }

    @Test
    public void storeCertificationNeedsAStore() {
        // The owner account has no store, so the store rows are gated for it.
        TestSupport.login("owner");
        MainActivity main = start();
        main.findViewById(R.id.ll_me_auth).performClick();
        assertEquals("您的店铺尚未开通，请联系客服！", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.ll_me_shop).performClick();
        // The gated shop row must start nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.me_role_change).performClick();
        Intent noPage = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleBackPage.ROLE_CHANGE.getValue(), noPage.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        // Role change does start SimpleBackActivity, but that activity finishes at once for this
        // page.
        assertTrue(Robolectric.buildActivity(SimpleBackActivity.class, noPage).setup().get().isFinishing());
    }

    @Test
    public void customerServiceDialsOrOpensChatWithDraft() {
        TestSupport.login("owner");
        MainActivity main = start();
        // Customer service offers two choices: dialing first, chat second.
        main.findViewById(R.id.ll_store_contact).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        assertEquals(2, items.getCount());
        items.performItemClick(null, 0, 0);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the service hotline as a tel: URI and only opens the dialer.
        assertEquals("tel:400-000-0000", dial.getDataString());

        main.findViewById(R.id.ll_store_contact).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the service account's id in the userId extra.
        assertEquals("administrator", chat.getStringExtra("userId"));

        ActivityController<ChatActivity> firstChat = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        ChatActivity first = firstChat.get();
        // The chat title shows the service name and its number.
        assertEquals("平台客服:4000000000", first.getTitle().toString());
        EditText input = (EditText) first.findViewById(R.id.et_chat_input);
        input.setText("你好");
        first.findViewById(R.id.btn_chat_send).performClick();
        // Sending adds one message to the chat list.
        assertEquals(1, ((ListView) first.findViewById(R.id.lv_chat_messages)).getAdapter().getCount());
        // Text left unsent when the chat is destroyed is kept as a draft. It reappears when the
        // same chat is opened again.
        input.setText("未发送");
        firstChat.pause().stop().destroy();
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertEquals("未发送", ((EditText) again.findViewById(R.id.et_chat_input)).getText().toString());
    }
}
