/*
 * Analytics plugin implementing h on top of the Umeng SDK. init stores the context and configures
 * Umeng with the id and channel from c_2.m, doApplication creates the a helper, and pause, resume
 * and event calls forward to MobclickAgent; the remaining lifecycle hooks are empty.
 */
package com.velsavex.youmeng.statistics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import b.h.h.c_2;
import b.h.i.h;
import b.h.j.a.a;

import com.bytedance.hume.readapk.HumeSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class YouMeng implements h{
    public a _um = null;
    public Context _app = null;

    ///////////////////// override method ///////////////////
    @Override
    public void doApplication(Context application) {
        _um = new a(application);
    }
    @Override
    public void doAttachBaseContext(Context base) {}
    @Override
    public void doDestroy() {}
    @Override
    public void doOnConfigurationChanged(Configuration newConfig) {}
    @Override
    public void doOnLowMemory() {}
    @Override
    public void doOnTerminate() {}
    @Override
    public void doOnTrimMemory() {}
    @Override
    public void doStart() {}
    @Override
    public void doStop() {}
    @Override
    public void doNewIntent(Intent nIntent){}
    @Override
    public void doRestart() {}

    // onPause callback
    @Override
    public void doPause() {
        // Pause and resume are reported only once doApplication has set _um, and they pass _app,
        // which only init sets, so both must have run first.
        if (_um != null) {
            MobclickAgent.onPause(_app);
        }
    }

    // onResume callback
    @Override
    public void doResume() {
        if (_um != null) {
            MobclickAgent.onResume(_app);
        }
    }

    @Override
    public void init(Context appContext, b.h.i.c_2 activityImp)
    {
        _app = appContext;
        b.h.g.h.a(c_2.m.adName,"umeng >>>>>>>>>>>>>>>init");
        // channel must be non-null here. For this one channel value the name comes from
        // HumeSDK.getChannel, and a null or empty result falls back to the same literal; any other
        // channel goes to UMConfigure.init unchanged.
        if(c_2.m.channel.equals("toutiao")) {
            String channelName = HumeSDK.getChannel(appContext);
            if (channelName == null || "".equals(channelName)){
                channelName = "toutiao";
            }
            UMConfigure.init(appContext, c_2.m.umId, channelName, UMConfigure.DEVICE_TYPE_PHONE, null);
        }else{
            UMConfigure.init(appContext, c_2.m.umId, c_2.m.channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }

    @Override
    public void doOnEventObject(String key, Map map){

        b.h.g.h.a(c_2.m.adName,"umeng 事件上报 #key= "+key);
        // Unlike doPause and doResume this is not gated on _um; it only uses _app, which is null
        // until init runs.
        MobclickAgent.onEventObject(_app,key,map);
    }


}
