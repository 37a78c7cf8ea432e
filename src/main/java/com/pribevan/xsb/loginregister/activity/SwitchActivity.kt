/*
 * Shows a searchable four-column grid of tenant sites and lets the user ask to switch to one of
 * them. The grid draws from mTenantList, which is either the full mSourceTenantList or a filtered
 * copy built from the search box text, and every change goes through updateTenantList so the
 * adapter is redrawn. initView wires the views, fills the grid from the cached
 * SwitchUtils.tenantList, then asks SwitchUtils to sync and reloads when that completes. Tapping a
 * tenant checks it is not the current one and that its config allows roaming, then after the user
 * confirms, posts its id on the "switch_tenant" event bus and closes the screen.
 */
package com.pribevan.xsb.loginregister.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvivan.base.utils.EventBusUtils
import com.lorvivan.base.utils.StatusBarUtil
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.bean.TenantListResponseData
import com.pribevan.mvp.location.LocationUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb.loginregister.R
import com.pribevan.xsb.loginregister.databinding.LoginregisterAcSwitchBinding
import com.pribevan.xsb.loginregister.dialog.SwitchDialogUtil
import com.pribevan.xsb.loginregister.response.LoginResponse
import com.pribevan.xsb.loginregister.utils.LoginInterface
import com.pribevan.xsb.loginregister.utils.NeteaseLoginUtils
import com.pribevan.xsb.loginregister.utils.SwitchUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.selrovel.passport.util.SharedPreferencesUtil

/**
 * 站点切换
 */
class SwitchActivity : BaseVBActivity<LoginregisterAcSwitchBinding>(), LoginInterface {
    private val TAG: String = "SwitchActivity_Test"
    /**
     * The adapter reads size and items from this list, so replacing it through updateTenantList is
     * what changes the grid; mSourceTenantList keeps the unfiltered data.
     */
    var mTenantList: List<TenantListResponseData> = ArrayList()
    private var mSourceTenantList: List<TenantListResponseData> = ArrayList()

    /**
     * Always shows the full list, so any search filter currently applied is discarded when this
     * runs, including from the sync callback.
     */
    fun getTenantList() {
        mSourceTenantList = SwitchUtils.tenantList
        updateTenantList(mSourceTenantList)
    }

    fun updateTenantList(data: List<TenantListResponseData>) {
        mTenantList = data
        // The safe call skips the refresh if the adapter has not been set yet; the adapter is only
        // assigned inside initView.
        mViewBinding.lasListRv.adapter?.notifyDataSetChanged()
    }

    override fun initView(viewBinding: LoginregisterAcSwitchBinding?) {
        "initView: ${SharedPreferencesUtil.b().d("user_phone")}"
        StatusBarUtil.setTranslucent(this)
        mViewBinding?.apply {
            back.setOnClickListener {
                finish()
            }
            search.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Keeps tenants whose name contains the typed text as a case-sensitive substring,
                // e.g. typing "Bay" keeps "East Bay" but not "bayside"; empty text restores the
                // full list.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.toString().isEmpty()) {
                        updateTenantList(mSourceTenantList)
                    } else {
                        val list = mutableListOf<TenantListResponseData>()
                        mSourceTenantList.forEach {
                            if (it.name.contains(s.toString())) {
                                list.add(it)
                            }
                        }
                        updateTenantList(list)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            clear.setOnClickListener {
                // Setting empty text fires onTextChanged, which takes the empty branch and
                // restores the full list.
                search.setText("")
            }
            lasListRv.adapter = object : RecyclerView.Adapter<TenantViewHolder>() {
                override fun getItemCount(): Int {
                    return mTenantList.size
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TenantViewHolder {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.loginregister_vh_switch_tenant, parent, false)
                    return TenantViewHolder(view)
                }

                override fun onBindViewHolder(holder: TenantViewHolder, position: Int) {
                    // The callback receives the tenant id as a string, which is compared against
                    // the current tenant id before anything else.
                    holder.bindData(mTenantList.get(position)) { tenant ->
                        if (tenant == XSBCoreApplication.getInstance().getTENANT_ID()) {
                            ToastUtils.d(this@SwitchActivity, "您已处在此站点，无需切换")
                            return@bindData
                        }
                        var switchConfig = SwitchUtils.getTenantConfig(tenant)
                        // Switching needs a known config with roaming_switch equal to 1; a missing
                        // config or any other value shows the not-allowed toast instead.
                        if (switchConfig != null && switchConfig.roaming_switch == 1) {
                            val name = mTenantList.get(position).name
                            // Only the confirm action posts the id and finishes; cancel does
                            // nothing and leaves the screen open.
                            SwitchDialogUtil.showSwitchCheckDialog(
                                this@SwitchActivity,
                                name ?: "",
                                onCheck = {
                                    EventBusUtils.get("switch_tenant").post(tenant)
                                    finish()
                                },
                                onCancel = {},
                                cancelText = "取消"
                            )
                        } else {
                            ToastUtils.d(this@SwitchActivity, "此站点暂不允许切换，请更换站点重试")
                        }
                    }
                }

            }
            // Four columns, scrolling vertically only.
            lasListRv.layoutManager = object : GridLayoutManager(this@SwitchActivity, 4) {
                override fun canScrollVertically(): Boolean {
                    return true
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            // Fills the grid from the cached list straight away so something shows before the sync
            // below finishes.
            getTenantList()
            lasTestBtn.setOnClickListener {
                LocationUtils.checkPermissions(this)
            }
            lasTestBtn.visibility = View.GONE
        }
        // Reloads from SwitchUtils.tenantList once the sync succeeds; null is passed as the second
        // argument.
        SwitchUtils.syncTenantList({
            getTenantList()
        }, null)

    }

    override fun loginSuccess(response: LoginResponse?, code: Int) {
        super.loginSuccess(response, code)
    }

    override fun loginFail(message: String?, code: Int, flag: Int) {
        super.loginFail(message, code, flag)
    }

    override fun getNetLoginUtils(): NeteaseLoginUtils? {
        return super.getNetLoginUtils()
    }

    /**
     * Left empty, so network errors routed here produce no message on this screen.
     */
    override fun generalNetError(
        errCode: Int,
        msg: String?,
        page: Boolean,
        passport: Boolean,
        handleAllError: Boolean,
    ) {
    }

    override fun toBindPhone(RESULT_CODE: Int, extras: Bundle) {
        super.toBindPhone(RESULT_CODE, extras)
    }
}
