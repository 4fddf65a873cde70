/*
 * Stand-in for the company's laser SupQueryResult (com.yqbsoft.laser, not served by any registry):
 * one page of a query, its records and the count of all that matched.
 */
package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

public class SupQueryResult<T> {

    private List<T> list;
    private long total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
