/*
 * Bottom-anchored menu of editing actions that reports the chosen action as an integer code.
 * Callers set the mode with setPosition and the type with setType before showing it. onCreateView
 * inflates the layout, removes the title and anchors the window at the bottom with an animation.
 * onStart makes it full width, and onActivityCreated wires the taps and enables, greys or relabels
 * entries by mode. Any tap reports a code where one applies and then dismisses.
 */
package com.melnefen.torvitix.newsdetail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.melnefen.torvitix.djh.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class EditorOprationDialog extends DialogBaseFragment implements View.OnClickListener
{
    View mView;

    private EditorDialogClickConfirm mDialogClickConfirm;
    private int mPostion;
    /**
     * Only the value 64 changes behavior: it switches the visibility codes from 3/4 to 5/6.
     */
    private int type;

    private void initViewHegiht()
    {
        TextView topCh = mView.findViewById(R.id.editor_ch_item_txt_id);
        TextView delate = mView.findViewById(R.id.editor_delete_item_txt_id);
        // With saving disabled, the framework does not restore this view's state, so the enabled
        // and color settings below come only from the current mode.
        topCh.setSaveEnabled(false);

        // This entry gets the click listener, but onClick has no branch for it, so a tap on it
        // only dismisses the dialog.
        View news_detail_user_focus_id = mView.findViewById(R.id.editor_edit_item_txt_id);

        news_detail_user_focus_id.setOnClickListener(this);
        topCh.setOnClickListener(this);

        delate.setOnClickListener(this);
        initData();
        // In mode 3 the entry that reports code 2 is disabled and greyed.
        if (mPostion == 3)
        {
            topCh.setEnabled(false);
            topCh.setTextColor(XSBCoreApplication.getInstance().getColor(R.color.list_time_color));
        }

        // Modes 0 and 3 show the visibility row with a toggling label and make it clickable, then
        // return early. Modes 1, 2 and 4 disable and grey that row without a click listener. Any
        // other mode leaves the row as the layout defines it, with no listener.
        if (mPostion == 0 || mPostion == 3)
        {
            mView.findViewById(R.id.editor_kj_item_txt_id_root).setVisibility(View.VISIBLE);
            if (mPostion == 0)
            {
                ((TextView) mView.findViewById(R.id.editor_kj_item_txt_id)).setText("仅我可见");
            }
            else
            {
                ((TextView) mView.findViewById(R.id.editor_kj_item_txt_id)).setText("设为公开");
            }
            mView.findViewById(R.id.editor_kj_item_txt_id_root).setOnClickListener(this);
            return;
        }
        else if (mPostion == 1 || mPostion == 2 || mPostion == 4)
        {
            mView.findViewById(R.id.editor_kj_item_txt_id_root).setEnabled(false);
            ((TextView) mView.findViewById(R.id.editor_kj_item_txt_id)).setTextColor(XSBCoreApplication.getInstance().getColor(R.color.list_time_color));
        }
    }

    private void initData()
    {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        initViewHegiht();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view)
    {
        // Codes: delete reports 1, the top entry reports 2, and the visibility row reports 3 to 6.
        if (view.getId() == R.id.editor_delete_item_txt_id)
        {
            if (mDialogClickConfirm != null)
            {
                mDialogClickConfirm.click(1);
            }

        }
        else if (view.getId() == R.id.editor_ch_item_txt_id)
        {
            if (mDialogClickConfirm != null)
            {
                mDialogClickConfirm.click(2);
            }
        }
        else if (view.getId() == R.id.editor_kj_item_txt_id_root)
        {
            //如果是公开就点击过来就是仅自己见了
            if (mDialogClickConfirm != null)
            {
                // Mode 0 reports 5 when type is 64 and 3 otherwise. Every other mode that reaches
                // here (only mode 3 has the listener) reports 6 when type is 64 and 4 otherwise.
                if (mPostion == 0)
                {
                    if(type==64)
                    {
                        mDialogClickConfirm.click(5);
                    }
                    else
                    {
                        mDialogClickConfirm.click(3);
                    }

                }
                else
                {
                    if(type==64)
                    {
                        mDialogClickConfirm.click(6);
                    }
                    else
                    {
                        mDialogClickConfirm.click(4);
                    }

                }
            }
        }
        // The dialog closes on every tap handled here, even when no callback is set.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.editor_opration_dialog_layout, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog()
                .getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.popupAnimation);
        window.setGravity(Gravity.BOTTOM);
        return mView;
    }

    /**
     * Passes straight through; the transaction form does not go through DialogBaseFragment's
     * exception handling.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag)
    {
        return super.show(transaction, tag);
    }

    public interface EditorDialogClickConfirm
    {
        void click(int id);
    }

    public void setDialogClickConfirm(EditorDialogClickConfirm dialogClickConfirm)
    {
        this.mDialogClickConfirm = dialogClickConfirm;
    }

    /**
     * The value stored is the dialog's mode, which initViewHegiht and onClick read; modes 0 to 4
     * are handled.
     */
    public void setPosition(int length)
    {
        mPostion = length;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * Applied on each start so the sheet spans the full width and is only as tall as its content.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
