/*
 * Shows one store item's details and checks the buy button against the balance passed in. The item
 * and balance arrive as intent extras built by intent, and without an item the screen closes
 * before any layout is set. Buying goes to checkout only when the price does not exceed the
 * balance; otherwise a dialog reports that there is not enough CC. A FAQ button opens the FAQ
 * screen.
 */
package com.dalnolin.app.profile.store;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.app.profile.FAQActivity;
import com.dalnolin.app.profile.checkout.CheckoutActivity;
import com.dalnolin.databinding.ActivityStoreItemBinding;
import com.dalnolin.rest.StoreItemData;
import com.dalnolin.util.AnalyticsUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StoreItemActivity extends BaseActivity {

    private static final String EXTRA_ITEM = "item_extra";
    private static final String EXTRA_BALANCE = "balance_cc_extra";

    public static Intent intent(Context context, StoreItemData item, double balanceCC) {
        Intent intent = new Intent(context, StoreItemActivity.class);
        intent.putExtra(EXTRA_ITEM, item);
        intent.putExtra(EXTRA_BALANCE, balanceCC);
        return intent;
    }

    protected StoreItemData item;
    protected double balanceCC;

    @SuppressLint("DefaultLocale")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning right after finish leaves the layout and listeners unset, since every later
        // step reads item.
        item = (StoreItemData) getIntent().getSerializableExtra(EXTRA_ITEM);
        balanceCC = getIntent().getDoubleExtra(EXTRA_BALANCE, 0);
        if (item == null) {
            finish();
            return;
        }
        ActivityStoreItemBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_store_item);

        // mutate gives this screen its own drawable state, so tinting the arrow black does not
        // recolour other users of the same resource.
        Drawable backArrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_back_white_24dp).mutate();
        backArrow.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        binding.toolbar.setNavigationIcon(backArrow);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.title.setText(item.title);
        // Whole prices drop the decimals: 3.0 % 3 is 0 and shows "3 CC", while 2.5 % 2 is 0.5 and
        // shows "2.500 CC". For prices below 1 the int cast gives 0 and the double remainder is
        // NaN, so the three-decimal form is used and 0.5 shows "0.500 CC".
        if (item.price % ((int) item.price) == 0) {
            binding.price.setText(String.format("%d CC", (int) item.price));
        } else {
            binding.price.setText(String.format("%.3f CC", item.price));
        }
        ImageLoader.getInstance().displayImage(item.image_url, binding.image);
        binding.description.setText(item.description);
        binding.faqButton.setOnClickListener(view -> startActivity(FAQActivity.intent(getContext())));
        binding.buy.setOnClickListener((v) -> {
            AnalyticsUtils.uiAction("buy_item_button_clicked");
            // A price equal to the balance counts as affordable. The balance is the value captured
            // at launch and is not refreshed on this screen.
            if (item.price <= balanceCC) {
                CheckoutActivity.startActivity(this, item);
            } else {
                new AlertDialog.Builder(getContext())
                        .setMessage(R.string.not_enough_cc)
                        .setPositiveButton(R.string.ok, null)
                        .show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.screenOnResume("Store_item_screen");
    }
}
