/*
 * Draws a horizontal divider under each row the RecyclerView has laid out. getItemOffsets reserves
 * dividerHeight pixels below each item. onDraw paints a line with that stroke width across the
 * list's inner width, from the left padding to the width minus the right padding.
 */
package com.jd.lib.developermode.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.lib.developermode.R;

public final class DevModeDividerDecoration extends RecyclerView.ItemDecoration {

    Paint paint = new Paint();

    int dividerHeight;

    public DevModeDividerDecoration(Context context) {

        paint.setColor(context.getResources().getColor(R.color.bundle_dev_mode_divider));
        dividerHeight = (int) context.getResources().getDimension(R.dimen.bundle_dev_mode_divider_height);
        paint.setStrokeWidth(dividerHeight);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // For example, with 16 px of padding on each side in a 1080 px list, the line runs from x
        // = 16 to x = 1064.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Only attached children are walked, so lines are drawn only for rows currently laid out.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line sits just past the row's bottom margin. Both ends are at top, so the line is
            // horizontal.
            final int top = child.getBottom() + params.bottomMargin ;
            c.drawLine(left, top, right, top, paint);
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight);
    }
}
