/*
 * Shows the rule centre at route /index/rule. After setting up the top bar, it configures a
 * vertical list and asks the server, through Tina, for the rules of the logged-in user. The list
 * has no adapter until the request succeeds; a RuleAdapter is then built from the response data. A
 * failed request instead shows its error message as a toast.
 */
package com.telnoren.talentcloud.index.usercenter.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.sdk.login.core.LoginSDKUtils
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.usercenter.adapter.RuleAdapter
import com.telnoren.talentcloud.index.usercenter.model.GetRuleRequest
import com.telnoren.talentcloud.index.usercenter.model.GetRuleResponse
import com.telnoren.toolkit.ZbjToast
import kotlinx.android.synthetic.main.bundle_index_activity_rule.*

/**
 * 规则中心
 */
@Route(path = "/index/rule")
class RuleActivity : BaseFragmentActivity() {
    override fun getContextViewId(): Int {
        return R.layout.bundle_index_activity_rule
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

    }

    private fun initView() {
        topbar.setTitle(getString(R.string.bundle_index_rule_tile))
        topbar.addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
        // Pull-to-refresh and load-more are both switched off, so the single request made in
        // initView is the only load this screen performs.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setEnableRefresh(false)
        val mLayoutManager=LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        mLayoutManager.isSmoothScrollbarEnabled = true
        mLayoutManager.isAutoMeasureEnabled = true
        lvMain.setLayoutManager(mLayoutManager)
        val request=GetRuleRequest()
        // The login SDK's user id is converted to Long to fill the request's userId field.
        request.userId= LoginSDKUtils.getUserId().toLong()
        //规则中心
        Tina.build().call(request).callBack(object:TinaSingleCallBack<GetRuleResponse>{
            override fun onSuccess(response: GetRuleResponse?) {
                // A null response leaves the list without an adapter and shows no message.
                response?.apply {
                    lvMain.adapter=RuleAdapter(this@RuleActivity,response.data!!)
                }
            }

            override fun onFail(msg: TinaException?) {
                // A null exception shows no toast, so the failure passes silently.
                msg?.apply {
                    ZbjToast.show(this@RuleActivity, msg.errorMsg)
                }
            }

        }).request()

    }
}
