/*
 * Declares a list adapter over Garage items whose rows use the store-orders item layout, and whose
 * convert leaves each row as inflated. An action position, set from outside, selects a name string
 * in verifyFileName.
 */
package com.ralteno.wukongcar.adapter.general;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.ViewHolder;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.bean.user.Garage;

public class GarageAdapter extends BaseListAdapter<Garage> {
    /**
     * Starts at 0, which falls to the default branch of verifyFileName.
     */
    private int actionPosition = 0;

    public GarageAdapter(Callback callback) {
        super(callback);
    }

    public void setActionPosition(int actionPosition){
        this.actionPosition = actionPosition;
    }

    @Override
    protected void convert(ViewHolder vh, Garage item, int position) {

    }

    @Override
    protected int getLayoutId(int position, Garage item) {
        return R.layout.fragment_item_store_orders;
    }

    /**
     * Maps actionPosition to a name: 1 ask, 2 share, 3 composite, 4 profession, 5 website. For
     * example, 3 gives "ques_composite"; 0, negatives and values above 5 all give "ques_ask".
     */
    private String verifyFileName(){
        String rel;
        switch (actionPosition) {
            case 1:
                rel = "ques_ask";
                break;
            case 2:
                rel = "ques_share";
                break;
            case 3:
                rel = "ques_composite";
                break;
            case 4:
                rel = "ques_profession";
                break;
            case 5:
                rel = "ques_website";
                break;
            default:
                rel = "ques_ask";
                break;
        }

       return rel;
    }
}
