package com.xbq.xbqcore.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

/** Stand-in for the base library's product, as the billing stand-in lists it. */
public class ProductVO {

    private final String name;
    private final String description;
    private final BigDecimal oldPrice;
    private final BigDecimal price;
    private final List<ProductFeatureVO> productFeatures;

    public ProductVO(String name, String description, BigDecimal oldPrice, BigDecimal price,
                     List<ProductFeatureVO> productFeatures) {
        this.name = name;
        this.description = description;
        this.oldPrice = oldPrice;
        this.price = price;
        this.productFeatures = productFeatures;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getOldPrice() {
        return oldPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }
}
