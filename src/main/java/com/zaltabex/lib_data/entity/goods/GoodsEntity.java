package com.zaltabex.lib_data.entity.goods;

/**
 * A VIP package as the goods service lists it, prices in yuan.
 */
public class GoodsEntity {
    private int goods_id;
    private String goods_name;
    private String goods_price;
    private String original_price;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getOriginal_price() {
        return original_price;
    }
}
