package com.solrivex.rain.core;

import android.content.Context;

import com.solrivex.rain.byoz.constants.EncryptedStrings;

/**
 * 自定义广告逻辑管理类
 */
public class CustomManagerLogic {

    /**
     * 初始化
     *
     * @param channel_id 渠道id
     */
    public void init(Context context, String channel_id, String user_id) {
        // Sets the shared user id before init.
        EncryptedStrings.userId = user_id;
        CustomBusiness.getInstance().init(context, channel_id);
    }

    /**
     * 获取广告列表，结果通过反射回调给callObject
     *
     * @param context    当前上下文
     * @param callObject 一个对象，通过反射调用该对象的方法，
     *                   该对象需要有一个命名为onResponse、
     *                   参数为（List<Object>,boolean）的方法，
     *                   后一个boolean类型的参数为该次请求是否成功
     * @param adItemClass 用来接收广告数据的类型的class
     */
    public void getAdList(Context context, Object callObject,
                          Class<?> adItemClass) {
        // The callObject needs onResponse(List, boolean). The list is null whenever the boolean is
        // false.
        CustomBusiness.getInstance().getAdList(context, callObject, adItemClass);
    }

    /**
     * 预先加载广告
     */
    public void preLoadAdList(Context context) {
        // Fetches ahead of time through the custom singleton.
        CustomBusiness.getInstance().preLoadAdList(context);
    }
}
