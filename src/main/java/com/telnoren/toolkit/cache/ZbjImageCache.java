/*
 * Loads images from URLs with Glide into views, one method per display style. Each variant sets
 * the view's background, scale type or placeholder before it starts the load. The ImageView
 * variants skip null views and views without a context, and ignore any exception thrown while the
 * Glide request is built.
 */
package com.telnoren.toolkit.cache;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 用Glide加载网络图片到View
 * 
 */
public class ZbjImageCache {

	public static ZbjImageCache getInstance() {
		return ZbjImageCacheHolder.mInstance;
	}

	public static class ZbjImageCacheHolder {
		public static ZbjImageCache mInstance = new ZbjImageCache();
	}

	public ZbjImageCache() {
	}

	/**
	 * Puts the loaded drawable into the ViewGroup's background instead of image content, so the
	 * default resource stays as the background until the drawable arrives.
	 */
	public void downloadImage(final ViewGroup view, String url,
							  @DrawableRes int defaultRid) {
		// A resource ID of zero or below means no default image.
		if (defaultRid > 0) {
			view.setBackgroundResource(defaultRid);
		}
		Glide.with(view.getContext()).load(url).into(new SimpleTarget<Drawable>() {
			@Override
			public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
				view.setBackgroundDrawable(resource);
			}
		});
	}

	public void downloadImage(ImageView view, String url, @DrawableRes int defaultRid) {
		// Delegates with a null listener.
		downloadImage(view, url, null, defaultRid);
	}

	/**
	 * The listener, when given, is attached to the request and receives Glide's load callbacks.
	 */
	public void downloadImage(ImageView view, String url,RequestListener<Drawable> listener, @DrawableRes int defaultRid) {
		if (view != null && view.getContext() != null) {
			RequestOptions options = new RequestOptions();
			if (defaultRid > 0) {
				// The placeholder shows in the view while the request is loading.
				options.placeholder(view.getContext().getResources().getDrawable(defaultRid));
			}
			try {
				Glide.with(view.getContext()).load(url).apply(options).listener(listener).into(view);
			} catch (Exception e) {
			}
		}
	}

	public void downloadSmallImage(ImageView view, String url, @DrawableRes int defaultRid) {
		if (view != null && view.getContext() != null) {
			// Clearing the old bitmap keeps a recycled view from showing its previous image during
			// the load.
			view.setImageBitmap(null);
			view.setBackgroundColor(Color.rgb(248, 248, 248));
			RequestOptions options = new RequestOptions();
			if (defaultRid > 0) {
				options.placeholder(view.getContext().getResources().getDrawable(defaultRid));
			}
			view.setBackgroundColor(Color.TRANSPARENT);
			// FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			try {
				Glide.with(view.getContext()).load(url).apply(options).into(view);
			} catch (Exception e) {
			}
		}
	}

	public void downloadInfoImage(ImageView view, String url) {
		if (view != null && view.getContext() != null) {
			view.setImageBitmap(null);
			// The light gray stays behind the image, and shows through any transparent parts once
			// it loads.
			view.setBackgroundColor(Color.rgb(248, 248, 248));
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			try {
				Glide.with(view.getContext()).load(url).into(view);
			} catch (Exception e) {
			}
		}
	}

	public void downloadAdverImage(ImageView view, String url) {
		if (view != null && view.getContext() != null) {
			// A transparent background and FIT_XY let the loaded image fill the view with nothing
			// drawn behind it.
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			try {
				Glide.with(view.getContext()).load(url).into(view);
			} catch (Exception e) {
			}
		}
	}

}
