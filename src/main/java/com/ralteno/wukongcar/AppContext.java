package com.ralteno.wukongcar;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralteno.wukongcar.api.ApiHttpClient;
import com.ralteno.wukongcar.bean.user.User;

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
        mLoginUser = createGson().fromJson(sp.getString("user", null), User.class);
        mRole = sp.getString("role", null);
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
        return mLoginUser == null || mLoginUser.getId() == null ? 0 : mLoginUser.getId();
    }

    /** 1 车主，2 技师，3 门店；未登录为 0 */
    public int getCurrentRole() {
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
        getSharedPreferences("login", MODE_PRIVATE).edit().putString("user", createGson().toJson(user))
                .putString("role", role).putString("token", token).apply();
        sendBroadcast(new Intent("net.oschina.action.USER_CHANGE"));
    }

    public void logoutOperation() {
        mLoginUser = null;
        mRole = null;
        ApiHttpClient.setToken(null);
        getSharedPreferences("login", MODE_PRIVATE).edit().clear().apply();
        sendBroadcast(new Intent("net.oschina.action.LOGOUT"));
    }

    /** 地区编码对应的省市名称（商品列表）；地区数据接入前原样返回编码 */
    public String getAreaProCityNameByCode(String code) {
        return code;
    }
}
