/*
 * Personal-center screen that shows the user's name and avatar or a login prompt, and routes taps
 * on its rows to other pages. requestData picks the logged-in or logged-out state. When logged in,
 * it fills the UI either from a cached User, read on a background task, or from the login user
 * held by AppContext. fillUI then downloads the avatar and saves a copy to external storage. A
 * broadcast receiver, registered in onCreate and removed in onDestroy, reacts to logout and
 * user-change actions. The mIsWaitingLogin flag is shared by setupUser and onClick; while it is
 * true, onClick sends every row except settings to the login screen.
 */
package com.ralteno.wukongcar.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralteno.wukongcar.AppConfig;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.base.BaseFragment;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.user.User;
import com.ralteno.wukongcar.cache.CacheManager;
import com.ralteno.wukongcar.ui.ChatActivity;
import com.ralteno.wukongcar.ui.MainActivity;
import com.ralteno.wukongcar.ui.empty.EmptyLayout;
import com.ralteno.wukongcar.util.DialogHelp;
import com.ralteno.wukongcar.util.ShowContactTell;
import com.ralteno.wukongcar.util.StringUtils;
import com.ralteno.wukongcar.util.TDevice;
import com.ralteno.wukongcar.util.UIHelper;
import com.ralteno.wukongcar.widget.AvatarView;
import com.hyphenate.easeui.domain.EaseUser;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * 首页个人信息fragment
 */
public class TechMyInformationFragment extends BaseFragment {
	public static final String TAG = TechMyInformationFragment.class.getSimpleName();

    /**
     * These fields are set by the companion ViewBinder during onCreateView and are null before
     * that.
     */
    @Bind(R.id.iv_avatar_login)
	AvatarView mIvAvatar_login;
    @Bind(R.id.tv_name)
	TextView mTvName;
	@Bind(R.id.error_layout)
	EmptyLayout mErrorLayout;
	@Bind(R.id.iv_qr_code)
	ImageView mQrCode;

	/**
	 * This panel and mUserUnLogin are mutually exclusive; setupUser shows exactly one of them.
	 */
	@Bind(R.id.ll_user_container)
	View mUserContainer;

	@Bind(R.id.rl_user_unlogin)
	View mUserUnLogin;
    @Bind(R.id.iv_avatar_unlogin)
    View mIvAvatar_unlogin;

	@Bind(R.id.me_role_change)
	View mRoleChange;
	//我的订单
	@Bind(R.id.me_my_orders)
	View myOrders;
	//资金管理中心
	@Bind(R.id.me_financial_center)
	View mFinancialcenter;
	@Bind(R.id.rl_car_manager_box)
	View mCarManager;

	@Bind(R.id.ll_me_shoppingcar)
	View mShoppingcar;
	@Bind(R.id.ll_me_address)
	View mAddress;
	@Bind(R.id.ll_me_shop)
	LinearLayout ll_me_shop;
	/**店铺认证*/
	@Bind(R.id.ll_me_auth)
	LinearLayout ll_me_auth;
	@Bind(R.id.ll_setting)
	View mSetting;
	@Bind(R.id.ll_store_contact)
	View ll_store_contact;
	@Bind(R.id.ll_me_refund)
	View mRefund;
	@Bind(R.id.me_evaluate_manage)
	LinearLayout me_evaluate_manage;

	/**
	 * At most one cache read is tracked; readCacheData cancels the previous task before starting a
	 * new one.
	 */
	private AsyncTask<String, Void, User> mCacheTask;
	/**
	 * Set by fillUI from the login user and by CacheTask from the cache; onClick reads its store
	 * id for store certification.
	 */
	private User mInfo;
	/**
	 * True while no user is logged in; setupUser and onClick both decide from it.
	 */
	private boolean mIsWaitingLogin;

	/**
	 * 页面判断登录
	 */
	private void setupUser() {
		// Exactly one panel is visible: the login prompt while waiting for login, the user
		// container otherwise.
		if (mIsWaitingLogin) {
			mUserContainer.setVisibility(View.GONE);
			mUserUnLogin.setVisibility(View.VISIBLE);
		} else {
			mUserContainer.setVisibility(View.VISIBLE);
			mUserUnLogin.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Shows the host activity's search icon each time the fragment starts; onCreateOptionsMenu
		// does the same.
		getActivity().findViewById(R.id.iv_search).setVisibility(View.VISIBLE);
    }

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// A switch on a String throws NullPointerException if the intent carries no action.
			switch (action) {
                case "net.oschina.action.LOGOUT":
                    // Skips the panel update when the views are not bound yet, since setupUser
                    // dereferences the bound panels.
                    if (mErrorLayout != null) {
                        mIsWaitingLogin = true;
                        setupUser();
                    }
                    break;
                case "net.oschina.action.USER_CHANGE":
                    // A user change forces a fresh fill from the login user and bypasses the
                    // cache.
                    requestData(true);
                    break;

                case "net.oschina.action.APPWIDGET_UPDATE":
					setNotice();
					break;
                default:
                    break;
            }
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver lives from onCreate to onDestroy, not with the view, so events can arrive
		// while the views are unbound; this is why onReceive checks mErrorLayout.
		IntentFilter filter = new IntentFilter("net.oschina.action.LOGOUT");
		filter.addAction("net.oschina.action.USER_CHANGE");
		getActivity().registerReceiver(mReceiver, filter);
		// Needed for onCreateOptionsMenu to be called, which shows the search icon again.
		setHasOptionsMenu(true);

	}

	@Override
	public void onResume() {
		super.onResume();

		setNotice();

	}
	public void setNotice(){
		if(MainActivity.mNotice!=null){
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(mReceiver);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_tech_my_information, container, false);
		// Binding must come before initView, which attaches listeners to the bound fields.
		ButterKnife.bind(this, view);
		initView(view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Loads only once the view exists, because requestData ends in setupUser, which touches
		// the bound panels; passing true skips the cache.
		requestData(true);
	}

	@Override
	public void initView(View view) {
		// Every row routes to this fragment's onClick, which dispatches on the view id.
		mRoleChange.setOnClickListener(this);
		mIvAvatar_login.setOnClickListener(this);
		mIvAvatar_unlogin.setOnClickListener(this);
		mFinancialcenter.setOnClickListener(this);
		myOrders.setOnClickListener(this);
		mCarManager.setOnClickListener(this);
		mShoppingcar.setOnClickListener(this);
		mAddress.setOnClickListener(this);
		mSetting.setOnClickListener(this);
		ll_me_shop.setOnClickListener(this);
		ll_me_auth.setOnClickListener(this);
		ll_store_contact.setOnClickListener(this);
		mRefund.setOnClickListener(this);
		me_evaluate_manage.setOnClickListener(this);
		// The error layout starts hidden; a tap on it retries the load when logged in, or opens
		// login otherwise.
		mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppContext.getInstance().isLogin()) {
					requestData(true);
				} else {
					UIHelper.showLoginActivity(TechMyInformationFragment.this.getActivity());
				}
			}
		});
	}

    @Override
    public void initData() {

    }

    /**
	 * 填充界面
	 */
	private void fillUI() {
		// Reads the login user from AppContext on each call; nothing is filled if none is stored.
		mInfo = AppContext.getInstance().getLoginUserExt();
		if (mInfo != null) {
			// Prefers the real name and falls back to the user name when StringUtils.isEmpty
			// reports the real name empty.
			mTvName.setText(StringUtils.isEmpty(mInfo.getUserRealname()) ? mInfo.getUserName() : mInfo.getUserRealname());
            // Fetches the avatar as raw bytes for the login user's id; a failed request is ignored
            // and leaves the current image.
            MonkeyApi.getMyInformationHead(AppContext.getInstance().getLoginUserExt().getId(), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        try {
                            // decodeByteArray yields null for bytes it cannot decode; the image
                            // view is then cleared, and the compress call below throws, which the
                            // catch absorbs.
                            Bitmap imap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                            mIvAvatar_login.setImageBitmap(imap);
                            // The copy is saved only when external storage is mounted; the
                            // on-screen avatar is set either way.
                            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                                File savedir = new File(AppConfig.SAVE_HEAD_PATH);
                                // The file name is the user id plus .jpg, e.g. id 42 gives 42.jpg
                                // under SAVE_HEAD_PATH, so each user has one stored avatar.
                                File savefile = new File(AppConfig.SAVE_HEAD_PATH, mInfo.getId() + ".jpg");
                                if (!savedir.exists()) {
                                    savedir.mkdirs();
                                }
                                if (!savefile.exists()) {
                                    savefile.createNewFile();
                                }

                                // Overwrites any earlier copy, written as JPEG at quality 100. The
                                // file is closed on a write error too.
                                try (FileOutputStream out = new FileOutputStream(savefile)) {
                                    imap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.flush();
                                }

                            }
                        } catch (Exception e) {
                            // Any decode or file error is only printed; the UI keeps whatever was
                            // already set.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                }
            });


        }
	}

	/**
	 * Logged in: read the cache only when refresh is false and the device is offline or a cache
	 * entry exists; otherwise refill from the login user. Logged out: set the flag. setupUser runs
	 * last so visibility always matches the flag.
	 */
	private void requestData(boolean refresh) {
		if (AppContext.getInstance().isLogin()) {
			mIsWaitingLogin = false;
			String key = getCacheKey();
			// E.g. refresh false, online, no cache entry: fillUI runs. Refresh false and offline:
			// the cache is read even without an entry, and if no object comes back, CacheTask
			// leaves the UI unchanged.
			if (!refresh
					&& (!TDevice.hasInternet() || CacheManager.isExistDataCache(getActivity(), key))) {
				readCacheData(key);
			} else {
                fillUI();
			}
		} else {
			mIsWaitingLogin = true;
		}
		setupUser();
	}

	private void readCacheData(String key) {
		// Cancelling the earlier read keeps its result from arriving after, and overwriting, a
		// newer one.
		cancelReadCacheTask();
		mCacheTask = new CacheTask(getActivity()).execute(key);
	}

	private void cancelReadCacheTask() {
		if (mCacheTask != null) {
			mCacheTask.cancel(true);
			mCacheTask = null;
		}
	}

	private String getCacheKey() {
		// The key is per user, e.g. uid 7 gives my_information7, so switching accounts does not
		// reuse another user's cache.
		return "my_information" + AppContext.getInstance().getLoginUid();
	}

	@Override
    public void onClick(View v) {
		//设置
        if (v.getId() == R.id.ll_setting) {
            // Settings is the one row reachable without login, so it is checked before the login
            // gate.
            UIHelper.showSetting(getActivity());
            return;
        }
		//以下操作必须需要登录
		if (mIsWaitingLogin) {
            // Every other row, the login avatar included, needs a login; while waiting, all of
            // them open the login screen.
            UIHelper.showLoginActivity(getActivity());
            return;
        }
		switch (v.getId()) {
			case R.id.me_role_change://角色切换
				UIHelper.showSimpleBack(getContext(), SimpleBackPage.ROLE_CHANGE);
				break;
			case R.id.me_my_orders://我的订单
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_TECH_OREDERS);
				break;

			case R.id.me_financial_center://资金管理中心
				UIHelper.showSimpleBack(getContext(), SimpleBackPage.MY_FINANCIAL_CENTER);
				break;

			case R.id.ll_me_shoppingcar://购物车
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.SHOPPINGCAR_LIST);

				break;
			case R.id.ll_store_contact://联系客服
				// Choosing index 0 of the store_contact array dials the hotline; any other index
				// opens a chat with the administrator account.
				DialogHelp.getSelectDialog(getActivity(), "联系客服", getResources().getStringArray(R.array.store_contact), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						if(i == 0) {
							ShowContactTell.showContact(getContext(),"400-000-0000");
						} else {
							final EaseUser user = new EaseUser("administrator");
							startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", user.getUsername()).putExtra("nickName", "平台客服:4000000000").putExtra("imgUrl", "http://cdn.example/%E5%AE%A2%E6%9C%8D1.png"));
						}
					}
				}).show();
				break;
			case R.id.rl_car_manager_box://车辆管理
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MY_CAR_MANAGER);
				break;
			case R.id.ll_me_address://收货地址
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ADDRESS_LIST);
				break;
			case R.id.ll_me_refund://退货退款
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.GOODS_REFUND_LIST);
				break;
			case R.id.iv_avatar_login://个人详细资料信息
				UIHelper.showSimpleBack(getContext(), SimpleBackPage.MY_INFORMATION_DETAIL);
				break;
			case R.id.iv_avatar_unlogin://去登录界面
				UIHelper.showLoginActivity(getContext());
				break;
			case R.id.me_evaluate_manage://评价管理
				UIHelper.showSimpleBack(getActivity(), SimpleBackPage.TECHNICIAN_EVALUATE_MANAGE);
				break;
			//店铺设置
			case R.id.ll_me_shop:
				// Roles 2 and 3 both open store settings; for any other role the tap has no
				// effect.
				Integer role = AppContext.getInstance().getCurrentRole();
				if (role == 2){
					UIHelper.showSimpleBack(getActivity(), SimpleBackPage.STORE_SET);
                }else if(role == 3){
					UIHelper.showSimpleBack(getActivity(), SimpleBackPage.STORE_SET);
                }
				break;
			//店铺认证
			case R.id.ll_me_auth:
				// Certification opens only for a store id that is present and non-zero; otherwise
				// a toast says the store is not opened yet.
				if (mInfo.getUserStoreId()!=null&&mInfo.getUserStoreId()!=0){
					UIHelper.showSimpleBack(getActivity(), SimpleBackPage.STORE_CERTIFICATION);
				}else {
					AppContext.showToastShort("您的店铺尚未开通，请联系客服！");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Reads a serialized User off the main thread and hands it to the UI in onPostExecute.
	 */
	private class CacheTask extends AsyncTask<String, Void, User> {
		/**
		 * Holds the context weakly, so a pending read does not keep the activity alive.
		 */
		private final WeakReference<Context> mContext;

		private CacheTask(Context context) {
			mContext = new WeakReference<Context>(context);
		}

		@Override
		protected User doInBackground(String... params) {
			Serializable seri = CacheManager.readObject(mContext.get(),
					params[0]);
			// When no object comes back, null is returned and onPostExecute leaves the UI as it
			// is.
			if (seri == null) {
				return null;
			} else {
				// The cast assumes the entry was stored as a User; any other type throws
				// ClassCastException on the worker thread.
				return (User) seri;
			}
		}

		@Override
		protected void onPostExecute(User info) {
			super.onPostExecute(info);
			if (info != null) {
				mInfo = info;
				fillUI();
			}
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu,
                                    MenuInflater inflater) {
		// Shows the search icon again when the menu is built; nothing is inflated into the menu.
		getActivity().findViewById(R.id.iv_search).setVisibility(View.VISIBLE);
	}
}
