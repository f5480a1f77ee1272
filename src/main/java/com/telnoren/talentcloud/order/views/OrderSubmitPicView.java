/*
 * Shows one attached picture with a delete icon, loading the picture from a URL into the inflated
 * image view. Callers can keep an arbitrary object in tagObject to link the view back to their own
 * data.
 */
package com.telnoren.talentcloud.order.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnoren.talentcloud.order.R;
import com.telnoren.toolkit.cache.ZbjImageCache;

public class OrderSubmitPicView extends LinearLayout {
    ImageView pic;
    ImageView delete;

    /**
     * Opaque caller data, stored and returned unchanged. This class never reads it.
     */
    Object tagObject;
    public OrderSubmitPicView(Context context) {
        super(context);
        initView();
    }
    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.bundle_order_submit_pic_view,this,true);
        pic = (ImageView)findViewById(R.id.pic_fj);
        delete = (ImageView)findViewById(R.id.pic_delete);

    }

    public OrderSubmitPicView setSrc(String url){

        if (!url.startsWith("file://") && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        ZbjImageCache.getInstance().downloadImage(pic, url, -1);

        return this;

    }

    public Object getTagObject() {
        return tagObject;
    }

    public void setTagObject(Object tagObject) {
        this.tagObject = tagObject;
    }

    public ImageView getPic() {
        return pic;
    }

    /**
     * This only replaces the field and does not change the layout. A later setSrc loads into
     * whichever ImageView the field then holds.
     */
    public void setPic(ImageView pic) {
        this.pic = pic;
    }

    public ImageView getDelete() {
        return delete;
    }

    public void setDelete(ImageView delete) {
        this.delete = delete;
    }
}
