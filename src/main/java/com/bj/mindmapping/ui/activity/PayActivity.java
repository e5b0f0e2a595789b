/*
 * The adapter wraps the products list itself, so each list from the view model is copied into it
 * and the adapter is given the new data. A tap on a row moves the adapter's selection; the pay
 * button passes the selected product, the chosen pay type and the contact phone text to
 * placeOrder. The payment result comes back through payLiveData as a toast.
 */
package com.bj.mindmapping.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj.mindmapping.R;
import com.bj.mindmapping.databinding.ActivityPayBinding;
import com.bj.mindmapping.ui.adapter.PayAdapter;
import com.bj.mindmapping.utils.Navigations;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.bean.CheckableBean;
import com.xbq.xbqcore.net.common.vo.ProductVO;
import com.xbq.xbqcore.ui.pay.PayViewModel;
import com.xbq.xbqcore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通会员: lists the products, one selected, and orders the selected one with the chosen pay method.
 */
@Route(path = Navigations.ACT_PAY)
public class PayActivity extends BaseActivity<ActivityPayBinding, PayViewModel> {

    private static final String ALIPAY = "alipay";
    private static final String WXPAY = "wxpay";

    /**
     * Shared with the adapter: cleared and refilled in place so both see the same list.
     */
    private final List<CheckableBean<ProductVO>> products = new ArrayList<>();
    private PayAdapter adapter;
    private String payType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("开通会员");
        adapter = new PayAdapter(products, this);
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> adapter.setSelectPosition(position));

        // Alipay is chosen before any listener exists, so payType is never null when an order is
        // placed.
        choosePayType(ALIPAY);
        viewBinding.vbtnAliPay.setOnClickListener(v -> choosePayType(ALIPAY));
        viewBinding.vbtnWxPay.setOnClickListener(v -> choosePayType(WXPAY));
        viewBinding.tvPay.setOnClickListener(v -> {
            // Guards the get below while no products have loaded; the index comes from the
            // adapter's selection.
            if (!products.isEmpty()) {
                viewModel.placeOrder(products.get(adapter.getSelectPosition()).getData(), payType,
                        viewBinding.etContactPhone.getText().toString());
            }
        });
    }

    @Override
    protected void initViewModel() {
        viewModel.productsLiveData.observe(this, list -> {
            products.clear();
            products.addAll(list);
            adapter.setNewData(products);
        });
        viewModel.payLiveData.observe(this, paid ->
                ToastUtils.showToast(paid ? "支付成功" : "支付未完成，功能尚未开通"));
    }

    @Override
    protected void initData() {
        viewModel.loadProducts();
    }

    /**
     * Both checkbox icons are set on each call, so exactly one shows as checked.
     */
    private void choosePayType(String type) {
        payType = type;
        viewBinding.ivAlipayCheckbox.setImageResource(ALIPAY.equals(type) ? R.drawable.ic_pay_checked : R.drawable.ic_pay_unchecked);
        viewBinding.ivWxPayCheckbox.setImageResource(WXPAY.equals(type) ? R.drawable.ic_pay_checked : R.drawable.ic_pay_unchecked);
    }
}
