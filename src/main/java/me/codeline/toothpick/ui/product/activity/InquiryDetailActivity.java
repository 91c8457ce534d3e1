/*
 * Shows one inquiry passed in the intent. The title is the inquiry-number string followed by the
 * inquiry id, and the layout gets the inquiry and this activity as click handler.
 */
package me.codeline.toothpick.ui.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.binding.InquiryBinding;
import app.base2.ToolbarActivity;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Inquiry;

/**
 * Contains inquiry details
 */
public class InquiryDetailActivity extends ToolbarActivity {

    private InquiryBinding binding;

    /**
     * The inquiry goes in as a Serializable extra under the same key onCreate reads.
     */
    public static Intent createIntent(Context context, Inquiry inquiry) {
        Intent intent = new Intent(context, InquiryDetailActivity.class);
        intent.putExtra("extra_inquiry", inquiry);
        return intent;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_inquiry_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry an inquiry, since its id is read on the next line.
        Inquiry inquiry = (Inquiry) getIntent().getSerializableExtra("extra_inquiry");

        // The id is appended with no separator, so whatever the string resource ends with sits
        // right before the number.
        setToolbarTitle(getString(R.string.inquiry_number)+inquiry.getId());
        setNavigationIconColor(R.color.darkGreen);

        binding = (InquiryBinding) getBinding();
        binding.setClickHandler(this);
        binding.setInquiry(inquiry);
    }
}
