package com.telnoren.talentcloud.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.telnoren.statistics.click.ZbjClickManager;
import com.telnoren.talentcloud.base.BaseApplication;
import com.telnoren.talentcloud.event.LogoutEvent;
import com.telnoren.talentcloud.index.usercenter.model.SearchCategoryRequest;
import com.telnoren.talentcloud.index.usercenter.model.SearchCategoryResponse;
import com.telnoren.talentcloud.index.usercenter.model.TrialRequest;
import com.telnoren.talentcloud.index.usercenter.model.UserInfoRequest;
import com.telnoren.talentcloud.model.SystemVersionRequest;
import com.telnoren.talentcloud.model.SystemVersionResponse;
import com.telnoren.talentcloud.utils.Settings;
import com.telnoren.toolkit.cache.ZbjDataCache;
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaChainCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;

import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;
import xiaofei.library.hermeseventbus.HermesEventBus;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = NetworkTest.NetworkApp.class)
public class NetworkTest {

    /** The network set up as the app's start does it, without the screens. */
    public static class NetworkApp extends BaseApplication {
        @Override
        public void initNewThread() {
        }

        @Override
        public void initMainThread() {
            Settings.init(this, "test");
            com.telnoren.talentcloud.config.Config.init(Settings.preferences);
            ZbjDataCache.getInstance().init(this, "test");
            BuyerDeviceKey.getInstance().init("robolectric", 35, "1.0.0", "imei", "key", "test", 1);
            ZbjClickManager.getInstance().init(this, "test", "1.0.0", "127.0.0.1", "android");
            NetworkSettings.get().init(this);
        }

        @Override
        public void initMainThreadDeLay() {
        }
    }

    private final AtomicReference<Object> result = new AtomicReference<>();
    private LogoutEvent logout;

    @Before
    public void startServer() throws Exception {
        String url = LocalServer.start().url();
        com.telnoren.talentcloud.config.Config.init(Settings.preferences);
        assertEquals(url, com.telnoren.talentcloud.config.Config.API_HOST);
    }

    @Subscribe
    public void onLogout(LogoutEvent event) {
        logout = event;
    }

    @Test
    public void answerReachesOnSuccessParsed() {
        Tina.build().call(new SearchCategoryRequest()).callBack(new TinaSingleCallBack<SearchCategoryResponse>() {
            @Override
            public void onSuccess(SearchCategoryResponse response) {
                result.set(response);
            }

            @Override
            public void onFail(TinaException exception) {
                result.set(exception);
            }
        }).request();
        LocalServer.await(() -> result.get() != null);
        SearchCategoryResponse response = (SearchCategoryResponse) result.get();
        assertEquals(3, response.getData().size());
        assertEquals("品牌设计", response.getData().get(0).getCategoryName());
        assertEquals("LOGO设计", response.getData().get(0).getList().get(0).getCategoryName());
    }

    @Test
    public void errorCodesReachOnFailAnd5002LogsOut() {
        HermesEventBus.getDefault().register(this);
        Tina.build().call(new TrialRequest("", "")).callBack(failureInto(result)).request();
        LocalServer.await(() -> result.get() != null);
        assertEquals(1001, ((TinaException) result.get()).getCode());
        assertEquals("请填写企业名称和联系电话", ((TinaException) result.get()).getErrorMsg());
        assertNull(logout);

        result.set(null);
        Tina.build().call(new UserInfoRequest()).callBack(failureInto(result)).request();
        LocalServer.await(() -> result.get() != null);
        assertEquals(5002, ((TinaException) result.get()).getCode());
        assertNotNull(logout);
        HermesEventBus.getDefault().unregister(this);
    }

    @Test
    public void chainHandsEachResultToTheNextStep() {
        AtomicReference<Object> handedOn = new AtomicReference<>();
        Tina.build(10010).call(new SearchCategoryRequest()).call(new SystemVersionRequest())
                .callBack(new TinaChainCallBack<SearchCategoryResponse>() {
                    @Override
                    public Object onSuccess(Object previous, SearchCategoryResponse response) {
                        return response.getData().get(1).getCategoryName();
                    }

                    @Override
                    public void onFail(TinaException exception) {
                    }
                })
                .callBack(new TinaChainCallBack<SystemVersionResponse>() {
                    @Override
                    public Object onSuccess(Object previous, SystemVersionResponse response) {
                        handedOn.set(previous);
                        result.set(response);
                        return null;
                    }

                    @Override
                    public void onFail(TinaException exception) {
                    }
                })
                .endCallBack(() -> result.compareAndSet(null, "ended early"))
                .request();
        LocalServer.await(() -> result.get() != null);
        assertEquals("软件开发", handedOn.get());
        assertEquals("1.0.0", ((SystemVersionResponse) result.get()).getData().getVersion());
    }

    private static TinaSingleCallBack<ZbjTinaBaseResponse> failureInto(AtomicReference<Object> result) {
        return new TinaSingleCallBack<ZbjTinaBaseResponse>() {
            @Override
            public void onSuccess(ZbjTinaBaseResponse response) {
                result.set(response);
            }

            @Override
            public void onFail(TinaException exception) {
                result.set(exception);
            }
        };
    }
}
