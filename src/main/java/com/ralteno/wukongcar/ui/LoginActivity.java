/*
 * Sign-in screen. onClick checks both fields, shows a wait dialog and posts the account and
 * password through MonkeyApi.login. The reply is parsed with Gson into a ResultBean wrapping
 * Login. A success hands the user, role and token to AppContext.saveUserInfo and closes the
 * screen, while onFinish hides the dialog whatever the outcome.
 */
package com.ralteno.wukongcar.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.base.BaseActivity;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.User;
import com.ralteno.wukongcar.util.StringUtils;

import cz.msebera.android.httpclient.Header;

/**
 * 登录：账号和密码
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /** The login reply's result: the user, the role and the session token. */
    private static class Login {
        /**
         * Gson fills these fields by name, so the reply's result object must use the keys user,
         * role and token.
         */
        User user;
        String role;
        String token;
    }

    private EditText mEtAccount;
    private EditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setActionBarTitle(R.string.title_login);
        mEtAccount = (EditText) findViewById(R.id.et_account);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The account is trimmed but the password is not, so leading or trailing spaces in a
        // password are sent as typed.
        String account = mEtAccount.getText().toString().trim();
        String password = mEtPassword.getText().toString();
        if (StringUtils.isEmpty(account)) {
            AppContext.showToastShort("请输入账号");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            AppContext.showToastShort("请输入密码");
            return;
        }
        showWaitDialog();
        MonkeyApi.login(account, password, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResultBean<Login> reply = AppContext.createGson().fromJson(responseString,
                        new TypeToken<ResultBean<Login>>() {
                        }.getType());
                // A reply the server marks as failed shows the server's message and leaves the
                // screen open for another try.
                if (!reply.isSuccess()) {
                    AppContext.showToastShort(reply.getMessage());
                    return;
                }
                Login result = reply.getResult();
                AppContext.getInstance().saveUserInfo(result.user, result.role, result.token);
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                AppContext.showToastShort("网络异常，登录失败");
            }

            @Override
            public void onFinish() {
                // This runs after onSuccess and onFailure alike, so the dialog is hidden on every
                // path, including the early return above.
                hideWaitDialog();
            }
        });
    }
}
