/*
 * Shows a dialog where the user types a reason for a change. OK passes the text to
 * OnReasonListener, and cancel closes the dialog. Each successful show empties the input box, so
 * an earlier reason does not carry over. The dialog never closes itself on OK.
 */
package com.telnoren.sdk.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.view.ClearEditText;

public class ModifyReasonDialog extends Dialog {

    @BindView(R.id.modify_reason_edit)
    ClearEditText modifyReasonEdit;
    @BindView(R.id.modify_reason_cancel_button)
    TextView modifyReasonCancelButton;
    @BindView(R.id.modify_reason_button)
    TextView modifyReasonButton;

    /**
     * May be null, in which case OK does nothing.
     */
    private OnReasonListener onVerifyListener;

    public ModifyReasonDialog(@NonNull Context context, OnReasonListener onVerifyListener) {
        super(context);
        this.onVerifyListener = onVerifyListener;
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.lib_prometheus_dialog_modify_reason, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The content is set before binding, since ButterKnife.bind looks the ids up in the
        // window's views.
        setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        try{
            // Exceptions from closing are swallowed silently.
            super.dismiss();
        } catch(Exception e){}
    }

    @Override
    public void show() {
        try{
            super.show();
            // The box is cleared only after super.show succeeds; if show throws, the old text
            // stays.
            modifyReasonEdit.setText("");
        } catch(Exception e){}
    }

    @OnClick(R.id.modify_reason_cancel_button)
    public void onCancelViewClicked() {
        dismiss();
    }

    @OnClick(R.id.modify_reason_button)
    public void onOkViewClicked() {
        // Sent as typed, including an empty string, and the dialog stays open; the listener must
        // dismiss it.
        String reason = modifyReasonEdit.getText().toString();
        if (onVerifyListener != null) {
            onVerifyListener.onSureClick(reason);
        }
    }

    public interface OnReasonListener{

        void onSureClick(String reason);

    }

}
