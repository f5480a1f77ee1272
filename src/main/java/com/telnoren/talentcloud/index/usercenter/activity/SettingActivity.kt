/*
 * Settings screen that shows the cached user's name, company, avatar initial and masked phone,
 * along with the app version, the cache size and a logout button. onCreate runs initView once to
 * wire the static click handlers and show the cache size. It then runs initData, which fills the
 * profile from the "USER_INFO" object in UserCache, or hides the login-only rows when no object is
 * stored. Each onResume, if the user is logged in, fetches fresh user info through Tina, stores it
 * under the same key and reruns initData. Logout posts a LogoutEvent on HermesEventBus and then
 * finishes the activity.
 */
package com.telnoren.talentcloud.index.usercenter.activity

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.sdk.login.LoginSDK
import com.telnoren.sdk.login.callbacks.IModifyBindPhoneCallback
import com.telnoren.sdk.login.callbacks.IModifyPsdCallBack
import com.telnoren.sdk.login.callbacks.ISetBindPhoneCallback
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.cache.UserCache
import com.telnoren.talentcloud.event.LogoutEvent
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.usercenter.model.UserInfoRequest
import com.telnoren.talentcloud.index.usercenter.model.UserInfoResponse
import com.telnoren.talentcloud.model.UserInfo
import com.telnoren.talentcloud.utils.CacheClearCount
import com.telnoren.talentcloud.widget.UserItemView
import com.telnoren.toolkit.ZbjFileManager
import com.telnoren.toolkit.ZbjPackageUtils
import com.telnoren.toolkit.ZbjToast

import java.io.File

import xiaofei.library.hermeseventbus.HermesEventBus

@Route(path = "/index/mysetting")
class SettingActivity : BaseFragmentActivity() {
    override fun getContextViewId(): Int {
        return R.layout.bundle_index_activity_setting//绑定布局文件
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {

        // The help row's tail shows the version name with a "v" prefix.
        findViewById<UserItemView>(R.id.uivHelp).setTextTail("v"+ZbjPackageUtils.getVersionName(this))
        findViewById<QMUITopBar>(R.id.topbar).setTitle("设置")
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
        findViewById<LinearLayout>(R.id.layout_head).setOnClickListener {
            ARouter.getInstance().build("/index/profile").navigation()
        }
        // Logout needs confirmation: the cancel action only dismisses the dialog, and the ok
        // action dismisses it and then calls toLogout.
        findViewById<QMUIRoundButton>(R.id.qrbLogout).setOnClickListener {
            QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("你确定要退出登录吗")
                    .addAction(resources.getString(R.string.bundle_index_cancel), { dialog, index ->
                        dialog.dismiss()
                    })
                    .addAction(resources.getString(R.string.bundle_index_ok), { dialog, index ->
                        dialog.dismiss()
                        toLogout()
                    })
                    .show()
        }

        findViewById<UserItemView>(R.id.uivClear).setOnClickListener {
            cacheClearCount(true)
        }
        findViewById<UserItemView>(R.id.uivHelp).setOnClickListener {
            ARouter.getInstance().build("/index/about").navigation()
        }

        // Computes and shows the current cache size without deleting anything, so the row has a
        // value before the user taps it.
        cacheClearCount(false)

    }


    private fun initData() {

        // A null result means no user object is stored, and the screen falls back to the
        // logged-out layout in the else branch.
        val userInfo = UserCache.getInstance(this).getObject("USER_INFO", UserInfo::class.java)

        if (userInfo != null) {
            findViewById<TextView>(R.id.tvName).text = userInfo.memberName
            findViewById<TextView>(R.id.tvCompany).text = userInfo.enterpriseName
            // The avatar text is the first character of the member name.
            findViewById<TextView>(R.id.tvFace).text = userInfo.memberName.substring(0, 1)

            if (!userInfo.userMobile.isNullOrEmpty()){
                // Keeps characters 0–2 and 7–10 of the number, so an 11-character value such as
                // "12345678901" is shown as "123****8901".
                findViewById<UserItemView>(R.id.uivPhone).setTextTail("${userInfo.userMobile.substring(0,3)}****${userInfo.userMobile.substring(7,11)}")
            }else{
                findViewById<UserItemView>(R.id.uivPhone).setTextTail("请绑定手机")
            }
            // The cached number chooses the page: modify-binding when a number exists, set-binding
            // otherwise. Both callbacks are empty, so the row only refreshes through the onResume
            // fetch.
            findViewById<UserItemView>(R.id.uivPhone).setOnClickListener {
                if (!userInfo.userMobile.isNullOrEmpty()){
                    LoginSDK.getInstance().openModifyBindPhonePage(this,object : IModifyBindPhoneCallback{
                        override fun onUnModifyExit() {
                        }

                        override fun onModifySuccess(number: String) {
                        }

                    },userInfo.userMobile)
                }else{
                    LoginSDK.getInstance().openSetBindPhonePage(this,object : ISetBindPhoneCallback{
                        override fun onSetSuccess(phone: String) {
                        }

                        override fun onUnSetExit() {

                        }
                    })
                }

            }
            // A successful password change also logs the user out through toLogout.
            findViewById<UserItemView>(R.id.uivPwd).setOnClickListener {
                LoginSDK.getInstance().openModifyPasswordPage(this,object : IModifyPsdCallBack{
                    override fun onUnModifyExit() {
                    }

                    override fun onModifySuccess() {
                        toLogout()
                    }

                },userInfo.userMobile)
            }
        } else {
            // Without a stored user, the header, phone, password and logout views are hidden,
            // while the cache and help rows stay visible.
            findViewById<LinearLayout>(R.id.layout_head).setVisibility(View.GONE)
            findViewById<UserItemView>(R.id.uivPhone).setVisibility(View.GONE)
            findViewById<UserItemView>(R.id.uivPwd).setVisibility(View.GONE)
            findViewById<QMUIRoundButton>(R.id.qrbLogout).setVisibility(View.GONE)
        }

    }

    override fun onResume() {
        super.onResume()
        // On success with non-null data, the cache is overwritten and initData runs again, which
        // resets the texts and replaces the click listeners. A null response or null data leaves
        // the screen unchanged.
        if (UserCache.getInstance(this).isLogin()){
            Tina.build()
                    .call(UserInfoRequest())
                    .callBack(object : TinaSingleCallBack<UserInfoResponse> {
                        override fun onSuccess(response: UserInfoResponse?) {
                            if (response?.data != null) {
                                UserCache.getInstance(this@SettingActivity).putObject("USER_INFO", response.data)
                                initData()
                            }
                        }

                        override fun onFail(msg: TinaException?) {
                            // A failure is shown as a toast with its errorMsg only when the
                            // exception object is non-null.
                            msg?.apply {
                                ZbjToast.show(this@SettingActivity, msg.errorMsg)
                            }
                        }
                    }).request()
        }
    }

    /**
     * Internal, so other code in the module can trigger the same logout path. The event is posted
     * before finish so it goes out while the activity is still active.
     */
    internal fun toLogout() {
        HermesEventBus.getDefault().post(LogoutEvent())
        finish()
    }

    // Optionally clears the cache folders, then shows their remaining total size
    private fun cacheClearCount(isClear: Boolean) {
        // Two locations are counted: the ZbjFileManager directory and a folder named after the
        // package under external storage.
        val imageFile = ZbjFileManager.getInstance().dir
        val storageDir = Environment.getExternalStorageDirectory().path + "/" + packageName
        if (isClear) {
            CacheClearCount.deleteFolderFile(imageFile, false)
            CacheClearCount.deleteFolderFile(storageDir, false)
        }
        // The two folder sizes are added, converted to Double and formatted into the text shown on
        // the clear-cache row. After a clear, this shows whatever remains.
        val fileName = CacheClearCount.getFormatSize(
                (CacheClearCount.getFolderSize(File(imageFile)) + CacheClearCount.getFolderSize(File(storageDir))).toDouble())
        findViewById<UserItemView>(R.id.uivClear).setTextTail(fileName)
    }
}
