/*
 * Robolectric tests for the address book, run as the logged-in owner. The list is opened from the
 * main activity's address entry, and the child add and detail pages are picked up with
 * TestSupport.openStarted. Their results are fed back by finishInto, because no host delivers them
 * here. Each row is read as one string of name, mobile, address and a check mark for the default,
 * so one assertion covers a whole row. Changes are confirmed twice: once in the list that received
 * the result, and again in a list reopened from the server.
 */
package com.ralteno.wukongcar.fragment.master;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.TestSupport;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.user.Address;
import com.ralteno.wukongcar.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The address book from the "me" page: list, add (with its checks), edit, set default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressFragmentTest {

    /**
     * Every test runs as the owner account, whose two seeded addresses the list checks expect.
     */
    @Before
    public void login() {
        TestSupport.login("owner");
    }

    /** Opens the list from the "me" page and waits for the server's rows. */
    private AddressFragment openList(int rows) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the address entry starts the page, and openStarted returns the fragment that
        // this start produced.
        main.findViewById(R.id.ll_me_address).performClick();
        AddressFragment list = TestSupport.openStarted(main);
        TestSupport.waitFor(() -> list.mListView.getCount() == rows);
        return list;
    }

    /** Waits until the child page finishes and hands its result to the list, as the host does. */
    private static void finishInto(AddressFragment list, Fragment child, int requestCode) {
        ShadowActivity a = shadowOf(child.getActivity());
        // The result code and intent are read only after the child is finishing, so they are final
        // when handed on.
        TestSupport.waitFor(() -> child.getActivity().isFinishing());
        list.onActivityResult(requestCode, a.getResultCode(), a.getResultIntent());
    }

    private static String row(AddressFragment list, int i) {
        View v = list.mListView.getAdapter().getView(i, null, list.mListView);
        // The trailing check mark appears only when the row's default check view is visible.
        return ((TextView) v.findViewById(R.id.address_trueName1)).getText() + " " + ((TextView) v.findViewById(R.id.address_mobile1)).getText()
                + " " + ((TextView) v.findViewById(R.id.address_info1)).getText() + (v.findViewById(R.id.address_check).getVisibility() == View.VISIBLE ? " ✓" : "");
    }

    @Test
    public void listShowsMyAddressesWithTheDefaultChecked() {
        AddressFragment list = openList(2);
        assertEquals("王车主 13800001111 广东省 广州市 天河区 体育西路 100 号 ✓", row(list, 0));
        assertEquals("王小明 13900002222 北京市 朝阳区 建国路 88 号", row(list, 1));
    }

    @Test
    public void addSavesOnServerAndComesBackAtTheTopToBeEdited() {
        AddressFragment list = openList(2);
        list.btn_add_address.performClick();
        AddressAddFragment add = TestSupport.openStarted(list.getActivity());
        add.user_name.setText("赵六");
        add.user_phone.setText("16612345678"); // 16 and 19 are mobile prefixes too
        add.rl_user_addr.performClick();
        TestSupport.pickArea(2, 1, 2);
        assertEquals("广东省 深圳市 南山区", add.user_area.getText().toString());
        add.user_address.setText("科技园 1 栋");
        add.default_address_set.performClick();
        add.btn_save_address_sure.performClick();
        // After the add result, the new address is shown first without a check mark, and the old
        // default keeps its check.
        finishInto(list, add, AddressFragment.REQUEST_CODE_ADD_ADDRESS);
        assertEquals("赵六 16612345678 广东省 深圳市 南山区 科技园 1 栋", row(list, 0));
        assertEquals("王车主 13800001111 广东省 广州市 天河区 体育西路 100 号 ✓", row(list, 1));

        // the new row is the server's new address: an edit of it is saved
        list.mListView.performItemClick(null, 0, 0);
        AddressDetailFragment detail = TestSupport.openStarted(list.getActivity());
        detail.user_phone.setText("19922223333");
        detail.btn_save.performClick();
        finishInto(list, detail, AddressFragment.REQUEST_CODE_DEFAULT_ADDRESS);

        // The reopened list comes straight from the server: three rows, with the default first and
        // the added address second, carrying its edited phone.
        AddressFragment again = openList(3);
        assertEquals("王车主 13800001111 广东省 广州市 天河区 体育西路 100 号 ✓", row(again, 0));
        assertEquals("赵六 19922223333 广东省 深圳市 南山区 科技园 1 栋", row(again, 1));
        assertEquals("440305", ((Address) again.mListView.getAdapter().getItem(1)).getAreaId());
    }

    @Test
    public void addChecksEachFieldInTurn() {
        AddressAddFragment add = TestSupport.openPage(SimpleBackPage.ADDRESS_ADD, null);
        // Each save click raises the next toast, and the matching fill then fixes that field. The
        // seven-digit phone gives the format toast, and 14512345678 gets past the local check, so
        // the next click reaches the area toast.
        String[] toasts = {"请填写收货人姓名！", "请填写联系方式！", "手机号格式错误!", "请选择所在地区！", "请填写详细地址！"};
        Runnable[] fills = {() -> add.user_name.setText("赵六"), () -> add.user_phone.setText("1371234"),
                () -> add.user_phone.setText("14512345678"), () -> { add.rl_user_addr.performClick(); TestSupport.pickArea(0, 0, 0); },
                () -> add.user_address.setText("1 号")};
        for (int i = 0; i < toasts.length; i++) {
            add.btn_save_address_sure.performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fills[i].run();
        }
        // Picking area indexes 0, 0 and 0 yields a two-part area.
        assertEquals("北京市 东城区", add.user_area.getText().toString());
        ShadowToast.reset();
        add.btn_save_address_sure.performClick();
        // With every field filled, the phone is checked again by the server. It answers with the
        // same format toast and the page stays open.
        TestSupport.waitFor(() -> "手机号格式错误!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.getActivity().isFinishing());
        // Reopening the list with two rows shows that the refused address was not stored.
        openList(2);
    }

    @Test
    public void detailEditsSetsDefaultAndDeletes() {
        AddressFragment list = openList(2);
        list.mListView.performItemClick(null, 1, 1);
        AddressDetailFragment detail = TestSupport.openStarted(list.getActivity());
        assertEquals("北京市 朝阳区", detail.user_area.getText().toString());
        assertEquals("建国路 88 号", detail.user_address.getText().toString());
        detail.user_phone.setText("14512345678");
        detail.btn_save.performClick();
        // The detail page refuses 14512345678 locally with its own message and clears the phone
        // field.
        assertEquals("手机号码输入格式有误，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertEquals("", detail.user_phone.getText().toString());
        detail.user_phone.setText("13911112222");
        detail.rl_user_addr.performClick();
        TestSupport.pickArea(1, 0, 2);
        detail.default_address_set.performClick();
        detail.btn_save.performClick();
        // After the default toggle and save, the edited address moves to the top with the check
        // mark, and the old default loses it.
        finishInto(list, detail, AddressFragment.REQUEST_CODE_DEFAULT_ADDRESS);
        assertEquals("王小明 13911112222 上海市 浦东新区 建国路 88 号 ✓", row(list, 0));
        assertEquals("王车主 13800001111 广东省 广州市 天河区 体育西路 100 号", row(list, 1));

        list.mListView.performItemClick(null, 1, 1);
        detail = TestSupport.openStarted(list.getActivity());
        detail.btn_del.performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        finishInto(list, detail, AddressFragment.REQUEST_CODE_DEFAULT_ADDRESS);
        assertEquals(1, list.mListView.getCount());
        // The remaining row must match the single row of a list reopened from the server.
        assertEquals(row(list, 0), row(openList(1), 0));
    }
}
