/*
 * Presenter type bound to any BaseBindingActivity, adding nothing to IBasePresenter.
 */
package com.melnefen.torvitix.attendance.base

import com.pribevan.mvp.presenter.IBasePresenter

class DjhBasePresenter : IBasePresenter<BaseBindingActivity<*, *, *>>() {
}
