package com.mivotec.android.weathernchat.foreground.leftscreen.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spaces items in a staggered grid: outer columns get the edge space on their outer side, and
 * neighbouring columns share one inner gap.
 */
public class FlowItemDecoration extends RecyclerView.ItemDecoration {

    private int mEdgeSpace;
    private int mInnerSpace;
    private int mColNum;

    public FlowItemDecoration(int edgeSpace, int innerSpace, int colNum) {
        this.mEdgeSpace = edgeSpace;
        this.mInnerSpace = innerSpace;
        this.mColNum = colNum;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The adapter's first item gets no offsets at all, whatever span it lands in.
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params =
                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Each side facing a neighbour gets half the inner space, so two halves make one gap; e.g.
        // inner 20 gives 10 + 10. With one column, both span checks match and both sides get the edge space.
        outRect.bottom = mInnerSpace;
        int pos = params.getSpanIndex();
        if(pos == 0){
            outRect.left = mEdgeSpace;
            outRect.right = mInnerSpace/2;
        }
        if(pos == mColNum -1){
            outRect.right = mEdgeSpace;
            outRect.left = pos == 0 ? mEdgeSpace : mInnerSpace/2;
        }

        if(pos > 0 && pos < mColNum -1){
            outRect.left = mInnerSpace/2;
            outRect.right = mInnerSpace/2;
        }
    }
}
