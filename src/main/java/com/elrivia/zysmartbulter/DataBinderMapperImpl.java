/*
 * Resolves data binding objects for the app's layouts. A layout resource id is first turned into a
 * local code from 1 to 8 through layoutCodes. getDataBinder then checks the root view's tag
 * against the expected layout tag and creates the matching binding class. getLayoutId goes the
 * other way, from a tag string to the resource id, and convertBrIdToString turns binding property
 * ids into names. Both lookup tables live in nested holder classes, and collectDependencies adds
 * the base adapters library mapper.
 */
package com.elrivia.zysmartbulter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.databinding.ActivityHelpCenterDetailBindingImpl;
import com.elrivia.zysmartbulter.databinding.ActivityLoginBindingImpl;
import com.elrivia.zysmartbulter.databinding.ActivityUserInfoBindingImpl;
import com.elrivia.zysmartbulter.databinding.ItemFeedbackRecordBindingImpl;
import com.elrivia.zysmartbulter.databinding.ItemMessageListBindingImpl;
import com.elrivia.zysmartbulter.databinding.ItemShareDeviceBindingImpl;
import com.elrivia.zysmartbulter.databinding.ItemSysMessageListBindingImpl;
import com.elrivia.zysmartbulter.databinding.ItemVoiceCmdRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for a layout not handled here.
   */
  private static final int LAYOUT_ACTIVITYHELPCENTERDETAIL = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYUSERINFO = 3;

  private static final int LAYOUT_ITEMFEEDBACKRECORD = 4;

  private static final int LAYOUT_ITEMMESSAGELIST = 5;

  private static final int LAYOUT_ITEMSHAREDEVICE = 6;

  private static final int LAYOUT_ITEMSYSMESSAGELIST = 7;

  private static final int LAYOUT_ITEMVOICECMDRECORD = 8;

  /**
   * Maps R.layout ids to the local codes; the capacity of 8 matches the eight entries put below.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(8);

  static {
    layoutCodes.put(R.layout.activity_help_center_detail, LAYOUT_ACTIVITYHELPCENTERDETAIL);
    layoutCodes.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutCodes.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    layoutCodes.put(R.layout.item_feedback_record, LAYOUT_ITEMFEEDBACKRECORD);
    layoutCodes.put(R.layout.item_message_list, LAYOUT_ITEMMESSAGELIST);
    layoutCodes.put(R.layout.item_share_device, LAYOUT_ITEMSHAREDEVICE);
    layoutCodes.put(R.layout.item_sys_message_list, LAYOUT_ITEMSYSMESSAGELIST);
    layoutCodes.put(R.layout.item_voice_cmd_record, LAYOUT_ITEMVOICECMDRECORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids give 0 and fall through to return null. Example: R.layout.activity_login
    // gives 2, which reaches the ActivityLoginBindingImpl case.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag decides which binding class fits the inflated view, so a missing tag on a known
      // layout is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHELPCENTERDETAIL: {
          // Only the _0 variant is known for each layout; any other tag on a view of this layout
          // ends in the exception below.
          if ("layout/activity_help_center_detail_0".equals(tag)) {
            return new ActivityHelpCenterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKRECORD: {
          if ("layout/item_feedback_record_0".equals(tag)) {
            return new ItemFeedbackRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGELIST: {
          if ("layout/item_message_list_0".equals(tag)) {
            return new ItemMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREDEVICE: {
          if ("layout/item_share_device_0".equals(tag)) {
            return new ItemShareDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSMESSAGELIST: {
          if ("layout/item_sys_message_list_0".equals(tag)) {
            return new ItemSysMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sys_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICECMDRECORD: {
          if ("layout/item_voice_cmd_record_0".equals(tag)) {
            return new ItemVoiceCmdRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_cmd_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutCodes, since every matched case either returns
    // or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: "layout/item_share_device_0" gives R.layout.item_share_device; a tag not in the
    // table gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so for a known layout this overload returns null once the first
      // view's tag is present.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters library mapper is the only dependency listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 39.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A nested holder class: its static table is filled the first time convertBrIdToString reaches
   * it, not when DataBinderMapperImpl loads.
   */
  private abstract static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      // Id 0 is the _all entry; ids 1 to 39 follow the property names in alphabetical order, from
      // action to userAvatar.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "birthDate");
      sKeys.put(3, "contentInfo");
      sKeys.put(4, "createTime");
      sKeys.put(5, "currentIndex");
      sKeys.put(6, "data");
      sKeys.put(7, "deviceName");
      sKeys.put(8, "deviceOpenPic");
      sKeys.put(9, "displayUnifiedControl");
      sKeys.put(10, "eleListEmptyStatus");
      sKeys.put(11, "electricAppliances");
      sKeys.put(12, "feedbackType");
      sKeys.put(13, "fileInfo");
      sKeys.put(14, "fileInfos");
      sKeys.put(15, "filePath");
      sKeys.put(16, "formatSex");
      sKeys.put(17, "formatUtil");
      sKeys.put(18, "headIconPath");
      sKeys.put(19, "instruction");
      sKeys.put(20, "isPwdLogin");
      sKeys.put(21, "jPushId");
      sKeys.put(22, "message");
      sKeys.put(23, "name");
      sKeys.put(24, "newsContent");
      sKeys.put(25, "newsSketch");
      sKeys.put(26, "newsTitle");
      sKeys.put(27, "onlineStatus");
      sKeys.put(28, "replyContent");
      sKeys.put(29, "selected");
      sKeys.put(30, "sex");
      sKeys.put(31, "shareDescription");
      sKeys.put(32, "switchNowStatus");
      sKeys.put(33, "switchStatus");
      sKeys.put(34, "telephone");
      sKeys.put(35, "textOnlineStatus");
      sKeys.put(36, "unifiedControl");
      sKeys.put(37, "unifiedControlStatus");
      sKeys.put(38, "user");
      sKeys.put(39, "userAvatar");
    }
  }

  /**
   * Inverse of the tags checked in getDataBinder: each "layout/<name>_0" string maps back to its
   * R.layout id, for use by getLayoutId.
   */
  private abstract static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_help_center_detail_0", R.layout.activity_help_center_detail);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/item_feedback_record_0", R.layout.item_feedback_record);
      sKeys.put("layout/item_message_list_0", R.layout.item_message_list);
      sKeys.put("layout/item_share_device_0", R.layout.item_share_device);
      sKeys.put("layout/item_sys_message_list_0", R.layout.item_sys_message_list);
      sKeys.put("layout/item_voice_cmd_record_0", R.layout.item_voice_cmd_record);
    }
  }
}
