/*
 * Loads an image or a GIF from any Glide model into an ImageView. It first builds one
 * RequestOptions from the flags, then a Glide request that applies it. Nothing is loaded for a
 * destroyed or finishing Activity, and the callbacks are attached only on the non-GIF path.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * 加载图片
 */
@Suppress("SameParameterValue")
@SuppressLint("CheckResult")
fun ImageView.load(
    url: Any?,
    placeholder: Int = -1,
    error: Int = -1,
    diskCacheStrategy: DiskCacheStrategy? = DiskCacheStrategy.AUTOMATIC,
    isCircle: Boolean = false,
    isCenterCrop: Boolean = false,
    roundRadius: Int = 0,
    isGif: Boolean = false,
    isCrossFade: Boolean = false,
    isForceOriginalSize: Boolean = false,
    targetWidth: Int = 0, targetHeight: Int = 0,
    onImageLoad: ((Drawable?) -> Unit)? = null,
    onImageFail: (() -> Unit)? = null
) {
    // Glide.with throws for a destroyed Activity, so loads into views of a closing screen are
    // dropped here.
    if (context == null) return
    if (context is Activity) {
        if ((context as Activity).isDestroyed) return
        if ((context as Activity).isFinishing) return
    }
    // RequestOptions is mutated in place, which is why the results of the calls below are not
    // reassigned. diskCacheStrategy!! throws on an explicit null.
    val options = RequestOptions().skipMemoryCache(false).diskCacheStrategy(diskCacheStrategy!!)
    // Resource ids are applied only when positive, so the default -1 means no placeholder and no
    // error image.
    if (placeholder > 0) options.placeholder(placeholder)
    if (error > 0) options.error(error)
    if (isCenterCrop && scaleType != ImageView.ScaleType.CENTER_CROP) {
        this.scaleType = ImageView.ScaleType.CENTER_CROP
    }
    // isCircle takes precedence over roundRadius. With isCenterCrop the bitmap is cropped first
    // and then rounded, so the corners sit on the cropped image.
    if (isCircle) options.transform(CircleCrop())
    else if (roundRadius != 0) {
        if (isCenterCrop) {
            val t1: Transformation<Bitmap> = CenterCrop()
            val t2: Transformation<Bitmap> = RoundedCorners(roundRadius)
            options.transforms(t1, t2)
        } else {
            options.transform(RoundedCorners(roundRadius))
        }
    }
    if (isForceOriginalSize) options.override(Target.SIZE_ORIGINAL)
    // A later override replaces an earlier one, so a non-zero width and height, e.g. 200 by 100,
    // win over isForceOriginalSize.
    if (targetWidth != 0 && targetHeight != 0) options.override(targetWidth, targetHeight)

    val builder = (if (isGif) { // 加载gif图
        Glide.with(context).asGif().load(url)
    } else {
        Glide.with(context).load(url).listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                onImageFail?.invoke() // 图片加载失败
                // Returning false lets Glide go on to set the error drawable or the loaded
                // resource on the view.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                onImageLoad?.invoke(resource) // 图片加载成功
                return false
            }
        })
    }).apply(options)

    if (isCrossFade) builder.transition(withCrossFade()) // 交叉淡入
    builder.into(this)
}
