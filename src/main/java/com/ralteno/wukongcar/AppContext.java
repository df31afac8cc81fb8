/*
 * Keeps the app-wide login state. The logged-in user, role and session token are read from the
 * private "login" preferences at start-up. saveUserInfo and logoutOperation change all three
 * together and then broadcast the change to listening screens. The static instance set in onCreate
 * lets getInstance and the toast helpers reach the application from anywhere, so they must not be
 * called before onCreate runs. Area lookups pass this context to AreaHelper.
 */
package com.ralteno.wukongcar;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralteno.wukongcar.api.ApiHttpClient;
import com.ralteno.wukongcar.bean.user.User;
import com.ralteno.wukongcar.util.AreaHelper;

/**
 * 全局应用程序类：登录状态、角色与常用工具
 */
public class AppContext extends Application {

    /** 微信支付完成后要打开的订单列表："fieldOrder"、"serviceOrder"、"goodsOrder" */
    public static String toWeChatPay;

    private static AppContext instance;

    private User mLoginUser;
    private String mRole;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
        // Gson returns null for a null string, so with no saved user mLoginUser stays null and
        // isLogin is false.
        mLoginUser = createGson().fromJson(sp.getString("user", null), User.class);
        mRole = sp.getString("role", null);
        // Restores the header from the previous session; a missing token passes null, which
        // removes the header instead of sending one.
        ApiHttpClient.setToken(sp.getString("token", null));
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static Gson createGson() {
        return new Gson();
    }

    public static void showToast(String message) {
        Toast.makeText(instance, message, Toast.LENGTH_LONG).show();
    }

    public static void showToastShort(String message) {
        Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
    }

    public boolean isLogin() {
        return mLoginUser != null;
    }

    public User getLoginUserExt() {
        return mLoginUser;
    }

    public long getLoginUid() {
        // Returns 0 both when nobody is logged in and when the user has no id, so 0 means no
        // usable user.
        return mLoginUser == null || mLoginUser.getId() == null ? 0 : mLoginUser.getId();
    }

    /** 1 车主，2 技师，3 门店；未登录为 0 */
    public int getCurrentRole() {
        // parseInt throws NumberFormatException if the saved role is not a number; for example,
        // role "2" gives 2.
        return mRole == null ? 0 : Integer.parseInt(mRole);
    }

    public String getUserRole() {
        return mRole;
    }

    /** 登录成功后保存用户、角色和会话，并通知各页面 */
    public void saveUserInfo(User user, String role, String token) {
        mLoginUser = user;
        mRole = role;
        ApiHttpClient.setToken(token);
        // apply writes to disk asynchronously, while the in-memory fields above are already
        // updated for callers.
        getSharedPreferences("login", MODE_PRIVATE).edit().putString("user", createGson().toJson(user))
                .putString("role", role).putString("token", token).apply();
        sendBroadcast(new Intent("net.oschina.action.USER_CHANGE"));
    }

    public void logoutOperation() {
        mLoginUser = null;
        mRole = null;
        ApiHttpClient.setToken(null);
        // Clearing the file removes user, role and token at once, so the next onCreate restores no
        // login.
        getSharedPreferences("login", MODE_PRIVATE).edit().clear().apply();
        sendBroadcast(new Intent("net.oschina.action.LOGOUT"));
    }

    /** 地区查询（数据同地区选择器）：区县名与所属市名对应的代码 */
    public String getAreaCodeByName(String name, String parentName) {
        return AreaHelper.getCodeByName(this, name, parentName);
    }

    /** 区县代码的地区文字，与选择器写出的相同 */
    public String getAreaFullNameByCode(String areaCode) {
        return AreaHelper.getFullNameByCode(this, areaCode);
    }

    /** 代码所在的 "省 市" */
    public String getAreaProCityNameByCode(String areaCode) {
        return AreaHelper.getProCityNameByCode(this, areaCode);
    }
}
