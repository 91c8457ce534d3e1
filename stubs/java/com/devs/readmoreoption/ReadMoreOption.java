/*
 * A stand-in for ReadMoreOption (com.devs.readmoreoption), which no registry here serves. It cuts a
 * TextView's text to a number of lines or characters and appends a clickable "more" label that
 * expands the full text, followed by a "less" label that collapses it again.
 */
package com.devs.readmoreoption;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ReadMoreOption {

    public static final int TYPE_LINE = 1;
    public static final int TYPE_CHARACTER = 2;

    private final int textLength;
    private final int textLengthType;
    private final String moreLabel;
    private final String lessLabel;
    private final int moreLabelColor;
    private final int lessLabelColor;
    private final boolean labelUnderLine;
    private final boolean expandAnimation;

    private ReadMoreOption(Builder builder) {
        textLength = builder.textLength;
        textLengthType = builder.textLengthType;
        moreLabel = builder.moreLabel;
        lessLabel = builder.lessLabel;
        moreLabelColor = builder.moreLabelColor;
        lessLabelColor = builder.lessLabelColor;
        labelUnderLine = builder.labelUnderLine;
        expandAnimation = builder.expandAnimation;
    }

    public void addReadMoreTo(final TextView textView, final CharSequence text) {
        if (expandAnimation && textView.getParent() instanceof ViewGroup) {
            LayoutTransition transition = new LayoutTransition();
            transition.enableTransitionType(LayoutTransition.CHANGING);
            ((ViewGroup) textView.getParent()).setLayoutTransition(transition);
        }
        textView.setText(text);
        if (textLengthType == TYPE_CHARACTER) {
            if (text.length() > textLength) collapse(textView, text, textLength);
            return;
        }
        // Line counts are only known after layout.
        textView.post(() -> {
            Layout layout = textView.getLayout();
            if (layout == null || layout.getLineCount() <= textLength || textLength <= 0) return;
            int end = layout.getLineEnd(textLength - 1);
            // Leave room on the last line for "... " and the label.
            end = Math.max(0, end - (moreLabel.length() + 4));
            collapse(textView, text, end);
        });
    }

    private void collapse(final TextView textView, final CharSequence text, int end) {
        SpannableStringBuilder collapsed = new SpannableStringBuilder(text.subSequence(0, end)).append("... ");
        appendLabel(collapsed, moreLabel, moreLabelColor, () -> expand(textView, text, end));
        textView.setText(collapsed, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void expand(final TextView textView, final CharSequence text, final int end) {
        SpannableStringBuilder expanded = new SpannableStringBuilder(text).append(" ");
        appendLabel(expanded, lessLabel, lessLabelColor, () -> collapse(textView, text, end));
        textView.setText(expanded, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLabel(SpannableStringBuilder builder, String label, final int color, final Runnable onClick) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(labelUnderLine);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class Builder {
        private int textLength = 100;
        private int textLengthType = TYPE_CHARACTER;
        private String moreLabel = "read more";
        private String lessLabel = "read less";
        private int moreLabelColor = Color.BLUE;
        private int lessLabelColor = Color.BLUE;
        private boolean labelUnderLine;
        private boolean expandAnimation;

        public Builder(Context context) {
        }

        public Builder textLength(int length, int textLengthType) {
            this.textLength = length;
            this.textLengthType = textLengthType;
            return this;
        }

        public Builder moreLabel(String moreLabel) {
            this.moreLabel = moreLabel;
            return this;
        }

        public Builder lessLabel(String lessLabel) {
            this.lessLabel = lessLabel;
            return this;
        }

        public Builder moreLabelColor(int moreLabelColor) {
            this.moreLabelColor = moreLabelColor;
            return this;
        }

        public Builder lessLabelColor(int lessLabelColor) {
            this.lessLabelColor = lessLabelColor;
            return this;
        }

        public Builder labelUnderLine(boolean labelUnderLine) {
            this.labelUnderLine = labelUnderLine;
            return this;
        }

        public Builder expandAnimation(boolean expandAnimation) {
            this.expandAnimation = expandAnimation;
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
