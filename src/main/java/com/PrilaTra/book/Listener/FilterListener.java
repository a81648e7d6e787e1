package com.PrilaTra.book.Listener;

public interface FilterListener {
    /**
     * index is 1-based: filter N is assets/filter/filterN.png.
     */
    void onFilterSelected(int index);
}
