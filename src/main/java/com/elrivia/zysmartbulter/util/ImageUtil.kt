/*
 * Loads images and QR codes into ImageViews, either from layout bindings or from code through the
 * loadHeadIcon extension. Remote paths pass through toImageUrl before Glide fetches them. QR
 * bitmaps are rendered on a background thread and then handed back to the view's thread.
 */
package com.elrivia.zysmartbulter.util

import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.king.zxing.util.CodeUtils
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.util.toImageUrl

object ImageUtil {


    @JvmStatic
    @BindingAdapter("headIconUrl")
    fun loadHeadIcon(imageView: ImageView, url: String?) {
        // A null url is turned into an empty string before toImageUrl, and the default head icon
        // serves both while loading and on failure.
        Glide.with(imageView)
            .load((url ?: "").toImageUrl())
            .centerCrop()
            .circleCrop()
            .placeholder(R.mipmap.ic_head_icon)
            .error(R.mipmap.ic_head_icon)
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("url")
    fun loadNormalImage(imageView: ImageView, url: String?) {
        // With a null url no request is started, so the view keeps whatever it showed before.
        if(url != null){
            Glide.with(imageView)
                .load(url.toImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView)
        }
    }

    @JvmStatic
    @BindingAdapter("qrContent")
    fun loadQRContent2ImageView(imageView: ImageView, content: String?) {
        if (content?.isNotEmpty() == true) {


            // Generate the QR code off the main thread, then post the result back
            Thread {
                val bitmap =
                    CodeUtils.createQRCode(
                        content, 1024, BitmapFactory.decodeResource(
                            imageView.resources,
                            R.mipmap.icn_launcher
                        )
                    )

                // post runs the assignment on the view's UI thread, since views must not be
                // changed from the worker thread.
                imageView.post {
                    imageView.setImageBitmap(bitmap)
                }
            }.start()
        }
    }


}

fun ImageView.loadHeadIcon(url: String?) = ImageUtil.loadHeadIcon(this, url)
