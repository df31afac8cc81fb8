/*
 * Connects each view field of a StoreCertificationFragment to its view in the inflated layout, and
 * lets go of them again. bind looks up every id in source through the ButterKnife Finder and casts
 * the view to the field's declared type. unbind sets those same fields back to null. The two
 * methods must list the same fields, so a field added to only one of them is either never filled
 * or never released.
 */
package com.ralteno.wukongcar.fragment.master;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.bean.citypicker.MyGridView;
import com.ralteno.wukongcar.meidia.TweetPicturesPreviewer;

/**
 * The binder is typed on the fragment, so it can write the fragment's package-private fields
 * directly.
 */
public class StoreCertificationFragment$$ViewBinder<T extends StoreCertificationFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds a view by id and then casts it to the field's type.
     * findRequiredView throws ButterKnife's exception, naming the field in quotes, if the id is
     * missing from source. Every lookup is required, so the layout must hold all twenty-four ids
     * for binding to finish.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.certificianAlready, "field 'certificianAlready'");
        target.certificianAlready = finder.castView(view,R.id.certificianAlready, "field 'certificianAlready'");
        view = finder.findRequiredView(source, R.id.btn_publish, "field 'btn_publish'");
        target.btn_publish = finder.castView(view,R.id.btn_publish, "field 'btn_publish'");
        // Here the layout id and the field name differ: gView fills techLicenseGrid. In the same
        // way gView1 fills cardGrid, gView16 fills storeLicenseGrid and gView2 fills
        // cardOppositeGrid. The quoted description uses the field name, so errors report the field
        // rather than the id.
        view = finder.findRequiredView(source, R.id.gView, "field 'techLicenseGrid'");
        target.techLicenseGrid = finder.castView(view,R.id.gView, "field 'techLicenseGrid'");
        view = finder.findRequiredView(source, R.id.gView1, "field 'cardGrid'");
        target.cardGrid = finder.castView(view,R.id.gView1, "field 'cardGrid'");
        view = finder.findRequiredView(source, R.id.gView16, "field 'storeLicenseGrid'");
        target.storeLicenseGrid = finder.castView(view,R.id.gView16, "field 'storeLicenseGrid'");
        view = finder.findRequiredView(source, R.id.gView2, "field 'cardOppositeGrid'");
        target.cardOppositeGrid = finder.castView(view,R.id.gView2, "field 'cardOppositeGrid'");
        view = finder.findRequiredView(source, R.id.ID4, "field 'ID4'");
        target.ID4 = finder.castView(view,R.id.ID4, "field 'ID4'");
        view = finder.findRequiredView(source, R.id.ID5, "field 'ID5'");
        target.ID5 = finder.castView(view,R.id.ID5, "field 'ID5'");
        view = finder.findRequiredView(source, R.id.upload_img1, "field 'upload_img1'");
        target.upload_img1 = finder.castView(view,R.id.upload_img1, "field 'upload_img1'");
        view = finder.findRequiredView(source, R.id.upload_img2, "field 'upload_img2'");
        target.upload_img2 = finder.castView(view,R.id.upload_img2, "field 'upload_img2'");
        view = finder.findRequiredView(source, R.id.upload_img3, "field 'upload_img3'");
        target.upload_img3 = finder.castView(view,R.id.upload_img3, "field 'upload_img3'");
        view = finder.findRequiredView(source, R.id.ID, "field 'ID'");
        target.ID = finder.castView(view,R.id.ID, "field 'ID'");
        view = finder.findRequiredView(source, R.id.ID1, "field 'ID1'");
        target.ID1 = finder.castView(view,R.id.ID1, "field 'ID1'");
        view = finder.findRequiredView(source, R.id.ID3, "field 'ID3'");
        target.ID3 = finder.castView(view,R.id.ID3, "field 'ID3'");
        view = finder.findRequiredView(source, R.id.ID6, "field 'ID6'");
        target.ID6 = finder.castView(view,R.id.ID6, "field 'ID6'");
        view = finder.findRequiredView(source, R.id.ID16, "field 'ID16'");
        target.ID16 = finder.castView(view,R.id.ID16, "field 'ID16'");
        // castView is generic, so its return type comes from the assigned field. Here that is
        // TweetPicturesPreviewer for ID_Fourth, ID_Third, ID_Fifth and ID_sixth.
        view = finder.findRequiredView(source, R.id.ID_Fourth, "field 'ID_Fourth'");
        target.ID_Fourth = finder.castView(view,R.id.ID_Fourth, "field 'ID_Fourth'");
        view = finder.findRequiredView(source, R.id.ID_Third, "field 'ID_Third'");
        target.ID_Third = finder.castView(view,R.id.ID_Third, "field 'ID_Third'");
        view = finder.findRequiredView(source, R.id.ID_Fifth, "field 'ID_Fifth'");
        target.ID_Fifth = finder.castView(view,R.id.ID_Fifth, "field 'ID_Fifth'");
        view = finder.findRequiredView(source, R.id.ID_sixth, "field 'ID_sixth'");
        target.ID_sixth = finder.castView(view,R.id.ID_sixth, "field 'ID_sixth'");
        // ID_third differs from ID_Third only in letter case. They are separate ids and separate
        // fields: one is a TextView, the other a previewer.
        view = finder.findRequiredView(source, R.id.ID_third, "field 'ID_third'");
        target.ID_third = finder.castView(view,R.id.ID_third, "field 'ID_third'");
        view = finder.findRequiredView(source, R.id.ID_first13, "field 'ID_first13'");
        target.ID_first13 = finder.castView(view,R.id.ID_first13, "field 'ID_first13'");
        view = finder.findRequiredView(source, R.id.ID_fourth, "field 'ID_fourth'");
        target.ID_fourth = finder.castView(view,R.id.ID_fourth, "field 'ID_fourth'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view,R.id.tv_phone, "field 'tv_phone'");
    }

    /**
     * Clears the same twenty-four fields that bind set, so the fragment no longer holds its views.
     * Any use of them after this sees null.
     */
    @Override
    public void unbind(T target) {
        target.certificianAlready=null;
        target.btn_publish=null;
        target.techLicenseGrid=null;
        target.cardGrid=null;
        target.storeLicenseGrid=null;
        target.cardOppositeGrid=null;
        target.ID4=null;
        target.ID5=null;
        target.upload_img1=null;
        target.upload_img2=null;
        target.upload_img3=null;
        target.ID=null;
        target.ID1=null;
        target.ID3=null;
        target.ID6=null;
        target.ID16=null;
        target.ID_Fourth=null;
        target.ID_Third=null;
        target.ID_Fifth=null;
        target.ID_sixth=null;
        target.ID_third=null;
        target.ID_first13=null;
        target.ID_fourth=null;
        target.tv_phone=null;
    }
}
