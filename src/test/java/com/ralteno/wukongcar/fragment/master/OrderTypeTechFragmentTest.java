/*
 * Checks the "my orders" menu opened from the "me" page for a store account and a technician
 * account. openMenu resets the session, logs in, builds MainActivity, taps the orders entry and
 * returns the activity that tap started; open then taps one row and reports the page it launched.
 * The test pairs each row with one expected string per role.
 */
package com.ralteno.wukongcar.fragment.master;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.TestSupport;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.ui.MainActivity;
import com.ralteno.wukongcar.ui.SimpleBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The "my orders" menu from the "me" page: rows by role, each opening its list with its arguments. */
@RunWith(RobolectricTestRunner.class)
public class OrderTypeTechFragmentTest {

    private static Activity openMenu(String account) {
        // The menu is opened once per role in the same test, so logging out first keeps the
        // earlier role's session out of the next login.
        AppContext.getInstance().logoutOperation();
        TestSupport.login(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.me_my_orders).performClick();
        return TestSupport.openStarted(main).getActivity();
    }

    /** The page (and operateRole, if any) a tap on the row opens, or "GONE". */
    private static String open(Activity menu, int row) {
        // A hidden row is reported instead of clicked, so the expected table can mark rows a role
        // never sees.
        if (menu.findViewById(row).getVisibility() == View.GONE) {
            return "GONE";
        }
        menu.findViewById(row).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        Bundle args = intent.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS);
        // Page 0 is the fallback when the intent has no page; with no args the result is only the
        // page name, such as "FIELD_ORDER", otherwise the name, a space and operateRole, such as
        // "SERVICE_ORDER 3".
        return SimpleBackPage.getPageByValue(intent.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0))
                + (args == null ? "" : " " + args.getString("operateRole"));
    }

    @Test
    public void rowsByRoleOpenTheirOrderLists() {
        int[] rows = {R.id.rl_user_addr, R.id.layout2, R.id.rl_tech_addr, R.id.rl_item_balance, R.id.rl_tech_balance};
        // Each inner array starts with the account and then holds one result per entry of rows, in
        // the same order, so role[i + 1] pairs with rows[i].
        String[][] expected = {
                {"store", "GOODS_ORDER", "SERVICE_ORDER 3", "SERVICE_ORDER 1", "FIELD_ORDER", "GONE"},
                {"tech", "GOODS_ORDER", "SERVICE_ORDER 2", "GONE", "GONE", "FIELD_ORDER"}};
        for (String[] role : expected) {
            Activity menu = openMenu(role[0]);
            for (int i = 0; i < rows.length; i++) {
                assertEquals(role[0] + " row " + i, role[i + 1], open(menu, rows[i]));
            }
        }
    }
}
