/*
 * Holds one recommended product as getter-only data; unset strings are null and price is 0.
 */
package cn.ixvoza.letmumsmile.data.network.model.home;

/** One recommended product (special/product/list). */
public class Recommendation {
    private String productId;
    private String name;
    private String secondName;
    private String thumbnail;
    /**
     * price is a double and priceStr its text form; both are stored separately and nothing here
     * keeps them consistent, so display code may use either one.
     */
    private double price;
    private String priceStr;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }
}
