/*
 * Shows a six-character code as six separate cells, all backed by one text input from the inflated
 * layout. initView inflates the layout into this view. onViewAdded, triggered by that inflation,
 * looks up the cells and the input and registers this view as the input's watcher. Every edit is
 * copied character by character into the cells, and a click on the container brings up the soft
 * keyboard for the input. getVerCode reads the full input text.
 */
package com.elrivia.zysmartbulter.module.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrivia.zysmartbulter.R;

public class VerCodeView extends FrameLayout implements TextWatcher {

    private EditText codeInput;
    private TextView[] codeViews;

    public VerCodeView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VerCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ver_code_view, this, true);
    }

    private void onContainerClick(View view){
        showKeyboard();
    }


    @Override
    public void onViewAdded(View child) {
        // Runs each time a direct child is added. Every run repeats the lookups and registers this
        // watcher on the input again.
        super.onViewAdded(child);
        codeViews = new TextView[6];
        codeViews[0] = findViewById(R.id.tv_1);
        codeViews[1] = findViewById(R.id.tv_2);
        codeViews[2] = findViewById(R.id.tv_3);
        codeViews[3] = findViewById(R.id.tv_4);
        codeViews[4] = findViewById(R.id.tv_5);
        codeViews[5] = findViewById(R.id.tv_6);
        findViewById(R.id.ll_container).setOnClickListener(this::onContainerClick);
        codeInput = findViewById(R.id.et);
        codeInput.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String code = s.toString();
        // Cells past the text's length are cleared, and characters after the sixth are not shown.
        // Example: "482" fills cells 0 to 2 and blanks cells 3 to 5.
        for (int i = 0; i < 6; i++) {
            if (i > code.length() - 1) {
                codeViews[i].setText("");
            } else {
                codeViews[i].setText(String.valueOf(code.charAt(i)));
            }
        }
    }


    public void showKeyboard() {
        // Makes the input focusable and focused first, so the input method has a target to show
        // for.
        codeInput.setFocusable(true);
        codeInput.setFocusableInTouchMode(true);
        codeInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(codeInput, InputMethodManager.SHOW_FORCED);
    }

    public String getVerCode(){
        // Returns the whole input, which may be shorter or longer than six characters. The empty
        // fallback covers calls made before the input has been looked up.
        if (codeInput!=null){
            return codeInput.getText().toString();
        }
        return "";
    }
}
