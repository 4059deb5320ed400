/*
 * Callbacks reporting which PermissionHelper.Permission values were granted and which denied; the
 * nested abstract adapter gives both empty bodies, so a subclass overrides only what it needs.
 */
package cn.zalvanix.kqt.interfaces;

import cn.zalvanix.kqt.helper.PermissionHelper;

public interface OnPermissionGrantListener {
    void onPermissionGranted(PermissionHelper.Permission... grantedPermission);

    void onPermissionsDenied(PermissionHelper.Permission... deniedPermission);

    abstract class OnPermissionGrantListenerAdapter implements OnPermissionGrantListener {

        @Override
        public void onPermissionGranted(PermissionHelper.Permission... grantedPermission) {

        }

        @Override
        public void onPermissionsDenied(PermissionHelper.Permission... deniedPermission) {

        }
    }
}
