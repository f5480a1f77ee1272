/*
 * Shows the about screen at route /index/about: a top bar with a back button and a title, plus an
 * upgrade row that shows the installed version name and starts a version check when tapped.
 */
package com.telnoren.talentcloud.index.usercenter.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.utils.ZbjCommonUtils
import com.telnoren.toolkit.ZbjPackageUtils
import kotlinx.android.synthetic.main.bundle_index_activity_about.*

@Route(path = "/index/about")
class AboutActivity : BaseFragmentActivity() {
    override fun getContextViewId() = R.layout.bundle_index_activity_about

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topbar.addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
        topbar.setTitle("关于我们")
        // The label embeds the version name read when the screen is created, so it stays fixed
        // while the screen is open.
        tvUpgrade.setText("版本更新（当前"+ZbjPackageUtils.getVersionName(this)+"）")
        tvUpgrade.setOnClickListener {
            ZbjCommonUtils.getVersion(this, true)
        }
    }
}
