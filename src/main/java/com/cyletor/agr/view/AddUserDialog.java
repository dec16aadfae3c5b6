/*
 * Builds the add-user dialog. The Builder collects the close and commit listeners, and create
 * hands the new dialog, a fixed title and hint, and both listeners to UpdateEditDialog.setUp.
 * Listeners must be set before create, because it passes only the ones set at that moment.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 添加访客用户的输入框：提交时把输入框交给调用方去查找用户。
 */
public class AddUserDialog extends Dialog {

    public AddUserDialog(Context context) {
        super(context);
    }

    public static class Builder {

        /**
         * Adds nothing to UpdateEditDialog's listener type, so the commit callback can be passed
         * straight to setUp.
         */
        public interface OnMyClickListener extends UpdateEditDialog.Builder.OnMyClickListener {
        }

        private Context context;
        private DialogInterface.OnClickListener closeListener;
        private OnMyClickListener commitListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCloseButton(DialogInterface.OnClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        public Builder setCommitButton(OnMyClickListener listener) {
            this.commitListener = listener;
            return this;
        }

        public AddUserDialog create() {
            AddUserDialog dialog = new AddUserDialog(context);
            UpdateEditDialog.setUp(dialog, "添加用户", "请输入用户名或手机号", closeListener, commitListener);
            return dialog;
        }
    }
}
