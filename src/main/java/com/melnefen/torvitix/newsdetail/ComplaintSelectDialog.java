/*
 * Dialog that lists ComplaintParameterBean choices and reports the tapped one. show stores
 * typeSelect and data; onCreateView inflates the layout and makes the window fill the screen with
 * a transparent background. onActivityCreated sizes the list, creates the adapter and loads the
 * data. A tap passes the position, the bean and the stored typeSelect to DialogClickConfirm, then
 * closes the dialog.
 */
package com.melnefen.torvitix.newsdetail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;

import java.util.List;

public class ComplaintSelectDialog extends DialogBaseFragment
{

    private SuperRecyclerView mListView;
    private List<ComplaintParameterBean> mData;
    View mView;
    private ComplaintSelectDialogAdapter mSearchHotAdapter;

    private DialogClickConfirm mDialogClickConfirm;

    /**
     * Not used inside the dialog; it is returned to the caller in the click callback, so the
     * caller can tell which list was open.
     */
    private int mTypeSelect = -1;

    private void initViewHegiht()
    {
        mListView = mView.findViewById(R.id.complaint_select_recycler_id);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setRefreshEnabled(false);
        mListView.setLoadMoreEnabled(false);
        // The cast needs the list's parent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) mListView.getLayoutParams();
        // Integer division happens before the multiplication: a width of 1000 gives 333 * 2 = 666,
        // and a height of 1920 gives 640.
        int windowww = (AppConfig.getScreenWidth() / 3) * 2;
        int windowhh = AppConfig.getScreenHeight() / 3;
        linearParams.width = windowww;

        linearParams.height = windowhh;
        initData();
    }

    private void initData()
    {

        mSearchHotAdapter = new ComplaintSelectDialogAdapter(getActivity());
        mListView.setAdapter(mSearchHotAdapter);


        mSearchHotAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener<ComplaintParameterBean>()
        {
            @Override
            public void onItemClick(View view, ComplaintParameterBean bean, int position)
            {
                if (mDialogClickConfirm != null)
                {
                    mDialogClickConfirm.click(position, bean, mTypeSelect);
                }

                dismiss();
            }
        });

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        initViewHegiht();
        // This must run after initViewHegiht, because the adapter is created there.
        mSearchHotAdapter.addData(mData);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.complaint_select_dialog_layout, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return mView;
    }

    public interface DialogClickConfirm
    {
        /**
         * lastPosition receives the typeSelect value that was passed to show.
         */
        void click(int psotion, ComplaintParameterBean news, int lastPosition);
    }

    public void setDialogClickConfirm(DialogClickConfirm dialogClickConfirm)
    {
        this.mDialogClickConfirm = dialogClickConfirm;
    }

    public void show(FragmentManager mainFragmentManager, String channel_id, List<ComplaintParameterBean> data, int typeSelect)
    {
        mTypeSelect = typeSelect;
        // DialogFragment.show commits its transaction asynchronously, so assigning mData right
        // after still happens before onActivityCreated reads it.
        super.show(mainFragmentManager, channel_id);
        mData = data;
    }

}
