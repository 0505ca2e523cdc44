package com.solrivex.rain.byoz.model.bean;

/**
 * Custom ad, type 7: the host renders it from the material list in diyImg.
 */
public class CustomAdInfo extends AdInfo {

    /**
     * Fixed at 1 so serialized copies stay readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This is raw text from the server and is not parsed here.
     */
    private String diyImg;

    public String getDiyImg() {
        return diyImg;
    }

    public void setDiyImg(String diyImg) {
        this.diyImg = diyImg;
    }
}
