package com.dortelio.onsale.model;

/**
 * A deal, filled from one row of the server's answer.
 */
public class ProductItem extends ListItem {
    private int id;
    private String image;
    private String title;
    private String detail;
    private String url;
    private String type;
    private String price;
    private String mallType;
    private String mallName;
    private String time;
    private String extra;

    public ProductItem(int viewType) {
        super(viewType);
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMallType() {
        return mallType;
    }

    public void setMallType(String mallType) {
        this.mallType = mallType;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
