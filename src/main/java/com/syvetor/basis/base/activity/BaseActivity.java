package com.syvetor.basis.base.activity;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {
}
