package com.example.lycityservice.tool.loading;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Appends three dots to a TextView's text and shows 0, 1, 2, 3 of them in turn. Hidden dots are
 * transparent, so the text keeps its width. The cycle runs on the view's queue, so it pauses while
 * the view is detached.
 */
public class JumpingBeans implements Runnable {
    private static final int INTERVAL = 300;
    private final TextView textView;
    private final CharSequence text;
    private int shown;

    private JumpingBeans(TextView textView) {
        this.textView = textView;
        this.text = textView.getText();
        run();
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    @Override
    public void run() {
        SpannableString span = new SpannableString(text + "...");
        span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), text.length() + shown, span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
        shown = (shown + 1) % 4;
        textView.removeCallbacks(this);
        textView.postDelayed(this, INTERVAL);
    }

    public static class Builder {
        private final TextView textView;

        Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder appendJumpingDots() {
            return this;
        }

        public JumpingBeans build() {
            return new JumpingBeans(textView);
        }
    }
}
