/*
 * Declares the data binding base for the voice command record item: four TextViews, each also
 * exposed under a second name, and two inflate entry points. The first inflate supplies the
 * default binding component and defers to the second. The second has the data binding library
 * inflate R.layout.item_voice_cmd_record and return the matching binding. Subclasses such as
 * ItemVoiceCmdRecordBindingImpl supply the views through the protected constructor.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.R;

public abstract class ItemVoiceCmdRecordBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView createAtTv;

    @NonNull
    public final TextView executeAtTv;

    @NonNull
    public final TextView buttonTv;

    // Further names the screens use for views above (same objects).
    @NonNull
    public final TextView executeAtText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final TextView createAtText;

    /**
     * The parameter order is buttonTv, contentTv, createAtTv, executeAtTv, which differs from the
     * field order, so callers must pass views in this order. Each alias field gets the same object
     * as its id-based twin.
     */
    protected ItemVoiceCmdRecordBinding(final Object _bindingComponent, final View _root,
                                        final int _localFieldCount,
                                        final TextView buttonTv,
                                        final TextView contentTv,
                                        final TextView createAtTv, final TextView executeAtTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTv = contentTv;
        this.createAtTv = createAtTv;
        this.executeAtTv = executeAtTv;
        this.buttonTv = buttonTv;
        this.executeAtText = executeAtTv;
        this.contentText = contentTv;
        this.buttonText = buttonTv;
        this.createAtText = createAtTv;
    }

    @NonNull
    public static ItemVoiceCmdRecordBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup root,
                                                    final boolean attachToRoot) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVoiceCmdRecordBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup root,
                                                    final boolean attachToRoot,
                                                    @Nullable final Object component) {
        // attachToRoot is passed straight through, so with attachToRoot true the inflated view is
        // added to root during inflation.
        return ViewDataBinding
                .<ItemVoiceCmdRecordBinding>inflateInternal(inflater, R.layout.item_voice_cmd_record,
                        root, attachToRoot, component);
    }
}
