/*
 * Shows CommentListNewBean comments as data-bound rows; each bound row also gets the shared
 * CommentModel and the author and owner ids held by the adapter.
 */
package com.melnefen.torvitix.djh.adapter.comment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnefen.torvitix.djh.adapter.base.BaseVBindingAdapter
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.comment.CommentListNewBean
import com.melnefen.torvitix.djh.databinding.CommentAllItemLayoutBinding
import com.melnefen.torvitix.djh.model.CommentModel

class CommentAllListAdapter(viewmodel: CommentModel) : BaseVBindingAdapter<CommentListNewBean, CommentAllItemLayoutBinding>(){
    //做者的id
    private var mAuthorId: Int = 0
    private var mOwnerId: Int = 0
    private var mViewmodel: CommentModel = viewmodel
    /**
     * Both ids start at 0, and neither setter notifies the adapter, so rows already on screen keep
     * the old ids until they are bound again; set both before the list is filled.
     */
    fun setAuthorId(aid:Int){
        mAuthorId = aid
    }
    fun setOwnerId(ownerid:Int){
        mOwnerId = ownerid
    }

    override fun bindView(
        holder: BaseVBindingHolder<CommentListNewBean, CommentAllItemLayoutBinding>,
        bean: CommentListNewBean,
        binding: CommentAllItemLayoutBinding,
        position: Int
    ) {
        // The same view model instance goes to every row binding.
        binding.viewModel = mViewmodel
        binding.item = bean
        binding.mOwnerId = mOwnerId
        binding.mAuthorId = mAuthorId
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): BaseViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return  BaseViewHolder(
            CommentAllItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
