package com.ralmeria.chat_layout;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.ralmeria.chat_layout.databinding.LayoutForChatLayoutBinding;
import com.ralmeria.chat_layout.emoji.FaceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat input bar (layout_for_chat_layout): the text input, the send button (shown once there
 * is text), and the emoji panel the emoji button opens (a tapped emoji goes into the input as its
 * code). The send button and the keyboard coming up go to the OnListener.
 */
public class ChatLayout extends LinearLayout {
    private final LayoutForChatLayoutBinding binding;
    private OnListener onListener;
    private boolean keyboardShown;
    private View contentView;
    private View extraView;
    private Fragment plusFragment;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = LayoutForChatLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnSendForChatLayout.setVisibility(GONE);
        binding.viewPagerForChatLayout.setVisibility(GONE);
        binding.tabLayoutForChatLayout.setVisibility(GONE);
        binding.tvPressSpeakForChatLayout.setVisibility(GONE);
        binding.ivKeyboardForChatLayout.setVisibility(GONE);
        binding.etMsgForChatLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s);
                binding.btnSendForChatLayout.setVisibility(empty ? GONE : VISIBLE);
                binding.ivSendplusForChatLayout.setVisibility(empty ? VISIBLE : GONE);
            }
        });
        binding.btnSendForChatLayout.setOnClickListener(v -> {
            if (onListener != null) {
                onListener.onBtnSendClick(binding.etMsgForChatLayout);
            }
        });
        binding.ivEmojiForChatLayout.setOnClickListener(v -> showEmoji(binding.viewPagerForChatLayout.getVisibility() != VISIBLE));
        binding.etMsgForChatLayout.setOnClickListener(v -> showEmoji(false));
        binding.viewPagerForChatLayout.setAdapter(new EmojiPagerAdapter());
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                getRootView().getWindowVisibleDisplayFrame(visible);
                int hidden = getRootView().getHeight() - visible.bottom;
                boolean shown = hidden > getRootView().getHeight() / 4;
                if (shown && !keyboardShown) {
                    scrollContentToEnd();
                    if (onListener != null) onListener.onKeyboardVisable();
                }
                keyboardShown = shown;
            }
        });
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * contentView is the list above the bar: it is scrolled to its last row when the keyboard or
     * the emoji panel opens. extraView (may be null) is hidden while the emoji panel is open.
     */
    public void init(View contentView, View extraView) {
        this.contentView = contentView;
        this.extraView = extraView;
    }

    /**
     * The fragments of the plus panel: the first non-null one is shown in the panel when the plus
     * button is tapped; with none the plus button does nothing.
     */
    public void setBottomFragment(FragmentManager manager, Fragment[] fragments) {
        plusFragment = null;
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    plusFragment = fragment;
                    break;
                }
            }
        }
        if (plusFragment == null) {
            binding.ivSendplusForChatLayout.setOnClickListener(null);
            return;
        }
        if (binding.flSendPlusForChatLayout.getId() == View.NO_ID) {
            binding.flSendPlusForChatLayout.setId(View.generateViewId());
        }
        binding.ivSendplusForChatLayout.setOnClickListener(v -> {
            boolean show = binding.flSendPlusForChatLayout.getVisibility() != VISIBLE;
            if (show && !plusFragment.isAdded()) {
                manager.beginTransaction().replace(binding.flSendPlusForChatLayout.getId(), plusFragment).commitAllowingStateLoss();
            }
            binding.flSendPlusForChatLayout.setVisibility(show ? VISIBLE : GONE);
            if (show) scrollContentToEnd();
        });
    }

    private void scrollContentToEnd() {
        if (contentView instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) contentView;
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                list.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    public LayoutForChatLayoutBinding getBinding() {
        return binding;
    }

    private void showEmoji(boolean show) {
        binding.viewPagerForChatLayout.setVisibility(show ? VISIBLE : GONE);
        if (extraView != null) extraView.setVisibility(show ? GONE : VISIBLE);
        if (show) {
            scrollContentToEnd();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(binding.etMsgForChatLayout.getWindowToken(), 0);
            }
        }
    }

    /** One page with every known emoji; a tap puts its code into the input. */
    private class EmojiPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final List<String> codes = new ArrayList<>(FaceManager.getEmoji().keySet());
            List<String> shown = new ArrayList<>(FaceManager.getEmoji().values());
            GridView grid = new GridView(getContext());
            grid.setNumColumns(7);
            grid.setGravity(Gravity.CENTER);
            grid.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, shown) {
                @NonNull
                @Override
                public View getView(int pos, View convertView, @NonNull ViewGroup parent) {
                    TextView view = (TextView) super.getView(pos, convertView, parent);
                    view.setGravity(Gravity.CENTER);
                    return view;
                }
            });
            grid.setOnItemClickListener((parent, view, pos, id) -> {
                Editable text = binding.etMsgForChatLayout.getText();
                if (text != null) {
                    text.insert(Math.max(0, binding.etMsgForChatLayout.getSelectionStart()), codes.get(pos));
                }
            });
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
