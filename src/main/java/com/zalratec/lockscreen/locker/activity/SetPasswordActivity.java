/*
 * Checks the first field for emptiness, then for exactly four digits, then against the confirm
 * field, showing a toast for the first failing check and staying open. Only when all pass does it
 * save the PIN, optionally enable the lock screen, and finish with RESULT_OK.
 */
package com.zalratec.lockscreen.locker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.prefs.PrefsManager;
import com.zalratec.lockscreen.locker.receiver.LockScreenService;

/**
 * Sets the 4-digit PIN. Started with KEY_NEED_START_SERVICE it also turns the lock screen on.
 */
public class SetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText passwordEdit;
    private EditText confirmEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_password_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.set_password);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new SetPasswordBackListener(this));

        passwordEdit = findViewById(R.id.edt_password);
        confirmEdit = findViewById(R.id.edt_confirm_password);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String password = passwordEdit.getText().toString();
        if (password.isEmpty()) {
            Toast.makeText(this, R.string.password_empty, Toast.LENGTH_SHORT).show();
        } else if (!password.matches("[0-9]{4}")) {
            Toast.makeText(this, R.string.password_length, Toast.LENGTH_SHORT).show();
        } else if (!password.equals(confirmEdit.getText().toString())) {
            Toast.makeText(this, R.string.password_not_match, Toast.LENGTH_SHORT).show();
        } else {
            // Overwrites any earlier PIN under the key PasswordLockActivity compares against.
            PrefsManager.getInstance().putString("KEY_LS_PASSWORD", password);
            if (getIntent().getBooleanExtra("KEY_NEED_START_SERVICE", false)) {
                // The enable flag is saved before the service is started.
                PrefsManager.getInstance().putBoolean("KEY_ENABLE_LOCK_SCREEN", true);
                startService(new Intent(this, LockScreenService.class));
            }
            // Back or the toolbar arrow leaves the default RESULT_CANCELED, so callers can tell
            // whether a PIN was saved.
            setResult(RESULT_OK);
            finish();
        }
    }
}
