/*
 * Shows VIP packages in a horizontal list and a fixed list of three privilege rows, lets the user
 * pick one of two pay-way boxes, and pays for the adapter's current package. The package list
 * starts empty and is replaced by the goods request's answer in onCreate. pay() reads that same
 * field, so a tap on the pay button does nothing until that answer arrives. A paid answer calls
 * UserViewModel.getUserInfo with the token sent to pay, which stores the refreshed login and posts
 * it to userInfoGetSuccess. Refusals from either request are toasted by the shared Listener.
 */
package com.zaltabex.module_user.activity.vip;

import android.os.Bundle;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.bean.DescBean;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.HttpUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.adapter.VipDescAdapter;
import com.zaltabex.module_user.adapter.VipPriceAdapter;
import com.zaltabex.module_user.databinding.ActivityOpenVipBinding;
import com.zaltabex.module_user.model.UserViewModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The VIP center: the packages from the goods service (the first one chosen), the privileges, the
 * pay way, and paying for the chosen package through the billing service; a paid order refreshes
 * the user's VIP info from the account service.
 */
@Route(path = "/usermodule/route/USER_OPEN_VIP_ACTIVITY")
public class OpenVipActivity extends UserViewModelBaseActivity {
    private ActivityOpenVipBinding binding;
    private final UserViewModel userViewModel = new UserViewModel();
    /**
     * Empty until the goods answer replaces it; pay() returns early while it is empty, and both
     * places index it with the adapter's current position.
     */
    private List<GoodsEntity> goods = Collections.emptyList();
    private VipPriceAdapter priceAdapter;

    /**
     * Hands the base activity the same UserViewModel instance that pay() later asks for the user
     * info.
     */
    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Built over the still-empty list; the goods answer reaches the adapter through
        // refreshData with a new list, not by changing this one.
        priceAdapter = new VipPriceAdapter(this, goods);
        // A tapped package only updates the shown total; pay() reads the chosen one again through
        // getCurrentPosition.
        priceAdapter.setOnItemClick((position, item) -> showPayMoney(item));
        binding.rclGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rclGoods.setAdapter(priceAdapter);
        binding.rclContentTip.setLayoutManager(new LinearLayoutManager(this));
        binding.rclContentTip.setAdapter(new VipDescAdapter(Arrays.asList(
                new DescBean(R.drawable.ic_vip_tequan_unit, "解锁全部单位换算"),
                new DescBean(R.drawable.ic_vip_tequan_loan, "解锁全部房贷计算"),
                new DescBean(R.drawable.ic_vip_tequan_ad, "免除广告"))));
        // Both boxes go through choosePayWay, so after any click the clicked box is checked and
        // the other is not.
        binding.cbAliPay.setOnClickListener(v -> choosePayWay(binding.cbAliPay));
        binding.cbWechatPay.setOnClickListener(v -> choosePayWay(binding.cbWechatPay));
        binding.btnPay.setOnClickListener(v -> pay());
        HttpUtils.get("/vip/goods", HttpUtils.params("appid", AppConfigInfo.APPLICATION_ID), new Listener() {
            @Override
            public void onSuccess(JSONObject data) {
                goods = new Gson().fromJson(data.optJSONArray("goods").toString(), new TypeToken<List<GoodsEntity>>() {
                }.getType());
                priceAdapter.refreshData(goods);
                // With no packages nothing is shown as chosen, so the total keeps the layout's own
                // text.
                if (!goods.isEmpty()) {
                    showPayMoney(goods.get(priceAdapter.getCurrentPosition()));
                }
            }
        });
    }

    private void showPayMoney(GoodsEntity item) {
        binding.tvPayMoney.setText("合计：￥" + item.getGoods_price());
    }

    private void choosePayWay(CheckedTextView way) {
        binding.cbAliPay.setChecked(way == binding.cbAliPay);
        binding.cbWechatPay.setChecked(way == binding.cbWechatPay);
    }

    private void pay() {
        // With no packages or no stored login the tap is ignored without any message.
        if (goods.isEmpty() || UserInfoUtils.getInstance().getUserInfoEntity() == null) {
            return;
        }
        String token = UserInfoUtils.getInstance().getUserInfoEntity().getToken();
        GoodsEntity item = goods.get(priceAdapter.getCurrentPosition());
        // The pay way depends on the cbWechatPay box alone: when it is unchecked, including when
        // neither box is checked, the other value is sent.
        HttpUtils.get("/vip/pay", HttpUtils.params("token", token, "goods_id", String.valueOf(item.getGoods_id()),
                "pay_way", binding.cbWechatPay.isChecked() ? "wechat" : "alipay"), new Listener() {
            @Override
            public void onSuccess(JSONObject data) {
                // optBoolean yields false when paid is missing, so an answer without it counts as
                // an unfinished payment.
                if (data.optBoolean("paid")) {
                    ToastUtils.showShort("支付成功");
                    userViewModel.getUserInfo(OpenVipActivity.this, token);
                } else {
                    ToastUtils.showShort("支付未完成，会员未开通");
                }
            }
        });
    }

    /** A service call whose refusal is toasted. */
    private abstract class Listener implements BaseCallBackListener<JSONObject> {
        @Override
        public void onFailed(String errorMessage) {
            ToastUtils.showShort(errorMessage);
        }

        @Override
        public void onHandlerStart() {
        }
    }
}
