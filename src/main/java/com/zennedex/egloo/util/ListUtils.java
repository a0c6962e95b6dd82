/*
 * Reports which adapter positions a ListView or RecyclerView shows, as an inclusive VisibleRange
 * that callers can test positions against.
 */
package com.zennedex.egloo.util;

import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("SpellCheckingInspection")
public class ListUtils {

    public static class VisibleRange {
        private final int firstPos;
        private final int lastPos;
        VisibleRange(int firstPos, int lastPos) {
            this.firstPos = firstPos;
            this.lastPos = lastPos;
        }
        public int getFirstPos() {return firstPos;}
        public int getLastPos() {return lastPos;}

        /**
         * Both ends widen by applyRange, so first 10, last 15 and applyRange 3 accept positions 7
         * through 18.
         */
        public boolean isInsideVisibleRange(int pos, int applyRange) {
            return (firstPos - applyRange <= pos) && (lastPos + applyRange >= pos);
        }

        public boolean isInsideVisibleRange(int pos) {
            return (firstPos <= pos) && (lastPos >= pos);
        }
    }
    public static VisibleRange getCurVisibleRange(ListView lv) {
        if (lv != null) {
            int firstPos = lv.getFirstVisiblePosition();
            int lastPos = lv.getLastVisiblePosition();
            return new VisibleRange(firstPos, lastPos);
        }
        return null;
    }
    public static VisibleRange getCurVisibleRange(RecyclerView rv) {
        try {
            // Only fully visible items count here, unlike the ListView overload. A null view or a
            // null layout manager raises a NullPointerException, which is caught and turned into a
            // null result.
            int firstPos = ((LinearLayoutManager) (rv.getLayoutManager())).findFirstCompletelyVisibleItemPosition();
            int lastPos = ((LinearLayoutManager) (rv.getLayoutManager())).findLastCompletelyVisibleItemPosition();
            return new VisibleRange(firstPos, lastPos);
        } catch (NullPointerException npe) { }

        return null;
    }

}
