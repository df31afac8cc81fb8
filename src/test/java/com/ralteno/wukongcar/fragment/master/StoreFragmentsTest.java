/*
 * Exercises the store certification and store settings pages against the stub server, entering
 * through a "me" page row or straight through TestSupport.openPage. Each test logs a seeded
 * account in, waits for the page's asynchronous load, and checks what it shows. The write tests
 * then tap publish or save, wait for the toasts the uploads produce, and reopen the page to show
 * that the server kept the change. Toast counts and the shown-dialog list separate real uploads
 * from refusals that only toast.
 */
package com.ralteno.wukongcar.fragment.master;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.TestSupport;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ralteno.wukongcar.TestSupport.pickPicture;
import static com.ralteno.wukongcar.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store certification and store settings, opened from the "me" page against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StoreFragmentsTest {

    /** Logs the seed user in and opens the page behind the "me" page row. */
    private static <F extends Fragment> F openFromMe(String account, int row) {
        TestSupport.login(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(row).performClick();
        // F is inferred from the variable the caller assigns to, so each test names the fragment
        // type it expects.
        return TestSupport.openStarted(main);
    }

    private static String gridItem(View grid, int i) {
        // The certification and brand grids bind image URL strings, so the item is cast to String
        // and compared with MonkeyApi.getPartImgUrl results.
        return (String) ((AdapterView<?>) grid).getAdapter().getItem(i);
    }

    @Test
    public void certificationShowsStatusAndImagesOnFileWithTheStoreRows() {
        StoreCertificationFragment f = openFromMe("store", R.id.ll_me_auth);
        // The status text arrives with the server reply, so waiting for it gates every later check
        // on the grids.
        TestSupport.waitFor(() -> text(f.certificianAlready).equals("审核状态：未审核"));
        // Each grid is compared by URL with the image id the server holds for the store account:
        // 4, 5 and 6 for the three grids.
        assertEquals(MonkeyApi.getPartImgUrl("4"), gridItem(f.cardGrid, 0));
        assertEquals(MonkeyApi.getPartImgUrl("5"), gridItem(f.cardOppositeGrid, 0));
        assertEquals(MonkeyApi.getPartImgUrl("6"), gridItem(f.storeLicenseGrid, 0));
        assertEquals("营业执照", text(f.ID_third));
        // For this account the licence grid is shown while the ID4 row stays hidden.
        assertEquals(View.GONE, f.ID4.getVisibility());
        assertEquals(View.VISIBLE, f.storeLicenseGrid.getVisibility());
    }

    @Test
    public void publishUploadsThePickedImagesAndTheServerReturnsThem() throws Exception {
        StoreCertificationFragment f = openFromMe("store", R.id.ll_me_auth);
        // The pictures are picked only after the first load has bound a grid adapter.
        TestSupport.waitFor(() -> f.cardGrid.getAdapter() != null);
        pickPicture(f.upload_img1);
        pickPicture(f.upload_img3);
        f.btn_publish.performClick();
        // Publishing closes the page at once while the uploads finish afterwards, so finishing is
        // asserted before the toasts are awaited.
        assertTrue(f.getActivity().isFinishing());
        // Waiting on the count rather than the text keeps the check from passing on the first of
        // the two toasts.
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        StoreCertificationFragment again = TestSupport.openPage(SimpleBackPage.STORE_CERTIFICATION, null);
        TestSupport.waitFor(() -> again.cardGrid.getAdapter() != null);
        assertEquals("审核状态：审核中", text(again.certificianAlready));
        // The two replaced grids now point at new image ids, so their URLs differ from ids 4 and
        // 6, while the untouched grid still shows id 5.
        assertNotEquals(MonkeyApi.getPartImgUrl("4"), gridItem(again.cardGrid, 0));
        assertEquals(MonkeyApi.getPartImgUrl("5"), gridItem(again.cardOppositeGrid, 0));
        assertNotEquals(MonkeyApi.getPartImgUrl("6"), gridItem(again.storeLicenseGrid, 0));
    }

    @Test
    public void certifiedStoreCannotChangeImages() {
        StoreCertificationFragment f = openFromMe("tech", R.id.ll_me_auth);
        // The technician account is already certified, which locks the image rows.
        TestSupport.waitFor(() -> text(f.certificianAlready).equals("审核状态：已认证"));
        assertEquals(View.GONE, f.ID16.getVisibility());
        assertEquals(2, f.techLicenseGrid.getAdapter().getCount());
        // Counting dialogs before the tap shows that the tap on a locked row opens no picker and
        // only toasts.
        int dialogs = ShadowDialog.getShownDialogs().size();
        f.ID.performClick();
        assertEquals("您的店铺已通过认证，无法修改！", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        f.btn_publish.performClick();
        // On a certified store publish adds just one more toast and closes the page without
        // uploading.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(f.getActivity().isFinishing());
    }

    @Test
    public void phoneRowDialsCustomerService() {
        StoreCertificationFragment f = openFromMe("store", R.id.ll_me_auth);
        f.tv_phone.performClick();
        Intent dial = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void settingsLoadAndSavedChangesComeBackOnReopening() throws Exception {
        StoreSetsFragment f = openFromMe("store", R.id.ll_me_shop);
        // A non-empty name marks the settings as loaded from the server.
        TestSupport.waitFor(() -> f.tv_master_technician_name.length() > 0);
        assertEquals("城东汽修店", text(f.tv_master_technician_name));
        assertEquals("6222020000000001", text(f.storeBankAccount));
        assertTrue(f.mcheckBox24.isChecked());
        // The technician block is hidden for a store account.
        assertEquals(View.GONE, f.tech_layout.getVisibility());
        f.tv_master_technician_name.setText("城东汽修旗舰店");
        f.storeTelephone.setText("02866668888");
        f.mcheckBox34.setChecked(true);
        f.radioButton2.setChecked(true);
        f.tv_master_technician_time_select_first.performClick();
        // updateTime plus the positive button posts the choice, and idling the main looper
        // delivers it before the field is read back.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(7, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickPicture(f.upload_img1);
        f.btn__store_save.performClick();
        // Save sends the settings and uploads the picked picture; each produces one toast, and
        // either may come first, so both are checked by text.
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast("保存成功") && ShadowToast.showedToast("上传成功"));

        StoreSetsFragment again = TestSupport.openPage(SimpleBackPage.STORE_SET, null);
        TestSupport.waitFor(() -> again.tv_master_technician_name.length() > 0);
        assertEquals("城东汽修旗舰店", text(again.tv_master_technician_name));
        assertEquals("02866668888", text(again.storeTelephone));
        // The picked time returns zero-padded, so 7:45 is shown as "07:45".
        assertEquals("07:45", text(again.tv_master_technician_time_select_first));
        assertTrue(again.mcheckBox34.isChecked() && again.mcheckBox24.isChecked() && again.radioButton2.isChecked());
        // One picked picture fills only the first slot, whose tag is a new URL rather than id 4's,
        // and the second slot stays hidden.
        assertEquals(View.VISIBLE, again.ID_First_one.getVisibility());
        assertNotEquals(MonkeyApi.getPartImgUrl("4"), again.ID_First_one.getTag());
        assertEquals(View.GONE, again.ID_First_two.getVisibility());
    }

    @Test
    public void brandChooserListsServerBrandsByLetterAndShowsTheChosen() {
        TestSupport.login("store");
        StoreSetsFragment f = TestSupport.openPage(SimpleBackPage.STORE_SET, null);
        TestSupport.waitFor(() -> f.tv_master_technician_name.length() > 0);
        // The brands on file are shown joined by commas.
        assertEquals("奥迪,宝马", text(f.tv_master_technician_brand));
        f.car_select_brand.performClick();
        // The brand list is fetched before its dialog opens, so the test waits until an
        // AlertDialog is the latest dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            items.append(list.getAdapter().getItem(i)).append('|');
        }
        // Each entry is a letter, two spaces and a brand name, with "@" on the all-models entry
        // and "#" on the last.
        assertEquals("@  全部车型|A  奥迪|B  本田|B  宝马|D  大众|F  丰田|#  其他品牌|", items.toString());
        // Positions 0 to 4 are "@", A, B, B, D: tapping 3 unticks the second B brand that was on
        // file and tapping 4 ticks the D brand, giving the pair asserted below.
        list.performItemClick(null, 3, 3);
        list.performItemClick(null, 4, 4);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's result is posted, so the looper is idled before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("奥迪,大众", text(f.tv_master_technician_brand));
        // The brand grid is shown with image URLs, and position 1 is compared with the URL for id
        // 1.
        assertEquals(MonkeyApi.getPartImgUrl("1"), gridItem(f.mGvCarBrands, 1));
        assertEquals(View.VISIBLE, f.mGvCarBrands.getVisibility());
    }
}
