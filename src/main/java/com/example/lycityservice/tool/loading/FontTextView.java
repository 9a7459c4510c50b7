/*
 * A text view that swaps its typeface for a font loaded from the app's assets. All three
 * constructors end in the same init step, so the font applies whether the view is built in code or
 * inflated from XML.
 */
package com.example.lycityservice.tool.loading;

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

    private void init(Context context) {
        // The font file is read from assets again for every view constructed, with no caching
        // here.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "LoadingStyle.ttf");
        setTypeface(typeface);
    }

}
