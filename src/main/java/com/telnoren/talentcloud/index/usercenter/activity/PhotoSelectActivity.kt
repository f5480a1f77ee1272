/*
 * Lets the user pick up to nine media items with Matisse, after a HiPermission camera permission
 * check, and lists each pick in a RecyclerView. A button tap starts the permission check, and the
 * picker opens only once the permission is granted. The picker's result comes back through
 * onActivityResult under REQUEST_CODE_CHOOSE. Its URIs and file paths go to UriAdapter, which
 * keeps both lists and binds one row per URI showing the index, URI, path and a thumbnail loaded
 * from the path.
 */
package com.telnoren.talentcloud.index.usercenter.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.index.R
import com.telnoren.toolkit.cache.ZbjImageCache
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import kotlinx.android.synthetic.main.bundle_index_photo_select.*
import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionCallback

@Route(path = "/index/photoSelect")
class PhotoSelectActivity : BaseFragmentActivity() {

    override fun getContextViewId() = R.layout.bundle_index_photo_select

    /**
     * Tags the picker launch so that onActivityResult acts only on results carrying this code.
     */
    val REQUEST_CODE_CHOOSE = 2001
    /**
     * The adapter starts with no data, so the list shows zero rows until a pick comes back.
     */
    private var adapter: UriAdapter = UriAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this, resources.getColor(R.color.main_color))
        index_photo_recyclerview.layoutManager = LinearLayoutManager(this)
        index_photo_recyclerview.adapter = adapter

        bt_test_matisse.setOnClickListener {
            // The picker is opened only from onGuarantee. Closing, finishing or denying the
            // permission prompt runs empty callbacks, so the screen stays unchanged.
            HiPermission.create(this@PhotoSelectActivity).checkSinglePermission(Manifest.permission.CAMERA, object : PermissionCallback {
                override fun onClose() {

                }

                override fun onFinish() {

                }

                override fun onDeny(permission: String, position: Int) {

                }

                override fun onGuarantee(permission: String, position: Int) {
                    // 申請之後在做的事選好
                    Matisse.from(this@PhotoSelectActivity)
                            .choose(MimeType.ofAll(), false)
                            .theme(R.style.Matisse_Dracula)
                            .countable(false)
                            .capture(true)
                            .captureStrategy(
                                    CaptureStrategy(true, "com.telnoren.talentcloud.FileProvider"))
                            .maxSelectable(9)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.85f)
                            .imageEngine(GlideEngine())
                            .forResult(REQUEST_CODE_CHOOSE)
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, a different request code or a null intent leaves the current list
        // untouched.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {

            val mSelected: List<Uri> = Matisse.obtainResult(data)
            Log.d("Matisse", "mSelected: $mSelected")

            // URIs and paths are read from the same result intent and stored together, so row n
            // shows the nth entry of each list.
            val list = Matisse.obtainPathResult(data)
            adapter.setData(uris = mSelected, paths = list)
        }
    }

    private class UriAdapter
        : RecyclerView.Adapter<UriAdapter.UriViewHolder>() {

        // Both lists stay null until setData runs. getItemCount reports zero while mUris is null,
        // which keeps the non-null reads in onBindViewHolder from running before then.
        private var mUris: List<Uri>? = null
        private var mPaths: List<String>? = null

        // Replaces both lists at once and redraws every row, so a new pick fully replaces the
        // previous one.
        internal fun setData(uris: List<Uri>, paths: List<String>) {
            mUris = uris
            mPaths = paths
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UriViewHolder {
            return UriViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.bundle_index_index_uri_item, parent,
                            false))
        }

        override fun onBindViewHolder(holder: UriViewHolder, position: Int) {
            // Rows are numbered from 0; for example, the third pick is shown with "2. " before its
            // URI.
            holder.mUri.text = position.toString() + ". " + mUris!!.get(position).toString()
            // Reads the path at the same position, so paths must hold at least as many entries as
            // uris.
            val path = mPaths!!.get(position)
            holder.mPath.text = path
            // Even rows are fully opaque and odd rows are drawn at 0.54 alpha to stripe the list.
            // For example, position 3 gives 3 % 2 = 1, so that row is drawn at 0.54.
            holder.mUri.alpha = if (position % 2 == 0) 1.0f else 0.54f
            holder.mPath.alpha = if (position % 2 == 0) 1.0f else 0.54f
            // Loads the thumbnail from the local file path, passing the launcher icon resource as
            // the default image.
            ZbjImageCache.getInstance().downloadImage(holder.mImage, path, R.mipmap.ic_launcher)

        }

        override fun getItemCount(): Int {
            return if (mUris == null) 0 else mUris!!.size
        }

        // Looks up the three child views once per inflated row, so binding does not search the
        // layout again.
        class UriViewHolder(contentView: View) : RecyclerView.ViewHolder(contentView) {
            val mUri: TextView = contentView.findViewById<View>(R.id.uri) as TextView
            val mPath: TextView = contentView.findViewById<View>(R.id.path) as TextView
            val mImage: ImageView = contentView.findViewById<View>(R.id.photo_img) as ImageView
        }
    }


}
