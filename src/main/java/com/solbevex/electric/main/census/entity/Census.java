package com.solbevex.electric.main.census.entity;

/**
 * A row of the census list: item_type picks the row kind (title, chart, node), title its heading.
 */
public class Census {
    private int item_type;
    private String title;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
