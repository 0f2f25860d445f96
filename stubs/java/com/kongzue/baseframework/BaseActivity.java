// Stand-in for kongzue BaseFramework's BaseActivity (library not served): written from this app's callers.
package com.kongzue.baseframework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String EXTRA_PARAMETER = "kongzue.jumpParameterId";
    // JumpParameter values may be any object (not Parcelable), so they stay here, keyed by an id in the Intent.
    private static final Map<Long, JumpParameter> PARAMETERS = new HashMap<>();
    private static long lastParameterId;

    public BaseActivity me = this;

    public abstract void initViews();

    public abstract void initDatas(JumpParameter parameter);

    public abstract void setEvents();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().pushActivity(this);
        Layout layout = getClass().getAnnotation(Layout.class);
        if (layout != null) setContentView(layout.value());
        DarkStatusBarTheme dark = getClass().getAnnotation(DarkStatusBarTheme.class);
        if (dark != null && dark.value()) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViews();
        JumpParameter parameter = PARAMETERS.get(getIntent().getLongExtra(EXTRA_PARAMETER, 0));
        initDatas(parameter != null ? parameter : new JumpParameter());
        setEvents();
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        if (isFinishing()) PARAMETERS.remove(getIntent().getLongExtra(EXTRA_PARAMETER, 0));
        super.onDestroy();
    }

    public void jump(Class<?> cls) {
        jump(cls, new JumpParameter());
    }

    public void jump(Class<?> cls, JumpParameter parameter) {
        long id = ++lastParameterId;
        PARAMETERS.put(id, parameter);
        startActivity(new Intent(this, cls).putExtra(EXTRA_PARAMETER, id));
    }

    public void toast(final Object obj) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(me, String.valueOf(obj), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static boolean isNull(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    public void runOnMain(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public void showIME(boolean show, EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void hideIME(EditText editText) {
        showIME(false, editText);
    }

    public void finishActivity() {
        finish();
    }
}
