/*
 * Lets an implementer hand its PermissionHelper instance out to callers.
 */
package cn.zalvanix.kqt.interfaces;

import cn.zalvanix.kqt.helper.PermissionHelper;

public interface IPermission {
    PermissionHelper getPermissionHelper();
}
