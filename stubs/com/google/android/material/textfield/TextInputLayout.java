// Stand-in for com.google.android.material.textfield.TextInputLayout: a vertical layout around
// one EditText, kept in m_3.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    // The edit text inside this layout.
    public EditText m_3;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            m_3 = (EditText) child;
        }
        super.addView(child, index, params);
    }
}
