package com.xbq.xbqcore.net.common.vo;

import com.xbq.xbqcore.constants.ExpireUnitEnum;
import com.xbq.xbqcore.constants.FeatureEnum;

/** Stand-in for the base library's feature of a product, with its optional amount and expiry limits. */
public class ProductFeatureVO {

    private final FeatureEnum feature;
    private final String amountDesc;
    private final int expireLength;
    private final ExpireUnitEnum expireUnit;

    /** A null amountDesc means no amount limit, a null expireUnit no expiry limit. */
    public ProductFeatureVO(FeatureEnum feature, String amountDesc, int expireLength, ExpireUnitEnum expireUnit) {
        this.feature = feature;
        this.amountDesc = amountDesc;
        this.expireLength = expireLength;
        this.expireUnit = expireUnit;
    }

    public FeatureEnum getFeature() {
        return feature;
    }

    public boolean isLimitAmount() {
        return amountDesc != null;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return expireUnit != null;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public ExpireUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
