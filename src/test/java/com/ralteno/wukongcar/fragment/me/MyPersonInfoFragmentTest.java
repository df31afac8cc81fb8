/*
 * Logs the owner in, opens the personal info page by tapping the avatar on the "me" page, and
 * checks that the name, phone and QQ rows each launch their own edit page while the avatar row
 * launches none. It then picks two regions in turn and reads the address label after each pick.
 */
package com.ralteno.wukongcar.fragment.me;

import android.app.Activity;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My information, opened from the avatar on the "me" page. */
@RunWith(RobolectricTestRunner.class)
public class MyPersonInfoFragmentTest {

    @Test
    public void rowsOpenTheirPagesAndTheAreaRowShowsTheChosenRegion() {
        TestSupport.login("owner");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_avatar_login).performClick();
        Activity info = TestSupport.openStarted(main).getActivity();

        int[] rows = {R.id.rl_my_name_box, R.id.rl_phone_area, R.id.rl_qq_box};
        SimpleBackPage[] pages = {SimpleBackPage.MY_PERSON_INFO_EDIT_NAME, SimpleBackPage.MY_PERSON_INFO_EDIT_PHONE, SimpleBackPage.MY_PERSON_INFO_EDIT_QQ};
        for (int i = 0; i < rows.length; i++) {
            info.findViewById(rows[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // intent its own click started.
            assertEquals(pages[i].getValue(), shadowOf(info).getNextStartedActivity().getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        }
        info.findViewById(R.id.rl_my_avatar).performClick();
        // Because the queue was drained above, a null here means the avatar row started nothing.
        assertNull(shadowOf(info).getNextStartedActivity());

        // Each triple of indexes goes to pickArea; the second pick replaces the first label
        // instead of adding to it, and the names are joined by spaces.
        int[][] choices = {{1, 0, 2}, {2, 1, 2}};
        String[] shown = {"上海市 浦东新区", "广东省 深圳市 南山区"};
        for (int i = 0; i < choices.length; i++) {
            info.findViewById(R.id.rl_my_area_box).performClick();
            TestSupport.pickArea(choices[i]);
            assertEquals(shown[i], TestSupport.text(info.findViewById(R.id.tv_my_address_where)));
        }
    }
}
