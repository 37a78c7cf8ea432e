/*
 * Hosts a music picker screen: a two-page tab pager for the "发现音乐" and "我的收藏" lists, plus a search
 * box that swaps the pager for a search-result fragment. Focus on the edit field decides which
 * container is visible. The button label set by the text watcher decides whether a click searches
 * or dismisses the keyboard. Two paths finish the screen with result code 1, carrying a music path
 * and name back to the caller: a local-file pick, and a result from another screen. EventBus
 * events stop list animations or refresh the first page.
 */
package com.melnefen.torvitix.djh.activity.music

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.AppConstant
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.databinding.LiteMusicSearchMainLayotBinding
import com.melnefen.torvitix.djh.fragment.music.LiteMusicSearchBaseFragment
import com.melnefen.torvitix.djh.fragment.music.LiteSearchMusicFaveFragment
import com.melnefen.torvitix.djh.fragment.music.LiteSearchMusicFragment
import com.melnefen.torvitix.djh.fragment.music.LiteSearchMusicSearchFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiteSearchMusicMainActivity : BaseBindingActivity<LiteMusicSearchMainLayotBinding, BaseViewModel, String>() {
    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): LiteMusicSearchMainLayotBinding {
        return LiteMusicSearchMainLayotBinding.inflate(layoutInflater!!)
    }

    /**
     * Index of the selected pager page. It is changed only in onTabSelected and is used to choose
     * which page's list animation to stop.
     */
    private var mCurrentPositon = 0

    /**
     * Pager pages by position: index 0 is the discover list and index 1 is the favourites list.
     * listTitle holds their tab titles in the same order.
     */
    private val listFragment: ArrayList<Fragment> = ArrayList()
    private val listTitle: ArrayList<String> = ArrayList()

    /**
     * Stays null until the first search adds it, unless initFragment finds one already in the
     * search container.
     */
    public var mLiteSearchMusicSearchFragment: LiteSearchMusicSearchFragment ?=  null

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun click(v: View) {
        when (v.id) {
            R.id.search_click_id -> {
                // afterTextChanged sets this label to "搜索" when the text is non-empty and to "取消"
                // when it is empty, so the label chooses between running a search and dismissing
                // input. Clearing focus fires the focus listener, which brings the tabs back.
                if (binding.searchClickId.text.toString() == "搜索") {
                    search(binding.searchEditId.text.toString())
                    stopAnimation(mCurrentPositon)
                } else {
                    hideSwoft(v)
                    binding.searchEditId.clearFocus()
                }
            }
        }
        super.click(v)
    }
    /**
     * Type 0 shows the tab pager and hides the search container; any other value does the reverse.
     */
    private fun changeSearch(type: Int) {
        if (type == 0) {
            binding.liteMusicSearchEditFgId.visibility = View.GONE
            binding.liteMusicSearchTabRootId.visibility = View.VISIBLE
        } else {
            binding.liteMusicSearchTabRootId.visibility = View.GONE
            binding.liteMusicSearchEditFgId.visibility = View.VISIBLE
        }
    }

    /**
     * The search fragment is added to its container only once; later searches reuse the same
     * instance.
     */
    private fun search(key: String) {
        if (mLiteSearchMusicSearchFragment == null) {
            mLiteSearchMusicSearchFragment = LiteSearchMusicSearchFragment()
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            ft.add(R.id.lite_music_search_edit_fg_id, mLiteSearchMusicSearchFragment!!)
            ft.commitAllowingStateLoss()
        }
        mLiteSearchMusicSearchFragment?.searchKeyWorld(key)
    }

    override fun main() {
        initFragment()
    }

    private fun initFragment() {
        // Fragments restored after a recreation (pager pages are tagged "f" + position) are reused.
        /// 发现音乐
        val mLiteSearchMusicFragment = supportFragmentManager.findFragmentByTag("f0") as? LiteSearchMusicFragment ?: LiteSearchMusicFragment()
         /// 我的收藏
        val mLiteSearchMusicFaveFragment = supportFragmentManager.findFragmentByTag("f1") as? LiteSearchMusicFaveFragment ?: LiteSearchMusicFaveFragment()
        // Returns the search fragment restored into its container, if any; otherwise null, so
        // search() will create one.
        mLiteSearchMusicSearchFragment = supportFragmentManager.findFragmentById(R.id.lite_music_search_edit_fg_id) as? LiteSearchMusicSearchFragment
        listFragment.add(mLiteSearchMusicFragment)
        listFragment.add(mLiteSearchMusicFaveFragment)
        listTitle.addAll(  listOf("发现音乐","我的收藏"))
        // The adapter hands back the prebuilt instances from listFragment rather than new ones, so
        // the item count is the list size, 2.
        binding.searchMusicFgId.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle){
            override fun createFragment(position: Int): Fragment {
                return listFragment[position]
            }

            override fun getItemCount(): Int {
                return listFragment.size
            }
        }
        binding.searchMusicTabId.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    (listFragment[mCurrentPositon] as LiteMusicSearchBaseFragment<*, *>).stopListAnimation()
                    mCurrentPositon = tab.position
                    // Only the favourites page, position 1, is refreshed on every selection.
                    if (tab.position == 1 ) {
                      (listFragment[mCurrentPositon] as LiteMusicSearchBaseFragment<*, *>).onRefresh()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Tab titles come from listTitle by position; the two true flags turn on auto-refresh and
        // smooth scrolling.
        TabLayoutMediator(binding.searchMusicTabId, binding.searchMusicFgId, true,  true){
            tab, position -> tab?.setText(listTitle[position])
        }.attach()

        initEdit()
        binding.selectLocalMusic.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, LocalMusicSelectActivity::class.java )
            launcher.launch(intent)
        }
    }
    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started. On RESULT_OK with data, it forwards the picked path and name with
     * music_id -1 and bgm_position 0, then finishes with result code 1.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val intent = result.data
        if (result.resultCode == RESULT_OK && intent != null) {
            val bgm_path = intent.getStringExtra("bgm_path")
            val bgm_name = intent.getStringExtra("bgm_name")
            val data = Intent()
            data.putExtra("music_id",-1)
            data.putExtra("bgm_position", 0)
            data.putExtra("bgm_path",bgm_path)
            data.putExtra("bgm_name",bgm_name)
            setResult(1, data)
            finish()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppConstant) {
        when (event.code) {
            9028 -> {
                // Stops the page that is not current. For example, with mCurrentPositon 0 it stops
                // page 1, and with any other value it stops page 0.
                stopAnimation(if (mCurrentPositon != 0) 0 else 1)
            }
            9033 -> {
                // Code 9033 reloads the discover page at index 0.
                if (listFragment[0] != null) (listFragment[0] as LiteSearchMusicFragment).onRefresh()
            }
        }
    }

    private fun stopAnimation(pos: Int) {
        (listFragment[pos] as LiteMusicSearchBaseFragment<*, *>).stopListAnimation()
    }


    private fun initEdit() {
        binding.searchEditId.setFocusable(true)
        binding.searchEditId.isFocusableInTouchMode = true
        binding.searchEditId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // On each text change, old results are cleared and their animation is stopped, so
            // stale hits never sit under a new query.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().length > 0) {
                    binding.searchClickId.text = "搜索"
                } else {
                    binding.searchClickId.text = "取消"
                }
                if (mLiteSearchMusicSearchFragment != null) {
                    mLiteSearchMusicSearchFragment!!.stopListAnimation()
                    mLiteSearchMusicSearchFragment!!.clearData()
                }
            }
        })
        // Gaining focus shows the action button, swaps in the search container and stops the
        // current page's animation. Losing focus hides the button and restores the tabs.
        binding.searchEditId.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.searchClickId.visibility = View.VISIBLE
                    changeSearch(1)
                    stopAnimation(mCurrentPositon)
                } else {
                    binding.searchClickId.visibility = View.GONE
                    changeSearch(0)
                }
            }
    }


    /**
     * Only result code 1 is handled here. With null data the method returns before calling super;
     * otherwise it relays path, name and the "id" extra, which defaults to 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 1) {
           data?: return
            downMusicFinishCall(data!!.getStringExtra("bgm_path"),data.getStringExtra("bgm_name"),data.getIntExtra("id",0))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Returns the chosen music to the caller with result code 1 and bgm_position 0, then closes
     * this screen.
     */
    private fun downMusicFinishCall(bgm_path: String?, bgm_name: String?, id: Int) {
        val intent = Intent()
        intent.putExtra("id",id)
        intent.putExtra("bgm_position", 0)
        intent.putExtra("bgm_path",bgm_path)
        intent.putExtra("bgm_name",bgm_name)
        setResult(1, intent)
        finish()
    }

    private fun hideSwoft(v: View) {
        // Hides the soft keyboard for the window that holds v.
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }


    override fun onDestroy() {
        // Unregisters from the default EventBus so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
