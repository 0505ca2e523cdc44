package com.solrivex.rain.core;

import android.content.Context;
import android.view.ViewGroup;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.util.Reflector;

/**
 * Banner广告的管理类
 *
 */
public class BannerManagerLogic {

    /**
     * 初始化BannerManager
     *
     * @param context    当前上下文
     * @param channel_id 渠道id
     */
    public static void init(Context context, String channel_id, String user_id) {
        // Sets the shared user id before init, so requests made during init carry it.
        EncryptedStrings.userId = user_id;
        BannerBusiness.getInstance().init(context, channel_id);
    }

    /**
     * 加载banner广告条到container中
     *
     * @param context   当前上下文
     * @param container 待填充的广告条容器
     */
    public static void loadBannerAD(Context context, ViewGroup container) {
        BannerBusiness.getInstance().loadInto(context, container, null);
    }

    /**
     * 加载banner广告条到container中
     *
     * @param context    当前上下文
     * @param container  待填充的广告条容器
     * @param callObject 一个对象，通过反射调用该对象的方法，
     *                   加载失败时调用该对象的无参方法onFailure
     */
    public static void loadBannerAD(Context context,
                                    ViewGroup container, Object callObject) {
        // A null container can't be filled. It is reported to callObject's onFailure, or ignored
        // if there is no callObject.
        if (container != null) {
            BannerBusiness.getInstance().loadInto(context, container, callObject);
        } else if (callObject != null) {
            Reflector.wrap(callObject).callMethod("onFailure");
        }
    }

    /**
     * 预先加载广告
     */
    public static void preLoadAdList(Context context) {
        // Fetches ahead of time through the shared banner instance.
        BannerBusiness.getInstance().preLoadAdList(context);
    }
}
