/*
 * Holds the app identifier and reads the "ischarge" flag from cached login data, with true as the
 * fallback, to decide whether paid features are enforced.
 */
package com.bj.mindmapping;

import com.xbq.xbqcore.utils.CacheUtils;

public class AppConfig {

    /**
     * 应用标识
     */
    public static final String APP = "MIND_MAP";

    /**
     * 是否付费
     */
    public static boolean isToll(){
        return CacheUtils.getLoginData().getConfigBoolean("ischarge",true);
    }

}
