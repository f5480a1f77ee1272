/*
 * Shows the user's profile at route /index/profile. It reads the UserInfo cached under the key
 * USER_INFO and fills the name, company and department rows, plus an avatar letter.
 */
package com.telnoren.talentcloud.index.usercenter.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.cache.UserCache
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.model.UserInfo
import kotlinx.android.synthetic.main.bundle_index_activity_profile.*

/**
 *  个人资料
 */
@Route(path = "/index/profile")
class ProfileActivity : BaseFragmentActivity() {
    override fun getContextViewId() = R.layout.bundle_index_activity_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topbar.setTitle("个人资料")
        topbar.addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
        val userInfo = UserCache.getInstance(this).getObject("USER_INFO", UserInfo::class.java)
        // If nothing is cached under that key, the rows and the avatar keep their layout defaults.
        userInfo?.let {
            uivName.setTextTail(userInfo.memberName)
            uivCompany.setTextTail(userInfo.enterpriseName)
            uivDepartment.setTextTail(userInfo.deptName)
            // The avatar shows the first character of memberName, so this line needs a non-empty
            // name.
            tvFace.setText(userInfo.memberName.substring(0, 1))
        }


    }
}
