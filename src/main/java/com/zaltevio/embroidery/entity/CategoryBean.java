/*
 * Holds category data as shown in lists; the outer class has no fields, and RowsBean keeps three
 * plain strings with getters and setters.
 */
package com.zaltevio.embroidery.entity;

/**
 * A video category page; RowsBean is one category as VideoAdapter shows it.
 */
public class CategoryBean {

    /**
     * No field is checked or given a default, so any of the three can be null when it is missing
     * from the source.
     */
    public static class RowsBean {
        private String categoryImage;
        private String categoryName;
        private String description;

        public String getCategoryImage() { return categoryImage; }
        public void setCategoryImage(String categoryImage) { this.categoryImage = categoryImage; }
        public String getCategoryName() { return categoryName; }
        public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
    }
}
