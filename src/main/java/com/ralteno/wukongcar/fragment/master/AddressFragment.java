/*
 * Shows the user's shipping addresses in a list, filled from the remote address-list call, and
 * keeps that list in step with what the add and detail screens send back. initWidget builds the
 * adapter over sourceAddressList and opens the add or detail screen for a result. initData starts
 * the fetch, and its handler appends the parsed items and refreshes the adapter. onActivityResult
 * picks a branch by the returned result code and edits the adapter's data in place, without
 * reloading from the server: it removes an entry, inserts a new one at the top, or sets the
 * default and updates fields.
 */
package com.ralteno.wukongcar.fragment.master;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.base.PageBean;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.carBrand.AddressAdapter;
import com.ralteno.wukongcar.bean.user.Address;
import com.ralteno.wukongcar.fragment.base.BaseFragment;
import com.ralteno.wukongcar.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressFragment extends BaseFragment {
    /**
     * These codes are passed when opening the add and detail screens, and onActivityResult
     * compares the returned result code against the same values, so those screens must reply with
     * a matching code for any branch to run.
     */
    public static final int REQUEST_CODE_DEFAULT_ADDRESS=1;
    public static final int REQUEST_CODE_DELETE_ADDRESS=2;
    public static final int REQUEST_CODE_ADD_ADDRESS=3;

    protected int mId;
    public static final String ITEM_TECH="";
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.btn_add_address)
    Button btn_add_address;
   private ConnectivityManager connectivityManager;
    private int catalog=1;
    private AddressAdapter mAdapter;
    private long uId;
    private List<Address> sourceAddressList;
    /**
     * Holds the position of the last tapped row.
     */
    private int mNum;
    private int[] positions = {1,0,0,0,0,0,0,0};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The connectivity service is looked up here because getActivity() is available once the
        // fragment is attached.
        connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        sourceAddressList = new ArrayList<>();
        // The adapter is built over sourceAddressList, which stays empty until the response
        // handler appends the fetched items.
        mAdapter = new AddressAdapter(getContext(), sourceAddressList,this);
        mListView.setAdapter(mAdapter);
        btn_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen for a result, and the new address comes back through
                // onActivityResult.
                UIHelper.showSimpleBackForResult(AddressFragment.this,REQUEST_CODE_ADD_ADDRESS,SimpleBackPage.ADDRESS_ADD);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mNum = position;
                Address address = (Address) mAdapter.getItem(position);
                // The null check skips rows for which the adapter returns no Address, so the
                // detail screen is never opened without data.
                if(address != null) {
                    Bundle b = new Bundle();
                    // The tapped address is passed as a Serializable under the "address" key so
                    // the detail screen can show and edit it.
                    b.putSerializable("address",address);
                    UIHelper.showSimpleBackForResult(AddressFragment.this, REQUEST_CODE_DEFAULT_ADDRESS, SimpleBackPage.ADDRESS_DETAIL,b);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // The call is asynchronous, so the list fills only when mHandlerIn reports success.
        MonkeyApi.getAddressList( mHandlerIn);
    }


    private TextHttpResponseHandler mHandlerIn = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // On failure only a toast is shown, and the list keeps whatever it already holds.
            AppContext.showToastShort("失败");
        }
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {

            Gson gson = AppContext.createGson();
            // A TypeToken carries the full nested generic type to Gson, so the items are built as
            // Address objects rather than generic maps.
            ResultBean<PageBean<Address>> resultBean=gson.fromJson(responseString, new TypeToken<ResultBean<PageBean<Address>>>() {}.getType());

            final List<Address> datas = resultBean.getResult().getItems();

            // Items are appended rather than replacing, so every successful fetch adds to the
            // entries already in the list.
            for (Address data : datas) {

                sourceAddressList.add(data);
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==REQUEST_CODE_DELETE_ADDRESS){//删除地址
            List<Address> removeList = mAdapter.getDatas();
            // The id defaults to 0 when the extra is missing.
            long removedId = data.getLongExtra("id",0);
            for (Address address1 : removeList) {
                if(address1.getId()==removedId){
                    removeList.remove(address1);
                    // Only the first matching entry is removed, and breaking right after the
                    // removal stops the for-each before it touches the changed list again.
                    break;
                }
            }

            mAdapter.notifyDataSetChanged();
        }
        // When the new address is the default, every existing address is marked non-default
        // first. The new one is inserted at position 0 and takes its default flag from the
        // "daddress" extra.
        if (resultCode==REQUEST_CODE_ADD_ADDRESS){//添加地址
            List<Address> addList = mAdapter.getDatas();
            for (Address a : addList) {
                if ("1".equals(data.getStringExtra("daddress"))) a.setDaddress("0");
            }
            long addressId = data.getLongExtra("id", 0);
            String name = data.getStringExtra("name");
            String addressInfo =data.getStringExtra("address");
            String phone= data.getStringExtra("phone");
            String addressArea= data.getStringExtra("area");
            String daddress =data.getStringExtra("daddress");
            Address address =new Address();
            address.setId(addressId);
            address.setAddressTruename(name);
            address.setDaddress(daddress);
            address.setAreaId(addressArea);
            address.setAddressMobile(phone);
            address.setAddressInfo(addressInfo);
            // The new entry goes to index 0 so it shows at the top of the list.
            addList.add(0,address);
            mAdapter.notifyDataSetChanged();

        }
        if (resultCode== REQUEST_CODE_DEFAULT_ADDRESS){//设置默认地址以及修改显示
            List<Address> editList = mAdapter.getDatas();
            long addressId = data.getLongExtra("id", 0);
            String name = data.getStringExtra("name");
            String addressInfo =data.getStringExtra("address");
            String phone= data.getStringExtra("phone");
            String addressArea= data.getStringExtra("area");
            // Each entry is marked non-default except the one whose id matches, which is marked
            // "1" and swapped into index 0. Example with [A,B,C] and C's id: A and B are set to
            // "0", then C is swapped with A, giving [C,B,A].
            if ("1".equals(data.getStringExtra("isDeFaultAddress"))){//系统默认地址
                for (int i = 0; i < editList.size(); i++) {
                    if (editList.get(i).getId()==addressId){
                        Address first = editList.get(0);
                        editList.get(i).setDaddress("1");
                        editList.set(0,editList.get(i));
                        editList.set(i,first);

                    }else {
                        editList.get(i).setDaddress("0");

                    }

                }
                for (int j = 1; j<editList.size() ; j++) {
                    String FirstName = editList.get(0).getAddressTruename();
                    String UserName = editList.get(j).getAddressTruename();
                    int temp =UserName.compareToIgnoreCase(FirstName) ;
                    if (temp<0){
                        String chang = editList.get(j).getAddressTruename();

                    }

                }
                mAdapter.notifyDataSetChanged();
            }
            // This runs whether or not the default changed, and copies the edited name, phone,
            // address text and area onto the entry with the matching id.
            for (Address b : editList) {


                if (b.getId()==addressId){
               b.setAddressTruename(name);
                    b.setAddressMobile(phone);
                    b.setAddressInfo(addressInfo);
                    b.setAreaId(addressArea);
                }
            }
            mAdapter.notifyDataSetChanged();
        }

    }
}
