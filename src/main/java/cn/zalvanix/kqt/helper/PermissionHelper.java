package cn.zalvanix.kqt.helper;

/**
 * Holds the permissions a screen may ask for, as IPermission and OnPermissionGrantListener name them.
 */
public class PermissionHelper {

    public enum Permission {
        CALL_PHONE, CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE
    }
}
