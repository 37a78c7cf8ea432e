/*
 * Presenter for DajiangChannelFragment that adds nothing to IBasePresenter.
 */
package com.melnefen.torvitix.djh.presenter

import com.melnefen.torvitix.djh.fragment.DajiangChannelFragment
import com.pribevan.mvp.presenter.IBasePresenter

class DajiangChannelPresenter : IBasePresenter<DajiangChannelFragment>()
