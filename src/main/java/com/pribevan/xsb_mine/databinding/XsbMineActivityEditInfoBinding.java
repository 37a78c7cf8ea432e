/*
 * Binds the edit-info layout: a LinearLayout root holding an editable RoundEditTextView, a
 * LinearLayout container and a RoundTextView. inflate builds the detached tree, adds it to the
 * parent only when asked, and passes it to bind. bind checks the three children in a fixed order
 * and builds the instance only when all are found. Otherwise it throws a NullPointerException
 * naming the first id that is absent.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityEditInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundEditTextView etContent;

    @NonNull
    public final LinearLayout llNicknameRemark;

    @NonNull
    public final RoundTextView nicknameRemark;

    private XsbMineActivityEditInfoBinding(@NonNull LinearLayout rootView, @NonNull RoundEditTextView etContent,
                                           @NonNull LinearLayout llNicknameRemark, @NonNull RoundTextView nicknameRemark) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.llNicknameRemark = llNicknameRemark;
        this.nicknameRemark = nicknameRemark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsbMineActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsbMineActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.xsb_mine_activity_edit_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsbMineActivityEditInfoBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        missingId:
        {
            // Order decides the message. If et_content is found but ll_nickname_remark is not, id
            // still holds ll_nickname_remark when the break happens, so that name is reported and
            // nickname_remark is never looked up.
            id = R.id.et_content;
            RoundEditTextView etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.ll_nickname_remark;
            LinearLayout llNicknameRemark = ViewBindings.findChildViewById(rootView, id);
            if (llNicknameRemark == null) {
                break missingId;
            }

            id = R.id.nickname_remark;
            RoundTextView nicknameRemark = ViewBindings.findChildViewById(rootView, id);
            if (nicknameRemark == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the unchecked cast means a root that
            // is not a LinearLayout throws ClassCastException.
            return new XsbMineActivityEditInfoBinding((LinearLayout) rootView, etContent, llNicknameRemark, nicknameRemark);
        }
        // getResourceName turns the int id back into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
