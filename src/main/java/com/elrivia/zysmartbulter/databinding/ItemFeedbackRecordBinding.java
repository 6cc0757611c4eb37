/*
 * Declares the data-binding class for the item_feedback_record layout: its view fields, the bound
 * FeedbackRecordBean and a FormatUtil variable, with setFeedbackRecord left to a concrete
 * subclass. The static inflate methods pass the layout id to ViewDataBinding.inflateInternal,
 * using the default binding component unless one is given. The constructor stores each view and
 * exposes all but contentLayout under a second name as well.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.net.bean.FeedbackRecordBean;
import com.elrivia.zysmartbulter.util.FormatUtil;

public abstract class ItemFeedbackRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView typeIcon;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDate;

  /**
   * Backing field for getFeedbackRecord; it is null until assigned.
   */
  protected FeedbackRecordBean mFeedbackRecord;

  protected FormatUtil mFormatter;

  /**
   * The views arrive as four ImageViews, then the LinearLayout, then five TextViews, an order
   * unlike the field declarations; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemFeedbackRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionIcon, ImageView arrowIcon, ImageView statusIcon, ImageView typeIcon,
      LinearLayout contentLayout, TextView contentText, TextView remarkText, TextView resultText,
      TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.arrowIcon = arrowIcon;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.remarkText = remarkText;
    this.resultText = resultText;
    this.statusIcon = statusIcon;
    this.timeText = timeText;
    this.titleText = titleText;
    this.typeIcon = typeIcon;
    // Second names map as follows: ivAvatar is typeIcon, ivImage1 to ivImage3 are actionIcon,
    // arrowIcon and statusIcon, and tvType, tvContent, tvReply, tvContact and tvDate are
    // titleText, contentText, resultText, remarkText and timeText.
    this.ivAvatar = typeIcon;
    this.ivImage1 = actionIcon;
    this.ivImage2 = arrowIcon;
    this.ivImage3 = statusIcon;
    this.tvType = titleText;
    this.tvContent = contentText;
    this.tvReply = resultText;
    this.tvContact = remarkText;
    this.tvDate = timeText;
  }

  /**
   * Abstract here, so the subclass that is instantiated decides how the record is stored and
   * applied to the views; null is allowed by the annotation.
   */
  public abstract void setFeedbackRecord(@Nullable FeedbackRecordBean feedbackRecord);

  @Nullable
  public FeedbackRecordBean getFeedbackRecord() {
    return mFeedbackRecord;
  }

  public static ItemFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the result matches calling the four-argument
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // No per-id lookup happens in this class; inflateInternal inflates this layout id, and
    // attachToRoot is passed through unchanged.
    return ViewDataBinding.<ItemFeedbackRecordBinding>inflateInternal(inflater, R.layout.item_feedback_record, root, attachToRoot, component);
  }
}
