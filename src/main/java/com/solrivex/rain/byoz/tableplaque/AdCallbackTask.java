package com.solrivex.rain.byoz.tableplaque;

import com.solrivex.rain.byoz.business.ResultCallback;
import com.solrivex.rain.byoz.business.ad.AdCacheHandler;
import com.solrivex.rain.core.AdBusiness;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.node.AdNode;
import com.solrivex.rain.byoz.model.node.RootNode;

import java.util.List;

/**
 * <p/>
 * 缓存有数据但已经过期的情况，用已经过期的数据构建结果进行回调。
 *
 */
public class AdCallbackTask implements Runnable {

    final AdCacheHandler<?> business;
    final BusinessDataContext context;
    final List list;

    /**
     * The list should hold the expired ad. The context supplies the original request data and the
     * ad type.
     */
    public AdCallbackTask(AdCacheHandler<?> business, BusinessDataContext context, List list) {
        this.business = business;
        this.context = context;
        this.list = list;
    }

    @Override
    public void run() {
        BusinessDataContext dataContext = new BusinessDataContext();
        dataContext.setRequestData(context.getRequestData());
        RootNode rootNode = new RootNode();
        AdNode adNode = new AdNode();
        adNode.setAdList(list);
        adNode.setCategory(context.getRequestData().getAd().getCategory());
        rootNode.setAd(adNode);
        dataContext.setResponseData(rootNode);
        // 回调给最新的数据
        ResultCallback resultCallback = AdBusiness.getCommonBusiness(context.getContext(), context.getAdType());
        // When no business is registered for the type, the result is dropped without notice.
        if (resultCallback != null) {
            resultCallback.onCallBack(dataContext);
        }
    }
}
