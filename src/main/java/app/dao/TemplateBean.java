/*
 * Holds one template entry keyed by templateId: name, category, thumbnail URL, price, author,
 * description, tag and update time. DaoSession2 registers it with ResultBeanDao.
 * LogoBean.getTemplates loads a list of these from that DAO, querying with the logo's id. No field
 * is primitive, so every getter may return null after the no-argument constructor or when null
 * arguments were passed.
 */
package app.dao;

public class TemplateBean {

    private Long templateId;

    private String name;

    private String category;

    private String thumbUrl;

    /**
     * Boxed Double. Unboxing getPrice() when no price was set throws NullPointerException.
     */
    private Double price;

    private String author;

    private String description;

    private String tag;

    /**
     * Boxed Long that stays null until it is set.
     */
    private Long updateTime;

    /**
     * Three String arguments come before price and three after it. Any two within a group can be
     * swapped without a compile error, so callers must keep this order.
     */
    public TemplateBean(Long templateId, String name, String category, String thumbUrl, Double price, String author, String description, String tag, Long updateTime) {
        this.templateId = templateId;
        this.name = name;
        this.category = category;
        this.thumbUrl = thumbUrl;
        this.price = price;
        this.author = author;
        this.description = description;
        this.tag = tag;
        this.updateTime = updateTime;
    }

    public String getDescription() {
        return description;
    }

    public Double getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getAuthor() {
        return author;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public TemplateBean() {
    }


}
