package com.zsxf.framework.bean;

/**
 * Replacement for the framework's membership product (com.zsxf.framework, not served); signType 1
 * is an automatically renewed product, billed singleAmount a month.
 */
public class RechageBean {
    private String productId;
    private String name;
    private String description;
    private int price;
    private int salePrice;
    private int signType;
    private String singleAmount;

    public String getProductId() { return productId; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public int getPrice() { return price; }
    public int getSalePrice() { return salePrice; }
    public int getSignType() { return signType; }
    public String getSingleAmount() { return singleAmount; }
}
