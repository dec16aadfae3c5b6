/*
 * Builds a single-input dialog from the dialog_update_edit layout: a title, a hinted EditText, and
 * close and OK buttons wired to caller listeners. The static setUp does all the wiring and is
 * shared, so the Builder only stores the two listeners and hands them over, with a fixed rename
 * title and hint, when create() runs. Closing is left to the listeners. OK never closes the dialog
 * by itself, and close dismisses directly only when no close listener was given.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.cyletor.agr.R;

/**
 * 修改名称的输入框：确定时把输入框交给调用方，由调用方校验并决定是否关闭。
 */
public class UpdateEditDialog extends Dialog {

    public UpdateEditDialog(Context context) {
        super(context);
    }

    /**
     * 给带一个输入框的对话框装上布局（AddUserDialog 共用）。
     */
    static void setUp(final Dialog dialog, String title, String hint,
                      final DialogInterface.OnClickListener close, final Builder.OnMyClickListener ok) {
        // Must run before setContentView at the end, because Android rejects window features
        // requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = View.inflate(dialog.getContext(), R.layout.dialog_update_edit, null);
        ((TextView) layout.findViewById(R.id.edit_dialog_title)).setText(title);
        final EditText input = layout.findViewById(R.id.edit_dialog_input);
        input.setHint(hint);
        layout.findViewById(R.id.edit_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A supplied close listener takes over entirely, including whether to dismiss, and
                // receives BUTTON_NEGATIVE as the button id.
                if (close != null) {
                    close.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dialog.dismiss();
                }
            }
        });
        layout.findViewById(R.id.edit_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no OK listener the button does nothing and the dialog stays open.
                if (ok != null) {
                    ok.onClick(dialog, input);
                }
            }
        });
        dialog.setContentView(layout);
    }

    public static class Builder {

        public interface OnMyClickListener {
            void onClick(DialogInterface dialog, EditText editText);
        }

        private Context context;
        private DialogInterface.OnClickListener closeListener;
        private OnMyClickListener okListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCloseButton(DialogInterface.OnClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        public Builder setOkButton(OnMyClickListener listener) {
            this.okListener = listener;
            return this;
        }

        /**
         * Listeners are captured here, so setters called after create() do not affect the returned
         * dialog.
         */
        public UpdateEditDialog create() {
            UpdateEditDialog dialog = new UpdateEditDialog(context);
            setUp(dialog, "修改名称", "请输入新的名称", closeListener, okListener);
            return dialog;
        }
    }
}
