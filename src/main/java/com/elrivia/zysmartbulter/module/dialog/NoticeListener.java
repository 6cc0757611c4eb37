package com.elrivia.zysmartbulter.module.dialog;

import android.app.Dialog;

/**
 * Button callbacks of NoticeDialog. onConfirm gets the dialog, which the listener dismisses;
 * onCancel runs after the dialog has dismissed itself.
 */
public interface NoticeListener {
    void onConfirm(Dialog dialog);

    default void onCancel() {
    }
}
