/*
 * Describes the product list of the pay dialog. It holds texts, an auto-select flag, signing tips,
 * an optional recommended product, the purchasable options, the agreements and other extras.
 * hasOptionOfType searches the options by the type of their pay_info.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Tips;

import java.util.List;
import java.util.Map;

/**
 * 支付弹框的商品列表信息
 */
public class PayOptionsData extends NoProguard {

    public String title = "";
    //价格说明
    public String price_desc = "";
    //1 自动选中
    public int is_auto_checked = 1;

    //签约信息
    public Tips bind_tips;
    //福利推荐，可能为空
    public RecommendProductData recommend_product;
    //产品列表
    public List<ProductPayOption> list;
    public List<AgreementItem> agreement;
    public Map<String, String> video_intro;
    public String t1;

    public int ad_block;

    public boolean isAutoCheck() {
        return is_auto_checked == 1;
    }

    /** Whether an option of the list has this pay_info.type. */
    public boolean hasOptionOfType(String type) {
        // Returns true at the first option whose pay_info.type equals type. An empty list returns
        // false.
        for (ProductPayOption option : list) {
            if (type.equals(option.pay_info.type)) {
                return true;
            }
        }
        return false;
    }
}
