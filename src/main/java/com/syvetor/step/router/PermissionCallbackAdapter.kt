/*
 * Maps permission-check outcomes onto a nullable BannerCallback: a grant calls onClose, a denial
 * calls onError, and a null callback does nothing.
 */
package com.syvetor.step.router

import com.syvetor.step.permission.MustCheckPermissionActivity

import unnamed.BannerCallback

class PermissionCallbackAdapter(
    private val bannerCallback: BannerCallback?
) : MustCheckPermissionActivity.PermissionCallback {
    override fun onGranted3() {
        bannerCallback?.onClose()
    }

    override fun onDenied3() {
        bannerCallback?.onError()
    }
}
