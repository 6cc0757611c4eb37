/*
 * Shows and hides one app-wide loading dialog kept in a static field, so only one dialog created
 * here is tracked at a time. showDialogForLoading dismisses any dialog still showing before it
 * builds a new one. cancelDialogForLoading cancels the dialog and forgets it. isShowing reports on
 * that same field.
 */
package com.elrivia.zysmartbulter.module.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.zysmartbulter.R;

/**
 * General:通用dialog工具类
 */
public class LoadingDialog {

    private static Dialog mLoadingDialog;

    /**
     * 取消加载提示
     */
    public static void cancelDialogForLoading() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.cancel();
                // Cleared so that isShowing and the next show call start with no dialog.
                mLoadingDialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 检查加载弹框是否正在加载，如果加载则取消
     */
    private static void checkDialogIsLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            // Only dismisses the dialog; the field keeps it until showDialogForLoading replaces
            // it.
            mLoadingDialog.dismiss();
        }
    }

    public static Boolean isShowing(){
        return mLoadingDialog !=null && mLoadingDialog.isShowing();
    }

    /**
     * 显示加载提示
     * @param activity
     * @param msg
     * @param cancelable
     * @return
     */
    public static Dialog showDialogForLoading(Activity activity, String msg, boolean cancelable) {
        checkDialogIsLoading();
        if (activity == null || activity.isDestroyed()) {
            // With no usable activity, no new dialog is made and the previous field value is
            // returned, which may be null or already dismissed.
            return mLoadingDialog;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        TextView loadText = view.findViewById(R.id.id_tv_loading_dialog_text);
        if(msg == null) {
            // A null message falls back to the loading string resource; an empty string is shown
            // as it is.
            msg = activity.getString(R.string.loading);
        }
        loadText.setText(msg);
        mLoadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
        // 是否可以按“返回键”消失
        mLoadingDialog.setCancelable(cancelable);
        // 点击加载框以外的区域
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // 设置布局
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        return mLoadingDialog;
    }
}
