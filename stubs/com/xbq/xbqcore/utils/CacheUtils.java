package com.xbq.xbqcore.utils;

import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.net.common.vo.LoginVO;

/**
 * Stand-in for the base library's cache of the signed-in user and the billing answer. Nothing is
 * bought: canUse is false unless a test's own call adds the feature to the login's bought features.
 */
public class CacheUtils {

    private static LoginVO loginData = new LoginVO("");

    public static LoginVO getLoginData() {
        return loginData;
    }

    public static void setLoginData(LoginVO login) {
        loginData = login;
    }

    public static boolean canUse(FeatureEnum feature) {
        return loginData.getBoughtFeatures().contains(feature);
    }
}
