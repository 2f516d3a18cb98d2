/*
 * Plain holder for one app entry, with six strings: id, name, picture, two descriptions and a
 * link. Each field has a getter and a setter. It is the element type of the list that
 * CardLoadAppApi delivers. No field is checked or defaulted, so any unset value reads as null.
 */
package com.galdavex.fastcharge.batterysaver;

public class CardLoadApp {

    String app_id;
    String app_name;
    String app_pic;
    String app_desc1;

    String app_desc2;
    String app_link;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_title) {
        this.app_name = app_title;
    }

    public String getApp_pic() {
        return app_pic;
    }

    public void setApp_pic(String app_photo) {
        this.app_pic = app_photo;
    }

    public String getApp_desc1() {
        return app_desc1;
    }

    public void setApp_desc1(String app_description1) {
        this.app_desc1 = app_description1;
    }

    public String getApp_desc2() {
        return app_desc2;
    }

    public void setApp_desc2(String app_description2) {
        this.app_desc2 = app_description2;
    }

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }
}
