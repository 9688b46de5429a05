package com.gw.listen.free.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BasePresenter;

/**
 * The catalogue's "自定义" price: how many of the following chapters to buy, and what they cost at
 * the price sheet's rate of 2 听豆 a chapter. Like the sheet, it buys nothing itself: the old API
 * has no chapter purchase.
 */
public class BulkPurchaseActivity extends BaseActivity<BasePresenter> {
    /** 听豆 a chapter, as the price sheet (SelectPriceAdapter) lists them. */
    private static final int PRICE_PER_CHAPTER = 2;

    private EditText et_num;
    private TextView tv_price;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_bulk_purchase;
    }

    @Override
    protected void onInitView() {
        setDefaultTitle("批量购买");
        et_num = bindView(R.id.et_num);
        tv_price = bindView(R.id.tv_price);
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showPrice();
            }
        });
    }

    @Override
    protected void onLoadData2Remote() {
        showPrice();
    }

    private void showPrice() {
        // The field takes up to 5 digits only (its layout), so the text always parses.
        String text = et_num.getText().toString();
        int num = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        tv_price.setText("后" + num + "集，共" + num * PRICE_PER_CHAPTER + "听豆");
    }
}
