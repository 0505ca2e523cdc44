/*
 * Adds no fields; it only gives notification ads their own type.
 */
package com.solrivex.rain.byoz.model.bean;

/**
 * Notification ad, type 1.
 */
public class PushAdInfo extends AdInfo {

    private static final long serialVersionUID = 1L;

}
