/*
 * Describes one channel entry as plain mutable fields: a kind, a numeric id, a name, two cover
 * image URL strings and an order number, each with a getter and setter and no checks.
 */
package com.zenratix.bean;

public class FMbean {
    private String kind;//标志类别
    private int channel_id;//id
    private String channel_name;//标题名称
    private String square_cover_url;//图片1
    private String rect_cover_url;//图片2
    /**
     * order_num is a plain int with no ordering logic in this class, so any sorting by it happens
     * in callers. An unset value reads as 0 and would sort alongside a real 0.
     */
    private int order_num;//排序

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getSquare_cover_url() {
        return square_cover_url;
    }

    public void setSquare_cover_url(String square_cover_url) {
        this.square_cover_url = square_cover_url;
    }

    public String getRect_cover_url() {
        return rect_cover_url;
    }

    public void setRect_cover_url(String rect_cover_url) {
        this.rect_cover_url = rect_cover_url;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }
}
