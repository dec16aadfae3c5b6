/*
 * Builds a two-button message dialog from the dialog_custom layout. The Builder collects the
 * title, the message, and each button's text and listener, and create() inflates the layout, fills
 * it and wires the buttons. A button whose text was never set is hidden, and a null title hides
 * the title view. Clicking a visible button runs its listener, if there is one, with the dialog
 * and BUTTON_POSITIVE or BUTTON_NEGATIVE, then dismisses the dialog.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.cyletor.agr.R;

/**
 * 通用提示框：标题、消息和左右两个按钮（左为 positive，右为 negative）。
 * 按钮点击先交给调用方的监听，再关闭对话框。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * The setters only store values and return this for chaining. No view is touched until
     * create(), so each create() call builds a new dialog from the values held at that moment.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // This must run before setContentView below, because Android rejects window features
            // requested after content has been added.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            View layout = View.inflate(context, R.layout.dialog_custom, null);
            TextView tvTitle = layout.findViewById(R.id.custom_dialog_title);
            tvTitle.setText(title);
            tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
            ((TextView) layout.findViewById(R.id.custom_dialog_message)).setText(message);
            button(dialog, (TextView) layout.findViewById(R.id.custom_dialog_positive), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            button(dialog, (TextView) layout.findViewById(R.id.custom_dialog_negative), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * When text is null, the view is hidden and no click handler is attached. A button with
         * text but a null listener still closes the dialog when clicked.
         */
        private void button(final CustomDialog dialog, TextView view, String text,
                            final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                view.setVisibility(View.GONE);
                return;
            }
            view.setText(text);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    // Dismiss runs after the listener, so the listener still sees the dialog
                    // showing.
                    dialog.dismiss();
                }
            });
        }
    }
}
