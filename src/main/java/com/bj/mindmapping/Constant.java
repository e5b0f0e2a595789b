/*
 * Shared constants: the preference key recording a storage permission grant, the mind map save
 * folder built from the app name, temporary and config file names, and a content key.
 */
package com.bj.mindmapping;

import com.xbq.xbqcore.utils.PublicUtils;

public class Constant {

    /**
     * 已获取权限标志，用于多次申请权限
     */
    public static final String IS_HAVE_MISSIONS = "is_have_missions";
    /**
     * 导图保存文件夹
     */
    public static final String mind_mapping = "/" + PublicUtils.getAppName() + "/MindMapping/";
    public static final String temp_create_file = "temp_create_file/";
    /**
     * 配置文件存储地址
     */
    public static final String conf = "conf.txt";

    /**
     * 内容存储键
     */
    public static final String content = "content";


}
