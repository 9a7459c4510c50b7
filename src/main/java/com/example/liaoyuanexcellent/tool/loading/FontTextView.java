/*
 * Text view that sets the LoadingStyle.ttf asset font from each of its three constructors, so it
 * gets that font whether it is built in code or inflated from XML.
 */
package com.example.liaoyuanexcellent.tool.loading;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context) {
        super(context);
        init(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        // The font file is loaded again for each instance.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "LoadingStyle.ttf");
        setTypeface(typeface);
    }
}
