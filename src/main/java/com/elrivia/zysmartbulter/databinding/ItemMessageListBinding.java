/*
 * Abstract data-binding base for a message-list row. It holds the row's views as final fields and
 * the bound AlarmMessageBean, and leaves setAlarmMessage to the generated subclass. Both static
 * inflate overloads go through inflateInternal with the item_message_list layout id; the shorter
 * one uses whatever default component DataBindingUtil holds.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.net.bean.AlarmMessageBean;

public abstract class ItemMessageListBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView instructionText;

  /**
   * Written by the subclass setter and returned as-is by getAlarmMessage, so it stays null until
   * setAlarmMessage runs.
   */
  protected AlarmMessageBean mAlarmMessage;

  public final TextView timeText;

  public final TextView tvDeviceName;

  public final View unreadDot;

  /**
   * _localFieldCount sizes the observable slots that ViewDataBinding allocates for
   * updateRegistration; ItemMessageListBindingImpl passes 2.
   */
  protected ItemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView instructionText, TextView timeText, TextView tvDeviceName,
      View unreadDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.instructionText = instructionText;
    this.timeText = timeText;
    this.tvDeviceName = tvDeviceName;
    this.unreadDot = unreadDot;
  }

  public abstract void setAlarmMessage(AlarmMessageBean alarmMessage);

  public AlarmMessageBean getAlarmMessage() {
    return mAlarmMessage;
  }

  public static ItemMessageListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // Inflates the layout using the given binding component.
  public static ItemMessageListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal chooses the binding class for the layout id, so R.layout.item_message_list
    // must map to this type.
    return ViewDataBinding.<ItemMessageListBinding>inflateInternal(inflater, R.layout.item_message_list, root, attachToRoot, component);
  }
}
