/*
 * Shows product offers in item_pay rows as a single-choice list. The row whose layout position
 * equals selectPosition is drawn checked with a highlighted background, and setSelectPosition
 * moves that mark and redraws every row. Each row shows the name, description, both prices and a
 * multi-line feature summary, and the description or feature view is hidden when it is blank.
 */
package com.bj.mindmapping.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bj.mindmapping.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xbq.xbqcore.bean.CheckableBean;
import com.xbq.xbqcore.net.common.vo.ProductVO;
import com.xbq.xbqcore.utils.Linq;

import java.util.List;

public class PayAdapter extends BaseQuickAdapter<CheckableBean<ProductVO>, BaseViewHolder> {
    private int selectPosition;

    private Context context;

    public PayAdapter(List<CheckableBean<ProductVO>> data,Context context) {
        super(R.layout.item_pay, data);
        this.context = context;
        // Selection starts on the first row.
        selectPosition=0;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckableBean<ProductVO> item) {
        ProductVO data = item.getData();
        // Both branches set the radio state and background because rows are recycled, so a reused
        // view could otherwise keep a stale highlight.
        if(helper.getLayoutPosition()==selectPosition){
            helper.setChecked(R.id.rb_product_item,true).setBackgroundRes(R.id.ll_product_wrapper,R.drawable.bg_common_product_item_checked);
        } else {
            helper.setChecked(R.id.rb_product_item,false).setBackgroundRes(R.id.ll_product_wrapper,R.drawable.bg_common_product_item);
        }
        // Both prices are turned into text with toString directly, so they must be non-null.
        helper.setText(R.id.tv_product_name,data.getName())
                .setText(R.id.tv_product_desc,data.getDescription())
                .setText(R.id.tv_old_price,data.getOldPrice().toString())
                .setText(R.id.tv_current_price, data.getPrice().toString())
                .setText(R.id.tv_product_features,getProductFeatureStr(data));
        // This runs after setText because visibility is decided from the text just bound.
        visibleOrGone(helper.getView(R.id.tv_product_features));
        visibleOrGone(helper.getView(R.id.tv_product_desc));

    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh is needed so the previously selected row is redrawn unchecked.
        notifyDataSetChanged();
    }

    private void visibleOrGone(TextView textView){
        if(textView.getText().toString().trim().length()==0){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    private String getProductFeatureStr(ProductVO item){
        // Each feature becomes one line: a tick and its description, then the amount text if the
        // amount is limited, then the expiry length and unit if expiry is limited. The lines are
        // joined with newlines.
        String desc = Linq.of(item.getProductFeatures()).map(pf -> {
            StringBuilder sb = new StringBuilder();
            sb.append("✔ " + pf.getFeature().getDesc());
            if (pf.isLimitAmount()) {
                sb.append(", " + pf.getAmountDesc());
            }
            if (pf.isLimitExpireTime()) {
                sb.append("，有效期" + pf.getExpireLength() + pf.getExpireUnit().getDesc());
            }
            return sb.toString();
        }).join("\n");
        return desc;
    }
}
