/*
 * Shows a trial application form that takes a company name and phone number, rejects the form if
 * either is empty, and sends both in a TrialRequest. Start and end callbacks wrap the call to show
 * and hide a loading indicator. On a non-null response the screen shows a confirmation toast and
 * closes. On failure it shows the error text and stays open with the fields still filled in, so
 * the user can submit again. All wiring happens in onCreate.
 */
package com.telnoren.talentcloud.index.usercenter.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaEndCallBack
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.tianpeng.client.tina.callback.TinaStartCallBack
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.usercenter.model.TrialRequest
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse
import com.telnoren.toolkit.ZbjToast
import kotlinx.android.synthetic.main.bundle_index_activity_trial.*

@Route(path = "/index/trial")
class TrialActivity : BaseFragmentActivity() {

    override fun getContextViewId(): Int {
        return R.layout.bundle_index_activity_trial
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        topbar.setTitle("申请试用")
        topbar.addLeftBackImageButton().setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
        qrbSubmit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Fields are read when the button is clicked, so any edits made before the tap are
                // included.
                val name = cetName.text.toString()
                val phone = cetPhone.text.toString()
                // isEmpty only tests for zero length, so a value made only of spaces passes this
                // check.
                if (TextUtils.isEmpty(name)) {
                    ZbjToast.show(this@TrialActivity, "请填写企业名称")
                    return
                }
                if (TextUtils.isEmpty(phone)) {
                    ZbjToast.show(this@TrialActivity, "请填写企业联系电话")
                    return
                }
                // The start and end callbacks are registered so the loading indicator appears when
                // the request begins and is hidden when it ends.
                Tina.build()
                        .startCallBack(object : TinaStartCallBack {
                            override fun start() {
                                showLoading()
                            }
                        })
                        .endCallBack(object : TinaEndCallBack {
                            override fun end() {
                                hideLoading()
                            }
                        })
                        .call(TrialRequest(name, phone))
                        .callBack(object : TinaSingleCallBack<ZbjTinaBaseResponse> {
                            override fun onSuccess(response: ZbjTinaBaseResponse?) {
                                // A null response shows nothing and leaves the form open.
                                if (response != null) {
                                    ZbjToast.show(this@TrialActivity, "申请提交成功，我们会尽快联系你")
                                    finish()
                                }
                            }

                            // A null exception produces no toast; either way the activity stays on
                            // screen.
                            override fun onFail(msg: TinaException?) {
                                if (msg != null)
                                    ZbjToast.show(this@TrialActivity, msg.errorMsg)
                            }
                        })
                        .request()
            }
        })

    }
}
