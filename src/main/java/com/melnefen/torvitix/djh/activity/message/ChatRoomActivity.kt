/*
 * Shows one conversation with the peer whose id comes from the "id" intent extra, filling a
 * ChatRoomAdapter from ChatRoomViewModel states and from EventBus pushes. main resolves the id,
 * registers for events, wires up the refreshable list and input layout, then calls initGetData.
 * initGetData clears the list, records the peer in DjhApplication.counter and asks the view model
 * for cached history and unread messages. collet reacts to each state by prepending pages with
 * time labels from calItemTime, while a send appends the text locally and the socket Ack callback
 * stores a copy through the ORM. finish posts a SETTING message for this peer, and onDestroy
 * unregisters and resets counter to 0.
 */
package com.melnefen.torvitix.djh.activity.message

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralmeria.chat_layout.OnListener
import com.ralmeria.chat_layout.databinding.ChatRoomLayoutBinding
import com.app.picture.lib.decoration.WrapContentLinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.melnefen.chat.model.BaseMessage
import com.melnefen.chat.model.MsgType
import com.melnefen.chat.model.SendTextMessage
import com.melnefen.chat.model.TextMessage
import com.melnefen.chat.socket.AppSocket
import com.melnefen.torvitix.DjhApplication
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.coroutineExceptionHandler
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.message.ChatRoomAdapter
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.litesuits.orm.db.assit.QueryBuilder
import com.pribevan.mvp.utils.JumpUtils
import com.selrovel.passport.util.SharedPreferencesUtil

import io.socket.client.Ack

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jingbin.library.ByRecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.abs

/**
 * Implements Ack so the activity itself can be passed as the socket send callback, OnListener for
 * the send button and keyboard events, and OnRefreshListener for pull-down paging of older
 * messages.
 */
class ChatRoomActivity : BaseBindingActivity<ChatRoomLayoutBinding,
        ChatRoomViewModel, TextMessage>(), OnListener, Ack, ByRecyclerView.OnRefreshListener {

    /***
     * 滚动时发送已读记录
     */
    fun addScrollListener() {
        // Clearing first keeps listeners from piling up, since every SuccesState calls this method
        // again; the new listener is attached only after a 300 ms pause and is switched back to
        // Main because views must be touched there.
        binding.chatRecyclerView.clearOnScrollListeners()
        lifecycleScope.launch(Dispatchers.IO) {
            delay(300)
            withContext(Dispatchers.Main) {
                binding.chatRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager?
                        if (layoutManager != null) {
                            val end = layoutManager.findLastCompletelyVisibleItemPosition()
                            // Fires whenever the last item is fully visible, so each onScrolled
                            // call at the bottom launches its own read-history request for the
                            // current peer.
                            if (end == adapter.itemCount - 1){
                                lifecycleScope.launch {
                                    viewModel.readHistoryHttp(intent.getIntExtra("id", 0))
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    val adapter by lazy { ChatRoomAdapter() }

    /**
     * Gap in seconds (5*60 = 300) above which two neighbouring messages get a time label; intime
     * values are seconds, hence the *1000 before formatSmartTime.
     */
    private var time_jg = 5*60
    /**
     * Holds the previous item's intime while calItemTime walks a page.
     */
    private var lastShowTimeStamp = 0L

    /**
     * Pull-down header; its isComplete flag decides whether onRefresh asks for another page.
     */
    val refreshView: ChatRefreshHeaderView by lazy { ChatRefreshHeaderView(this) }

    private fun changToolbar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
            .statusBarColor(R.color.color_white).init()
    }

    /**
     * Label for a message appended at the bottom, compared against the current last item: last
     * intime 1000 and tt 1400 gives 400 > 300, so a label; tt 1200 gives null. An empty list
     * always gets a label.
     */
    private fun getTime(tt: Long): String? {
        if (adapter.itemCount > 0) {
            val data = adapter.getItemData(adapter.itemCount - 1)
            return if (data != null && abs(tt - data.intime) > time_jg) {
                AppUtils.formatSmartTime(tt * 1000)
            } else {
                null
            }
        } else {
            return AppUtils.formatSmartTime(tt * 1000)
        }
    }

    private fun initGetData() {
        with(adapter) {
            // The list is emptied and redrawn so a previous peer's messages are not shown when
            // onNewIntent switches peers.
            clear()
            notifyDataSetChanged()
        }

        // onNewIntent compares this value with the new intent's id to decide whether to reload.
        DjhApplication.counter = intent.getIntExtra("id", 0)
        // Paging restarts from the first page for the new peer.
        viewModel.page = 1
        /***
         * 获取本地聊天缓存
         */
        viewModel.readHistoryData(intent.getIntExtra("id", 0))

        //获取未接收的信息
        viewModel.unReadMsg(intent.getIntExtra("id", 0))
        getFormUserInfo()
    }

    /**
     * name：获取聊天对象的信息
     */
    private fun getFormUserInfo() {
        val nick = intent.getStringExtra("nick")
        val face = intent.getStringExtra("face")
        // Only when both nick and face are missing is the local UserFollowListBean table
        // consulted. A cached row fills the header right away and refreshes in the background
        // without overwriting it (false); no row leaves the header to the server result (true).
        if (TextUtils.isEmpty(nick) && TextUtils.isEmpty(face)) {
            lifecycleScope.launch {
                val query =
                    DjhApplication.openLiteOrm().query<UserFollowListBean>(QueryBuilder(UserFollowListBean::class.java)
                        .B("id", intent.getIntExtra("id", 0))
                        .o("id").s("pid"))
                if (query.isNotEmpty()) {
                    setUserInfo(query[0].name, query[0].face_sm)
                    updateUserInfo(false)
                } else {
                    updateUserInfo(true)
                }
            }
        } else {
            setUserInfo(nick, face)
            updateUserInfo(false)
        }
    }

    /**
     * name：设置头部的用户信息
     * @param nick String?
     * @param face String?
     */
    private fun setUserInfo(nick: String?, face: String?) {
        binding.appTitleTxtId.setText(nick)
        // The name is written back into the intent extras so later reads of the intent see it.
        intent.putExtra("nick", nick)
        adapter.setFormFace(face)
    }

    /**
     * name：获取、更新用户信息
     */
    private fun updateUserInfo(update: Boolean) {
        // The local rows for this id are deleted before the server lookup and rows are inserted
        // only when it returns data, so an empty result leaves no cached row.
        lifecycleScope.launch {
            //删除表中数据
            val query =
                DjhApplication.openLiteOrm().query<UserFollowListBean>(
                    QueryBuilder(UserFollowListBean::class.java)
                        .B("id", intent.getIntExtra("id", 0))
                )
            DjhApplication.openLiteOrm().delete(query)

            //获取详情
            val data =
                viewModel.getUserInfo(
                    arrayListOf(intent.getIntExtra("id", 0))
                )
            if (data.isNotEmpty()) {
                if (update) setUserInfo(data[0].name, data[0].face_sm)
                DjhApplication.openLiteOrm().insert(data)
            }
        }
    }

    /**
     * name：滚动到底部
     */
    fun scrollTobottom() {
        //滚到底部
        binding.chatRecyclerView.post {
            // The offset is 0 while refresh is enabled and 1 otherwise; with 10 items and refresh
            // enabled this scrolls to position 10, else to 9.
            binding.chatRecyclerView.scrollToPosition(adapter.itemCount - if (binding.chatRecyclerView.isRefreshEnabled) {
                0
            } else {
                1
            })
        }
    }

    /**
     * name：待发送的文本消息
     */
    private val _msg by lazy {
        // One instance is reused for every send; call reads its fields when the ack arrives, so it
        // records whatever text and uid the instance holds at that moment.
        SendTextMessage(null, SharedPreferencesUtil.b().g(), null).apply {
            msgType = MsgType.TEXT.ordinal
        }
    }


    /**
     * Invoked through Ack after AppSocket.sendMessage; args are ignored and a TextMessage is built
     * from _msg with the current time in seconds, then inserted into the ORM.
     */
    override fun call(vararg args: Any?) {
        //回调 数据库进行存储
        val baseMessage = TextMessage()
        baseMessage.form = SharedPreferencesUtil.b().g()
        baseMessage.to_id = _msg.uid
        baseMessage.currentUserId = SharedPreferencesUtil.b().g()
        baseMessage.msgType = _msg.msgType
        baseMessage.message = _msg.msg
        baseMessage.intime = System.currentTimeMillis() / 1000
        baseMessage.unread = true
        DjhApplication.openLiteOrm().insert(baseMessage)
    }


    /***
     * name: 初始化 获取历史数据
     */
    override fun collet() {
        // Any exception thrown while collecting goes to the shared coroutineExceptionHandler
        // instead of cancelling silently.
        lifecycleScope.launch(coroutineExceptionHandler) {
            viewModel.chatStateController.collect {
                //切换成功的状态
                when (it) {
                    is ChatRoomListState.InitState -> {
                        // Header completion is posted to the header's own queue so it runs on the
                        // view's thread after layout.
                        refreshView.post { refreshView.refreshComplete() }
                        //首次进入聊天界面
                        //滚动到底部
                        scrollTobottom()

                        //到底部之后再拉取是否有未读消息
                        lifecycleScope.launch {
                            // Unread messages are fetched only after the initial scroll has been
                            // queued.
                            viewModel.unReadMsg(intent.getIntExtra("id", 0))
                        }
                    }
                    is ChatRoomListState.Success -> {
                        //获取数据
                        refreshView.post { refreshView.refreshComplete() }
                        if (it.chatlist.isEmpty()) {
                            // Leaves only this emission's lambda; collection keeps running for
                            // later states.
                            return@collect
                        }
                        // Older messages go in front of the list, with labels from calItemTime,
                        // and the view stays near position+1 instead of jumping to the top.
                        adapter.addAllFrist(it.chatlist as ArrayList<TextMessage>, calItemTime(it.chatlist))
                        binding.chatRecyclerView.post{binding.chatRecyclerView.scrollToPosition(it.position +1)}

                    }
                    is ChatRoomListState.Error -> {
                        // The page number is stepped back (never below 1) so the next pull-down
                        // asks again for the page that failed.
                        if (viewModel.page > 1) {
                            viewModel.page--
                        }
                        refreshView.post { refreshView.refreshComplete() }
                        //向下滚动
                        binding.chatRecyclerView.scrollToPosition(adapter.itemCount - 2)
                    }
                    is ChatRoomListState.SuccesState -> {
                        //发送成功
                        adapter.addAllFrist(it.chatlist as ArrayList<TextMessage>, calItemTime(it.chatlist) as ArrayList<TextMessage>)
                        // Scrolls to just past the prepended block, then (re)attaches the
                        // bottom-of-list read listener.
                        binding.chatRecyclerView.scrollToPosition(it.chatlist.size)
                        addScrollListener()
                        //刷新未出现已读信息
                        viewModel.clearUnReadMsg()
                        // Clears this peer's stored messages in MessageCenter once the page has
                        // been shown.
                        MessageCenter.instance.clearMessage(intent.getIntExtra("id", 0))
                    }
                    is ChatRoomListState.Fail -> {
                        Toast.makeText(this@ChatRoomActivity, it.error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /***
     * name: 接口通信数据 加载历史数据与未读 数据
     */
    override fun main() {
        //用户id
        getUserId_2()

        //状态栏样式
        changToolbar()

        //聊天室注册
        EventBus.getDefault().register(this)

        // Runs after EventBus registration, so pushes arriving during base setup can already reach
        // onEventMainThread.
        super.main()

        //刷新的样式
        binding.chatRecyclerView.setRefreshHeaderView(refreshView)
        binding.chatRecyclerView.setRefreshEnabled(true)
        // Zero change duration suppresses the flash on item updates.
        binding.chatRecyclerView.itemAnimator?.changeDuration = 0
        binding.chatRecyclerView.setOnRefreshListener(this)
        binding.chatRecyclerView.setLayoutManager(WrapContentLinearLayoutManager(this))
        binding.chatRecyclerView.adapter = adapter
        binding.chatLayout.setOnListener(this)
        binding.chatLayout.init(binding.chatRecyclerView, null)
        binding.chatLayout.setBottomFragment(supportFragmentManager, arrayOf<Fragment?>(null))
        //数据请求
        initGetData()

        // View type 0 is the user's own message, so the id is taken from
        // SharedPreferencesUtil.b().g(); any other type uses the sender's form field.
        binding.chatRecyclerView.setOnItemChildClickListener { parent, position ->
            if (parent.id == com.ralmeria.chat_layout.R.id.chat_face) {
                var userId: Int
                if (adapter.getItemViewType(position) == 0) {
                    //跳转到自己的
                    userId = SharedPreferencesUtil.b().g()
                } else {
                    userId = adapter.getItemData(position).form
                }
                val param = Bundle().apply {
                    putInt("userId", userId)
                }
                JumpUtils.activityJump(
                    this,
                    resources.getString(R.string.personal_detail_path),
                    param
                )
            }
        }
    }


    /***
     * name: 点击发送按钮
     */
    override fun onBtnSendClick(etMsg: EditText?) {
        val editText = etMsg?.text.toString()
        // Empty input does nothing; the field is cleared before sending.
        if (!TextUtils.isEmpty(editText)) {
            //将内容设置进去
            etMsg!!.setText("")
            _msg.msg = editText
            _msg.uid = intent.getIntExtra("id", 0)
            _msg.to = intent.getIntExtra("id", 0)
            // The message is sent before it is shown; getTime runs before addData so the label
            // compares with the previous last item, not with itself.
            sendMessage(_msg)

            val currentTimeMillis = System.currentTimeMillis() / 1000

            //添加数据
            val baseMessage = TextMessage(
                form = SharedPreferencesUtil.b().g(), message = editText,
                intime = currentTimeMillis, tempTime = getTime(currentTimeMillis)
            )
            adapter.addData(baseMessage)

            //向下滚动
            scrollTobottom()
        }
    }

    /***
     * name: 发送数据
     */
    private fun sendMessage(message: SendTextMessage) {
        AppSocket.instance?.sendMessage(message, this)
    }

    /***
     * 数据处理
     * @param data ArrayList<TextMessage>
     * @return ArrayList<TextMessage>
     */
    fun calItemTime(data: ArrayList<TextMessage>): ArrayList<TextMessage> {
        // Labels a page before it is prepended. Pages under 50 items always label their first
        // item. The last item is compared with the adapter's current first item, the message that
        // will follow it. Example: intimes [100, 200, 700], adapter first 800: index 0 and 1
        // differ by 0 and 100, no label; index 2 uses 800 against 200, 600 > 300, so data[2] gets
        // the label for its own 700.
        if (data.isEmpty()) return data
        if (data.size < 50) {
            data[0].tempTime = AppUtils.formatSmartTime(data[0].intime * 1000)
        }
        lastShowTimeStamp = data[0].intime
        //对一页数据进行判定指定是否需要显示时间
        data.forEachIndexed { index, textMessage ->
            //对数据进行循环
            val itemDateStamp =
                if (index + 1 >= data.size) if (adapter.itemCount > 0) adapter.getItemData(0).intime else data[index].intime
                else data[index].intime

            // Zero timestamps never get a label.
            if (itemDateStamp > 0 && abs(lastShowTimeStamp - itemDateStamp) > time_jg) { //前后项目时间间隔大于5分钟
                data[index].tempTime = AppUtils.formatSmartTime(data[index].intime * 1000)
            }
            lastShowTimeStamp = data[index].intime
        }

        if (adapter.itemCount > 1) {
            //判断时间是否显示
            val itemDateStamp = adapter.getItemData(0).intime
            // Re-checks the label of the adapter's previous first item against its neighbour,
            // since new items are now above it. This reads position 1, so it runs only when at
            // least two items are already in the adapter.
            if (abs(itemDateStamp - adapter.getItemData(1).intime) > time_jg) {
                adapter.getItemData(0).tempTime = AppUtils.formatSmartTime(itemDateStamp * 1000)
            }
        }

        return data
    }

    /**
     * 软件盘弹起后所作的事情
     */
    override fun onKeyboardVisable() {
        // Scrolls to itemCount so the newest message stays above the raised keyboard.
        binding.chatRecyclerView.scrollToPosition(adapter.itemCount)
    }

    /***
     * name: 下拉加载更多
     */
    override fun onRefresh() {
        // Ignores pull-downs once the header reports completion.
        if (refreshView.isComplete) return


        //请求新的数据
        viewModel.readHistoryData(intent.getIntExtra("id", 0))
    }

    /***
     *
     * @param intent Intent
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent replaces the old one so every later getIntExtra("id") reads the new peer;
        // reloading happens only when that id differs.
        this.intent = intent
        if (DjhApplication.counter != intent.getIntExtra("id", 0)) {
            initGetData()
        }
    }

    /***
     * name: 用户id 获取
     */
    private fun getUserId_2() {
        // The id may arrive as a string extra; it is parsed only when numeric, otherwise
        // getIntExtra keeps returning 0.
        if (intent.getIntExtra("id", 0) > 0) return
        val stringExtra: String? = intent.getStringExtra("id")
        if (AppUtils.isNumeric(stringExtra)) {
            stringExtra?.toIntOrNull()?.let { intent.putExtra("id", it) }
        }
    }

    /***
     * name：收到消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(baseMessage: BaseMessage?) {
        // SETTING messages, such as the one finish posts, are not chat content and are dropped.
        if (baseMessage != null && baseMessage.msgType == MsgType.SETTING.ordinal) {
            return
        }

        // Only messages whose uid is the current peer are shown.
        if (baseMessage == null || baseMessage.uid != intent.getIntExtra("id", 0)) return


        //收到推送
        val baseMessageTemp = (baseMessage as TextMessage)
        //判断添加时间
        baseMessageTemp.tempTime = getTime(baseMessageTemp.intime)
        adapter.addData(baseMessageTemp)
        scrollTobottom()
    }

    override fun finish() {
        // Before closing, a SETTING message carrying the peer id is posted for other subscribers.
        val currentMessage = BaseMessage()
        currentMessage.msgType = MsgType.SETTING.ordinal
        currentMessage.uid = intent.getIntExtra("id", 0)
        EventBus.getDefault().post(currentMessage)

        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Reset so a later onNewIntent or a fresh open never matches a closed conversation.
        DjhApplication.counter = 0
    }


    /***
     * name：viewModel 创建
     */
    override fun createViewModel() = ChatRoomViewModel()

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): ChatRoomLayoutBinding {
        // The non-null assertion throws if the base class passes a null inflater.
        return ChatRoomLayoutBinding.inflate(layoutInflater!!)
    }
}
