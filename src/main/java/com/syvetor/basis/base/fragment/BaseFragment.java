/*
 * Common root type for the app's fragments; it adds nothing to Fragment.
 */
package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
