package com.galvevio.cgy.http.response;

import java.util.List;

/** A page of items with the total count. */
public class CommonResponse<T> {
    private List<T> items;
    private int total;

    public List<T> getItems() {
        return items;
    }
    public int getTotal() {
        return total;
    }
}
