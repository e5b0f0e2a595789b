/*
 * Tests the pay screen and its product adapter. The first test reaches PayActivity through an
 * unpaid save and checks the product rows and their single choice. It then switches the payment
 * method and pays; the toast says payment is incomplete and MIND_MAP stays unusable. The second
 * binds PayAdapter rows directly to check how feature lines and the description are shown.
 */
package com.bj.mindmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bj.mindmapping.ui.activity.PayActivity;
import com.bj.mindmapping.ui.adapter.PayAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xbq.xbqcore.bean.CheckableBean;
import com.xbq.xbqcore.constants.ExpireUnitEnum;
import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.net.common.vo.ProductFeatureVO;
import com.xbq.xbqcore.net.common.vo.ProductVO;
import com.xbq.xbqcore.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PayTest extends AppTest {

    private static boolean checked(RecyclerView list, int position) {
        // Whether the product radio button in the row at that position is checked.
        return ((RadioButton) list.getChildAt(position).findViewById(R.id.rb_product_item)).isChecked();
    }

    private static int image(ImageView view) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons can be
        // compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void paysWithTheStandInAndStaysLocked() {
        MainActivity main = startToMain();
        // Without a purchase the save button leads to the pay screen.
        main.findViewById(R.id.btn_save_mid).performClick();
        PayActivity pay = next(PayActivity.class);
        RecyclerView list = pay.findViewById(R.id.recyclerview);
        // Three products, the second being the yearly one at 68 with an old price of 198.
        assertEquals(3, list.getChildCount());
        assertEquals("年度会员", ((TextView) list.getChildAt(1).findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("68", ((TextView) list.getChildAt(1).findViewById(R.id.tv_current_price)).getText().toString());
        assertEquals("198", ((TextView) list.getChildAt(1).findViewById(R.id.tv_old_price)).getText().toString());
        // The first product starts checked.
        assertTrue(checked(list, 0));

        // Clicking the second row moves the check to it and clears the first, so only one product
        // is chosen.
        list.getChildAt(1).performClick();
        idle();
        assertFalse(checked(list, 0));
        assertTrue(checked(list, 1));

        ImageView ali = pay.findViewById(R.id.ivAlipayCheckbox);
        ImageView wx = pay.findViewById(R.id.ivWxPayCheckbox);
        // Alipay is selected at first; tapping the WeChat pay button swaps the two icons.
        assertEquals(R.drawable.ic_pay_checked, image(ali));
        pay.findViewById(R.id.vbtnWxPay).performClick();
        assertEquals(R.drawable.ic_pay_unchecked, image(ali));
        assertEquals(R.drawable.ic_pay_checked, image(wx));

        ((EditText) pay.findViewById(R.id.etContactPhone)).setText("13800000000");
        pay.findViewById(R.id.tv_pay).performClick();
        idle();
        // The toast is read after idle, because the pay result is delivered through the main
        // looper.
        assertEquals("支付未完成，功能尚未开通", ShadowToast.getTextOfLatestToast());
        assertFalse(CacheUtils.canUse(FeatureEnum.MIND_MAP));
    }

    @Test
    public void featureLinesShowTheLimitsAndAnEmptyDescriptionIsHidden() {
        // Two features on one product: one with the limit 10个 for 7 of ExpireUnitEnum.DAY, one
        // with a null limit, 0 and a null unit; the description is empty.
        ProductVO limited = new ProductVO("体验", "", BigDecimal.ONE, BigDecimal.ONE, Arrays.asList(
                new ProductFeatureVO(FeatureEnum.MIND_MAP, "10个", 7, ExpireUnitEnum.DAY),
                new ProductFeatureVO(FeatureEnum.MIND_MAP, null, 0, null)));
        ProductVO bare = new ProductVO("永久", "说明", BigDecimal.ONE, BigDecimal.ONE, null);
        List<CheckableBean<ProductVO>> data = Arrays.asList(new CheckableBean<>(limited), new CheckableBean<>(bare));
        PayAdapter adapter = new PayAdapter(data, RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // View type 0 creates the product row layout.
        BaseViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 0);
        TextView features = holder.getView(R.id.tv_product_features);
        // Each feature becomes a line starting with ✔: the first reads "✔ desc, 10个，有效期7天", while
        // the second shows the bare feature description because its limit and unit are null. The
        // lines are joined by a newline.
        assertEquals("✔ " + FeatureEnum.MIND_MAP.getDesc() + ", 10个，有效期7天\n✔ " + FeatureEnum.MIND_MAP.getDesc(),
                features.getText().toString());
        // The empty description hides its view.
        assertEquals(View.GONE, holder.getView(R.id.tv_product_desc).getVisibility());

        // Rebinding the same holder to a product with a null feature list hides the features view
        // and shows its description 说明.
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, features.getVisibility());
        assertEquals(View.VISIBLE, holder.getView(R.id.tv_product_desc).getVisibility());
    }
}
