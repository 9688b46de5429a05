package com.gw.listen.free.utils;

/* * 申请AppPermission的接口
 * */
public interface PermissionInterface {


    /**
     * 获取权限参数
     */
    String[] getPermissions();

    /**
     * 请求码
     */
    int getPermissionsRequestCode();

    /**
     * 获取权限成功后回调方法
     */
    void requestPermissionsSuccess();

    /**
     * 获取权限失败后回调方法
     */
    void requestPermissionsFail();
}
