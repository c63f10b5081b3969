/*
 * Image view that sizes one side from the other using a ratio. Ratios come from XML attributes,
 * from setmHeightRatio, or from the current drawable's intrinsic width over height when fitWidth
 * or fitHeight is set. setImageResource and setImageDrawable refresh that drawable ratio and ask
 * for a new layout. onMeasure then turns the chosen ratio into two EXACTLY specs, and throws if
 * both widthRatio and heightRatio are positive at that point.
 */
package com.zenmeria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zenmeria.cloudclinic.patient.R;

public class RatioImageView extends AppCompatImageView {
    private boolean fitWidth;
    private boolean fitHeight;

    /**
     * 宽高比例
     */
    private float aspectRatio = -1;

    /**
     * 高度和宽度的比率
     */
    private float widthRatio = -1;
    private float heightRatio = -1;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
        // Covers a drawable applied during super construction, before the first measure pass has
        // run.
        if (getDrawable() != null) {
            aspectRatio = getDrawable().getIntrinsicWidth() * 1.0f / getDrawable().getIntrinsicHeight();
        }
    }

    private void loadAttributes(AttributeSet attrs) {
        // The indices are positions in the RatioImageView styleable array. Each default is the
        // field's current value, so a missing attribute leaves the flag false and the ratio at -1.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RatioImageView);

        fitWidth = typedArray.getBoolean(2, fitWidth);
        fitHeight = typedArray.getBoolean(1, fitHeight);
        heightRatio = typedArray.getFloat(0, heightRatio);
        widthRatio = typedArray.getFloat(3, widthRatio);
        typedArray.recycle();
    }

    public void setmHeightRatio(float ratio) {
        this.heightRatio = ratio;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (getDrawable() != null) {
            aspectRatio = getDrawable().getIntrinsicWidth() * 1.0f / getDrawable().getIntrinsicHeight();
            // Relayout only when the new ratio is usable and a fit mode actually depends on it.
            if (aspectRatio > 0 && (fitWidth || fitHeight)) {
                requestLayout();
            }
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (getDrawable() != null) {
            aspectRatio = getDrawable().getIntrinsicWidth() * 1.0f / getDrawable().getIntrinsicHeight();
            if (aspectRatio > 0 && (fitWidth || fitHeight)) {
                requestLayout();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // fitWidth wins over fitHeight. A 400x200 drawable gives aspectRatio 2: fitWidth sets
        // widthRatio to 2, while fitHeight alone would set heightRatio to 0.5.
        if (aspectRatio > 0) {
            if (fitWidth) {
                widthRatio = aspectRatio;
            } else if (fitHeight) {
                heightRatio = 1 / aspectRatio;
            }
        }

        // A fit mode combined with an XML ratio for the other side also reaches this check,
        // because both fields end up positive.
        if (heightRatio > 0 && widthRatio > 0) {
            throw new RuntimeException("高度和宽度不能同时设置百分比！！");
        }

        // widthRatio 2 with a height spec size of 300 gives width 600 and height 300, both EXACTLY
        // whatever the incoming modes were; the cast truncates fractions.
        if (widthRatio > 0) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec((int) (heightSize * widthRatio), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
        } else if (heightRatio > 0) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (widthSize * heightRatio), MeasureSpec.EXACTLY));
        } else {
            // With no positive ratio, measuring falls back to the normal image view rules.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
