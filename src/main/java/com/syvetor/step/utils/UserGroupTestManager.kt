/*
 * Holds one shared user group value that is loaded from PermissionFlags on its first read and
 * saved back through it whenever a non-null value is set; hasUserGroup checks the cached value
 * with AdCodeUtils.containsCode.
 */
package com.syvetor.step.utils

import unnamed.AdCodeUtils
import unnamed.PermissionFlags

class UserGroupTestManager private constructor() {

    var userGroup: String? = null
        get() {
            if (field == null) {
                field = PermissionFlags.readUserGroup()
            }
            return field
        }
        set(value) {
            field = value
            // Setting null clears only the cache without saving, so the next read loads the stored
            // group again.
            if (value != null) {
                PermissionFlags.saveUserGroup(value)
            }
        }

    fun hasUserGroup(): Boolean {
        return userGroup.hasValue()
    }

    private fun String?.hasValue(): Boolean {
        return AdCodeUtils.containsCode(this)
    }

    companion object {

        private val userGroupLazy: Lazy<UserGroupTestManager> = lazy {
            UserGroupTestManager()
        }
        val instance: UserGroupTestManager by userGroupLazy
    }
}
