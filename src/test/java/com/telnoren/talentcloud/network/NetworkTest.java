/*
 * Exercises the Tina request client against the local server rule: a single request parsed into
 * its response type, error codes handed to onFail with a logout event for one of them, and a
 * chained pair of requests whose callbacks pass values along. Callbacks run asynchronously, so
 * each test stores the outcome in the shared result reference and waits with LocalServer.await
 * until it is set. The logout field is filled by the event-bus subscriber only while this test
 * object is registered.
 */
package com.telnoren.talentcloud.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.telnoren.talentcloud.event.LogoutEvent;
import com.telnoren.talentcloud.index.usercenter.model.SearchCategoryRequest;
import com.telnoren.talentcloud.index.usercenter.model.SearchCategoryResponse;
import com.telnoren.talentcloud.index.usercenter.model.TrialRequest;
import com.telnoren.talentcloud.index.usercenter.model.UserInfoRequest;
import com.telnoren.talentcloud.model.SystemVersionRequest;
import com.telnoren.talentcloud.model.SystemVersionResponse;
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaChainCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;

import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;
import xiaofei.library.hermeseventbus.HermesEventBus;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Holds either the parsed response or the TinaException, whichever callback fires, so a wait
     * on non-null ends on success and on failure alike.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();
    private LogoutEvent logout;

    @Rule
    public LocalServer server = new LocalServer();

    /**
     * Reached through HermesEventBus only while the error-code test has this object registered; a
     * null logout means no event arrived.
     */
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
        // The server's category tree has three top-level entries, each with its own sub-list.
        assertEquals(3, response.getData().size());
        assertEquals("品牌设计", response.getData().get(0).getCategoryName());
        assertEquals("LOGO设计", response.getData().get(0).getList().get(0).getCategoryName());
    }

    @Test
    public void errorCodesReachOnFailAnd5002LogsOut() {
        HermesEventBus.getDefault().register(this);
        // Empty name and phone make the server answer with code 1001 and its message, and that
        // failure must not log out.
        Tina.build().call(new TrialRequest("", "")).callBack(failureInto(result)).request();
        LocalServer.await(() -> result.get() != null);
        assertEquals(1001, ((TinaException) result.get()).getCode());
        assertEquals("请填写企业名称和联系电话", ((TinaException) result.get()).getErrorMsg());
        assertNull(logout);

        result.set(null);
        // The user-info request gets code 5002 here, and the test expects a LogoutEvent on the bus
        // in answer.
        Tina.build().call(new UserInfoRequest()).callBack(failureInto(result)).request();
        LocalServer.await(() -> result.get() != null);
        assertEquals(5002, ((TinaException) result.get()).getCode());
        assertNotNull(logout);
        HermesEventBus.getDefault().unregister(this);
    }

    @Test
    public void chainHandsEachResultToTheNextStep() {
        AtomicReference<Object> handedOn = new AtomicReference<>();
        // The two requests run in order; each chain callback's return value becomes previous for
        // the next, so the second sees the name of the second category.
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

    /**
     * Builds a callback typed on the base response that stores either outcome in the given
     * reference, for requests whose failure is checked.
     */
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
