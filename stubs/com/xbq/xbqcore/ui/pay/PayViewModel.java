package com.xbq.xbqcore.ui.pay;

import androidx.lifecycle.MutableLiveData;

import com.xbq.xbqcore.base.BaseViewModel;
import com.xbq.xbqcore.bean.CheckableBean;
import com.xbq.xbqcore.constants.ExpireUnitEnum;
import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.net.common.vo.ProductFeatureVO;
import com.xbq.xbqcore.net.common.vo.ProductVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Billing stand-in (the base library's shop and pay services are not rebuilt): it lists a fixed
 * catalogue, takes no money and answers every order unpaid, so nothing is ever bought here.
 */
public class PayViewModel extends BaseViewModel {

    public final MutableLiveData<List<CheckableBean<ProductVO>>> productsLiveData = new MutableLiveData<>();
    /** The answer to an order: true only when it was paid. */
    public final MutableLiveData<Boolean> payLiveData = new MutableLiveData<>();

    public void loadProducts() {
        List<CheckableBean<ProductVO>> products = new ArrayList<>();
        products.add(product("体验包", "", "9.9", "3", new ProductFeatureVO(FeatureEnum.MIND_MAP, "可保存10个导图", 7, ExpireUnitEnum.DAY)));
        products.add(product("年度会员", "一年内不限节点与保存", "198", "68", new ProductFeatureVO(FeatureEnum.MIND_MAP, null, 1, ExpireUnitEnum.YEAR)));
        products.add(product("永久会员", "一次购买永久使用", "298", "98", new ProductFeatureVO(FeatureEnum.MIND_MAP, null, 0, null)));
        productsLiveData.postValue(products);
    }

    public void placeOrder(ProductVO product, String payType, String contactPhone) {
        payLiveData.postValue(false);
    }

    private static CheckableBean<ProductVO> product(String name, String desc, String oldPrice, String price, ProductFeatureVO feature) {
        return new CheckableBean<>(new ProductVO(name, desc, new BigDecimal(oldPrice), new BigDecimal(price),
                Collections.singletonList(feature)));
    }
}
