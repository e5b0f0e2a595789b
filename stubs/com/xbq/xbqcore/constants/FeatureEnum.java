package com.xbq.xbqcore.constants;

/** Stand-in for the base library's paid features. */
public enum FeatureEnum {
    MIND_MAP("无限节点与保存导图");

    private final String desc;

    FeatureEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
