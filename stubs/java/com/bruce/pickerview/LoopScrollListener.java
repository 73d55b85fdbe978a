// Stand-in for LoopScrollListener of com.bruce.pickerview (not served): told the index a LoopView settled on.
package com.bruce.pickerview;

public interface LoopScrollListener {
    void onItemSelect(int item);
}
