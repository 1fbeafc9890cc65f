// Stand-in for the sign-in SDK's base screen: a plain AppCompat activity.
package com.xiaomi.passport.ui.internal;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
