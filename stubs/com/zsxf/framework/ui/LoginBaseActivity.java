package com.zsxf.framework.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.LocalServer;

import java.util.Collections;

import okhttp3.Call;

/**
 * Stand-in for the framework's sign-in service (not rebuilt): signs in by nickname with the server
 * replacement, which keeps the user's type (nobody is a member unless paid), and returns the
 * user's token as the result extra named by the extra "resultKey".
 */
public class LoginBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 96, 48, 48);
        TextView title = new TextView(this);
        title.setText("登录/注册");
        EditText name = new EditText(this);
        name.setHint("昵称");
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v -> login(name.getText().toString().trim()));
        root.addView(title);
        root.addView(name);
        root.addView(login);
        setContentView(root);
    }

    private void login(String userName) {
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        LocalServer.post("user/login", Collections.singletonMap("userName", userName), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LoginBaseActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                RespLoginBean bean = new Gson().fromJson(response, RespLoginBean.class);
                if (!"0".equals(bean.getCode())) {
                    Toast.makeText(LoginBaseActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(getIntent().getStringExtra("resultKey"), bean.getData().toString()));
                finish();
            }
        });
    }
}
