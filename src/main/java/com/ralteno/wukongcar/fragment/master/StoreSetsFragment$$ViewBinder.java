/*
 * Connects the widgets of a store-settings layout to the fields of a StoreSetsFragment through
 * ButterKnife's Finder. bind takes each resource id in turn, has the finder look it up in the
 * source with findRequiredView, then casts the result to the field's widget type with castView and
 * stores it on the target. The local view variable is reused for every lookup, so nothing stays
 * held here once bind returns. unbind later nulls the same fields, so bind has to run before the
 * fragment touches its widgets, and those fields read null after unbind.
 */
package com.ralteno.wukongcar.fragment.master;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.meidia.TweetPicturesPreviewer;
import com.ralteno.wukongcar.widget.CircleImageView;
import com.ralteno.wukongcar.widget.togglebutton.ToggleButton;

/**
 * The type parameter allows the binder to fill a StoreSetsFragment or any subclass of it, since
 * each assignment goes only through the fields that the bound T inherits.
 */
public class StoreSetsFragment$$ViewBinder<T extends com.ralteno.wukongcar.fragment.master.StoreSetsFragment>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Stops at the first id that cannot be found or cast, because findRequiredView and castView
     * throw for a missing or mismatched view. Fields assigned before that point keep their views,
     * and every later field keeps whatever value it held before the call.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each quoted string is only a label for ButterKnife's error message: it names the field,
        // not the id, so a failure here reports 'civ_store_img' as the field that could not be
        // bound.
        View view = (View) finder.findRequiredView(source, R.id.civ_store_img, "field \'civ_store_img\'");
        // castView checks the found view against the field's class here, and the field's class is
        // the project's CircleImageView. A layout element of another type makes bind fail instead
        // of storing a wrongly typed view.
        target.civ_store_img = (CircleImageView) finder.castView(view, R.id.civ_store_img, "field \'civ_store_img\'");
        // The id and the field name differ here (checkBox1 is stored in mcheckBox1). Renaming the
        // field therefore means changing both the assignment and the label, while the id must keep
        // matching the layout.
        view = (View) finder.findRequiredView(source, R.id.checkBox1, "field \'mcheckBox1\'");
        target.mcheckBox1 = (CheckBox) finder.castView(view, R.id.checkBox1, "field \'mcheckBox1\'");
        view = (View) finder.findRequiredView(source, R.id.checkBox2, "field \'mcheckBox2\'");
        target.mcheckBox2 = (CheckBox) finder.castView(view, R.id.checkBox2, "field \'mcheckBox2\'");
        view = (View) finder.findRequiredView(source, R.id.checkBox3, "field \'mcheckBox3\'");
        target.mcheckBox3 = (CheckBox) finder.castView(view, R.id.checkBox3, "field \'mcheckBox3\'");
        view = (View) finder.findRequiredView(source, R.id.checkBox4, "field \'mcheckBox4\'");
        target.mcheckBox4 = (CheckBox) finder.castView(view, R.id.checkBox4, "field \'mcheckBox4\'");
        // The ids checkBox14 through checkBox44 are separate resources from checkBox1 through
        // checkBox4, and each one is bound to its own field of the same number.
        view = (View) finder.findRequiredView(source, R.id.checkBox14, "field \'mcheckBox14\'");
        target.mcheckBox14 = (CheckBox) finder.castView(view, R.id.checkBox14, "field \'mcheckBox14\'");
        view = (View) finder.findRequiredView(source, R.id.checkBox24, "field \'mcheckBox24\'");
        target.mcheckBox24 = (CheckBox) finder.castView(view, R.id.checkBox24, "field \'mcheckBox24\'");
        view = (View) finder.findRequiredView(source, R.id.checkBox34, "field \'mcheckBox34\'");
        target.mcheckBox34 = (CheckBox) finder.castView(view, R.id.checkBox34, "field \'mcheckBox34\'");
        view = (View) finder.findRequiredView(source, R.id.checkBox44, "field \'mcheckBox44\'");
        target.mcheckBox44 = (CheckBox) finder.castView(view, R.id.checkBox44, "field \'mcheckBox44\'");
        // The container is stored as a LinearLayout, so the element with id layout_store in the
        // layout must be a LinearLayout or a subclass, or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.layout_store, "field \'layout_store\'");
        target.layout_store = (LinearLayout) finder.castView(view, R.id.layout_store, "field \'layout_store\'");
        view = (View) finder.findRequiredView(source, R.id.tv_master_technician_brand,
                "field \'tv_master_technician_brand\'");
        target.tv_master_technician_brand = (TextView) finder.castView(view, R.id.tv_master_technician_brand,
                "field \'tv_master_technician_brand\'");
        view = (View) finder.findRequiredView(source, R.id.tv_master_technician_time_select_first,
                "field \'tv_master_technician_time_select_first\'");
        target.tv_master_technician_time_select_first = (TextView) finder.castView(view,
                R.id.tv_master_technician_time_select_first, "field \'tv_master_technician_time_select_first\'");
        // Another case where the id (gv_car_brands) and the field (mGvCarBrands) have different
        // names. The lookup uses the id and the label uses the field name.
        view = (View) finder.findRequiredView(source, R.id.gv_car_brands, "field \'mGvCarBrands\'");
        target.mGvCarBrands = (GridView) finder.castView(view, R.id.gv_car_brands, "field \'mGvCarBrands\'");
        view = (View) finder.findRequiredView(source, R.id.field_layout, "field \'field_layout\'");
        target.field_layout = (RelativeLayout) finder.castView(view, R.id.field_layout, "field \'field_layout\'");
        view = (View) finder.findRequiredView(source, R.id.tech_layout, "field \'tech_layout\'");
        target.tech_layout = (RelativeLayout) finder.castView(view, R.id.tech_layout, "field \'tech_layout\'");
        view = (View) finder.findRequiredView(source, R.id.tech_working_years_layout,
                "field \'tech_working_years_layout\'");
        target.tech_working_years_layout = (RelativeLayout) finder.castView(view, R.id.tech_working_years_layout,
                "field \'tech_working_years_layout\'");
        // The working-years input is cast to EditText, so the target field can read and change the
        // text that the user types.
        view = (View) finder.findRequiredView(source, R.id.et_technician_working_years,
                "field \'et_technician_working_years\'");
        target.et_technician_working_years = (EditText) finder.castView(view, R.id.et_technician_working_years,
                "field \'et_technician_working_years\'");
        view = (View) finder.findRequiredView(source, R.id.loaction_layout, "field \'loaction_layout\'");
        target.loaction_layout = (RelativeLayout) finder.castView(view, R.id.loaction_layout,
                "field \'loaction_layout\'");
        view = (View) finder.findRequiredView(source, R.id.open_layout, "field \'open_layout\'");
        target.open_layout = (RelativeLayout) finder.castView(view, R.id.open_layout, "field \'open_layout\'");
        view = (View) finder.findRequiredView(source, R.id.icon_master_technician,
                "field \'icon_master_technician\'");
        target.icon_master_technician = (ImageView) finder.castView(view, R.id.icon_master_technician,
                "field \'icon_master_technician\'");
        view = (View) finder.findRequiredView(source, R.id.fl_store_logo, "field \'fl_store_logo\'");
        target.fl_store_logo = (FrameLayout) finder.castView(view, R.id.fl_store_logo, "field \'fl_store_logo\'");
        view = (View) finder.findRequiredView(source, R.id.tv_store_logo_tip, "field \'tv_store_logo_tip\'");
        target.tv_store_logo_tip = (TextView) finder.castView(view, R.id.tv_store_logo_tip,
                "field \'tv_store_logo_tip\'");
        // The cast type, not the tv_ prefix of the id, decides what the element must be: this name
        // field and the location field below are both bound as EditText.
        view = (View) finder.findRequiredView(source, R.id.tv_master_technician_name,
                "field \'tv_master_technician_name\'");
        target.tv_master_technician_name = (EditText) finder.castView(view, R.id.tv_master_technician_name,
                "field \'tv_master_technician_name\'");
        view = (View) finder.findRequiredView(source, R.id.tv_master_technician_location,
                "field \'tv_master_technician_location\'");
        target.tv_master_technician_location = (EditText) finder.castView(view, R.id.tv_master_technician_location,
                "field \'tv_master_technician_location\'");
        // The double underscore in btn__store_save is part of both the id and the field name, and
        // it has to match exactly in the layout and in the fragment.
        view = (View) finder.findRequiredView(source, R.id.btn__store_save, "field \'btn__store_save\'");
        target.btn__store_save = (Button) finder.castView(view, R.id.btn__store_save, "field \'btn__store_save\'");
        // The next four lookups bind ids named after screen text (tv_phone_edit,
        // tv_bank_store_name, tv_bank_my_name_edit, tv_bank_edit) to fields named by meaning:
        // storeTelephone, storeBankAccount, storeAccountName and storeBankName. Each field is an
        // EditText.
        view = (View) finder.findRequiredView(source, R.id.tv_phone_edit, "field \'storeTelephone\'");
        target.storeTelephone = (EditText) finder.castView(view, R.id.tv_phone_edit, "field \'storeTelephone\'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank_store_name, "field \'storeBankAccount\'");
        target.storeBankAccount = (EditText) finder.castView(view, R.id.tv_bank_store_name,
                "field \'storeBankAccount\'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank_my_name_edit, "field \'storeAccountName\'");
        target.storeAccountName = (EditText) finder.castView(view, R.id.tv_bank_my_name_edit,
                "field \'storeAccountName\'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank_edit, "field \'storeBankName\'");
        target.storeBankName = (EditText) finder.castView(view, R.id.tv_bank_edit, "field \'storeBankName\'");
        view = (View) finder.findRequiredView(source, R.id.tv_master_technician_service1,
                "field \'tv_master_technician_service1\'");
        target.tv_master_technician_service1 = (EditText) finder.castView(view, R.id.tv_master_technician_service1,
                "field \'tv_master_technician_service1\'");
        // The brand selector is stored as a Button, not a TextView. Its element must be a Button
        // or a subclass for castView to accept it.
        view = (View) finder.findRequiredView(source, R.id.car_select_brand, "field \'car_select_brand\'");
        target.car_select_brand = (Button) finder.castView(view, R.id.car_select_brand, "field \'car_select_brand\'");
        view = (View) finder.findRequiredView(source, R.id.tv_master_technician_time_select_final,
                "field \'tv_master_technician_time_select_final\'");
        target.tv_master_technician_time_select_final = (TextView) finder.castView(view,
                R.id.tv_master_technician_time_select_final, "field \'tv_master_technician_time_select_final\'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field \'tv_time\'");
        target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field \'tv_time\'");
        // ToggleButton here is the class imported from the project's widget.togglebutton package,
        // not android.widget.ToggleButton. A layout that uses the platform toggle fails the cast.
        view = (View) finder.findRequiredView(source, R.id.default_workTime_set, "field \'default_workTime_set\'");
        target.default_workTime_set = (ToggleButton) finder.castView(view, R.id.default_workTime_set,
                "field \'default_workTime_set\'");
        // The numbered service views do not share a type: service1 and service3 are cast to
        // EditText, while service2, service4, service57 and service58 are cast to TextView. Each
        // cast must match its own element.
        view = (View) finder.findRequiredView(source, R.id.tv_master_technician_service2,
                "field \'tv_master_technician_service2\'");
        target.tv_master_technician_service2 = (TextView) finder.castView(view, R.id.tv_master_technician_service2,
                "field \'tv_master_technician_service2\'");
        view = (View) finder.findRequiredView(source, R.id.tv_master_technician_service3,
                "field \'tv_master_technician_service3\'");
        target.tv_master_technician_service3 = (EditText) finder.castView(view, R.id.tv_master_technician_service3,
                "field \'tv_master_technician_service3\'");
        view = (View) finder.findRequiredView(source, R.id.tv_master_technician_service58,
                "field \'tv_master_technician_service58\'");
        target.tv_master_technician_service58 = (TextView) finder.castView(view, R.id.tv_master_technician_service58,
                "field \'tv_master_technician_service58\'");
        // The three RadioButtons are bound one by one in different places in this method. Any
        // grouping or exclusive selection between them comes from the layout or the fragment, not
        // from this binder.
        view = (View) finder.findRequiredView(source, R.id.radioButton1, "field \'radioButton1\'");
        target.radioButton1 = (RadioButton) finder.castView(view, R.id.radioButton1, "field \'radioButton1\'");
        view = (View) finder.findRequiredView(source, R.id.btn_tech_level, "field \'btn_tech_level\'");
        target.btn_tech_level = (TextView) finder.castView(view, R.id.btn_tech_level, "field \'btn_tech_level\'");
        view = (View) finder.findRequiredView(source, R.id.tv_location, "field \'tv_location\'");
        target.tv_location = (TextView) finder.castView(view, R.id.tv_location, "field \'tv_location\'");
        view = (View) finder.findRequiredView(source, R.id.tv_master_technician_service57,
                "field \'tv_master_technician_service57\'");
        target.tv_master_technician_service57 = (TextView) finder.castView(view, R.id.tv_master_technician_service57,
                "field \'tv_master_technician_service57\'");
        // The area label is stored under the field name userArea, although its id is
        // tv_my_address_where.
        view = (View) finder.findRequiredView(source, R.id.tv_my_address_where, "field \'userArea\'");
        target.userArea = (TextView) finder.castView(view, R.id.tv_my_address_where, "field \'userArea\'");
        view = (View) finder.findRequiredView(source, R.id.default_address_set_store,
                "field \'default_address_set_store\'");
        target.default_address_set_store = (ToggleButton) finder.castView(view, R.id.default_address_set_store,
                "field \'default_address_set_store\'");
        view = (View) finder.findRequiredView(source, R.id.radioButton2, "field \'radioButton2\'");
        target.radioButton2 = (RadioButton) finder.castView(view, R.id.radioButton2, "field \'radioButton2\'");
        view = (View) finder.findRequiredView(source, R.id.tv_master_technician_gps,
                "field \'tv_master_technician_gps\'");
        target.tv_master_technician_gps = (TextView) finder.castView(view, R.id.tv_master_technician_gps,
                "field \'tv_master_technician_gps\'");
        view = (View) finder.findRequiredView(source, R.id.radioButton3, "field \'radioButton3\'");
        target.radioButton3 = (RadioButton) finder.castView(view, R.id.radioButton3, "field \'radioButton3\'");
        view = (View) finder.findRequiredView(source, R.id.tv_master_technician_service4,
                "field \'tv_master_technician_service4\'");
        target.tv_master_technician_service4 = (TextView) finder.castView(view, R.id.tv_master_technician_service4,
                "field \'tv_master_technician_service4\'");
        // The six line views from here on skip castView and assign the found View directly. The
        // target fields must therefore accept a plain View, and no type check is made for them.
        view = (View) finder.findRequiredView(source, R.id.tv_master_technician_line12,
                "field \'tv_master_technician_line12\'");
        target.tv_master_technician_line12 = view;
        view = (View) finder.findRequiredView(source, R.id.icon_master_technician_line11,
                "field \'icon_master_technician_line11\'");
        target.icon_master_technician_line11 = view;
        view = (View) finder.findRequiredView(source, R.id.icon_master_technician_line5,
                "field \'icon_master_technician_line5\'");
        target.icon_master_technician_line5 = view;
        view = (View) finder.findRequiredView(source, R.id.tv_master_technician_line5,
                "field \'tv_master_technician_line5\'");
        target.tv_master_technician_line5 = view;
        view = (View) finder.findRequiredView(source, R.id.icon_master_technician_line55,
                "field \'icon_master_technician_line55\'");
        target.icon_master_technician_line55 = view;
        view = (View) finder.findRequiredView(source, R.id.tv_master_technician_line56,
                "field \'tv_master_technician_line56\'");
        target.tv_master_technician_line56 = view;
        // The upload control is cast to ImageButton, so the element with id upload_img1 must be an
        // ImageButton or a subclass.
        view = (View) finder.findRequiredView(source, R.id.upload_img1, "field \'upload_img1\'");
        target.upload_img1 = (ImageButton) finder.castView(view, R.id.upload_img1, "field \'upload_img1\'");
        view = (View) finder.findRequiredView(source, R.id.default_location_set, "field \'default_location_set\'");
        target.default_location_set = (ToggleButton) finder.castView(view, R.id.default_location_set,
                "field \'default_location_set\'");
        // The ID_ group mixes a TextView label with three ImageViews (ID_First_one, ID_First_two,
        // ID_First_three), and the LinearLayout that holds them is bound last as rl_ID_First.
        view = (View) finder.findRequiredView(source, R.id.ID_first11, "field \'ID_first11\'");
        target.ID_first11 = (TextView) finder.castView(view, R.id.ID_first11, "field \'ID_first11\'");
        view = (View) finder.findRequiredView(source, R.id.ID_First_one, "field \'ID_First_one\'");
        target.ID_First_one = (ImageView) finder.castView(view, R.id.ID_First_one, "field \'ID_First_one\'");
        view = (View) finder.findRequiredView(source, R.id.ID_First_two, "field \'ID_First_two\'");
        target.ID_First_two = (ImageView) finder.castView(view, R.id.ID_First_two, "field \'ID_First_two\'");
        view = (View) finder.findRequiredView(source, R.id.ID_First_three, "field \'ID_First_three\'");
        target.ID_First_three = (ImageView) finder.castView(view, R.id.ID_First_three, "field \'ID_First_three\'");
        // Bound as a RelativeLayout under the field mAreaBox, although its id is rl_my_area_box.
        view = (View) finder.findRequiredView(source, R.id.rl_my_area_box, "field \'mAreaBox\'");
        target.mAreaBox = (RelativeLayout) finder.castView(view, R.id.rl_my_area_box, "field \'mAreaBox\'");
        // The image list is cast to the project's TweetPicturesPreviewer, so the layout element
        // must be that class or a subclass of it.
        view = (View) finder.findRequiredView(source, R.id.recycler_images, "field \'recycler_images\'");
        target.recycler_images = (TweetPicturesPreviewer) finder.castView(view, R.id.recycler_images,
                "field \'recycler_images\'");
        // The last required lookup. Only if this succeeds has every field in the method been
        // assigned, because any earlier failure throws before reaching it.
        view = (View) finder.findRequiredView(source, R.id.rl_ID_First, "field \'rl_ID_First\'");
        target.rl_ID_First = (LinearLayout) finder.castView(view, R.id.rl_ID_First, "field \'rl_ID_First\'");
    }

    /**
     * Makes no lookups and no casts: it only writes null into every field that bind assigns, in
     * the same order. This drops the fragment's references to the old view tree, so it is safe to
     * call even if bind stopped partway through.
     */
    @Override
    public void unbind(T target) {
        // After this point, any fragment code that still reads these fields gets null and not a
        // stale widget. Callers must re-run bind before they use the views again.
        target.civ_store_img = null;
        target.mcheckBox1 = null;
        target.mcheckBox2 = null;
        target.mcheckBox3 = null;
        target.mcheckBox4 = null;
        target.mcheckBox14 = null;
        target.mcheckBox24 = null;
        target.mcheckBox34 = null;
        target.mcheckBox44 = null;
        target.layout_store = null;
        target.tv_master_technician_brand = null;
        target.tv_master_technician_time_select_first = null;
        target.mGvCarBrands = null;
        target.field_layout = null;
        target.tech_layout = null;
        target.tech_working_years_layout = null;
        target.et_technician_working_years = null;
        target.loaction_layout = null;
        target.open_layout = null;
        target.icon_master_technician = null;
        target.fl_store_logo = null;
        target.tv_store_logo_tip = null;
        target.tv_master_technician_name = null;
        target.tv_master_technician_location = null;
        target.btn__store_save = null;
        target.storeTelephone = null;
        target.storeBankAccount = null;
        target.storeAccountName = null;
        target.storeBankName = null;
        target.tv_master_technician_service1 = null;
        target.car_select_brand = null;
        target.tv_master_technician_time_select_final = null;
        target.tv_time = null;
        target.default_workTime_set = null;
        target.tv_master_technician_service2 = null;
        target.tv_master_technician_service3 = null;
        target.tv_master_technician_service58 = null;
        target.radioButton1 = null;
        target.btn_tech_level = null;
        target.tv_location = null;
        target.tv_master_technician_service57 = null;
        target.userArea = null;
        target.default_address_set_store = null;
        target.radioButton2 = null;
        target.tv_master_technician_gps = null;
        target.radioButton3 = null;
        target.tv_master_technician_service4 = null;
        // The plain View fields that bind stored without a cast are cleared in the same way as the
        // typed ones.
        target.tv_master_technician_line12 = null;
        target.icon_master_technician_line11 = null;
        target.icon_master_technician_line5 = null;
        target.tv_master_technician_line5 = null;
        target.icon_master_technician_line55 = null;
        target.tv_master_technician_line56 = null;
        target.upload_img1 = null;
        target.default_location_set = null;
        target.ID_first11 = null;
        target.ID_First_one = null;
        target.ID_First_two = null;
        target.ID_First_three = null;
        target.mAreaBox = null;
        target.recycler_images = null;
        // The last field cleared matches the last field that bind assigns. A field added to bind
        // must also be added here, or it keeps its view after unbind.
        target.rl_ID_First = null;
    }
}
