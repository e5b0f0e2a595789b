package com.xbq.xbqcore.net.common.vo;

import com.xbq.xbqcore.constants.FeatureEnum;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for the base library's signed-in user: its id, server settings and bought features. */
public class LoginVO {

    private final String userId;
    private final Map<String, String> config = new HashMap<>();
    private final Set<FeatureEnum> boughtFeatures = EnumSet.noneOf(FeatureEnum.class);

    public LoginVO(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean getConfigBoolean(String key, boolean defaultValue) {
        String value = config.get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public Set<FeatureEnum> getBoughtFeatures() {
        return boughtFeatures;
    }
}
