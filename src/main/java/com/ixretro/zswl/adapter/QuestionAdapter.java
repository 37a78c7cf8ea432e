/*
 * Binds each quiz question to a row that shows its options either as a radio group or as
 * checkboxes, depending on whether is_multiple is 0, and records the user's answers in two
 * structures shared by all rows. commitMap maps a question id to its chosen option ids, each
 * followed by a comma, and commitList holds question ids in the order they were last answered. On
 * each bind, convert first lays out up to four options, then restores the checked state from
 * commitMap, and only then attaches listeners that write back to both structures. Callers read the
 * results through getCommitMap and getCommitList.
 */
package com.ixretro.zswl.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.QuestionBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionAdapter extends BaseQuickAdapter<QuestionBean.Data, BaseViewHolder> {
    /**
     * Keyed by the question id as a string. A single-choice value holds exactly one id such as
     * "7,". A multiple-choice value grows like "7," then "7,9,", and becomes an empty string once
     * every box is unchecked again.
     */
    private Map<String, String> commitMap = new HashMap<>();
    /**
     * Each listener removes the question id before adding it, so a re-answered question moves to
     * the end and this adapter's listeners never hold it twice; a multiple-choice question whose
     * boxes are all unchecked is left out.
     */
    private List<String> commitList = new ArrayList<>();

    public QuestionAdapter() {
        // Every row uses the item_question layout, which holds both the radio group and the
        // checkbox container; one of them is hidden per question.
        super(R.layout.item_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuestionBean.Data item) {
        // These views are final locals so the anonymous listeners below can refer to the views of
        // this holder.
        final RadioGroup radioGroup = helper.getView(R.id.rg_item);
        final CheckBox mCb1 = helper.getView(R.id.cb_1);
        final CheckBox mCb2 = helper.getView(R.id.cb_2);
        final CheckBox mCb3 = helper.getView(R.id.cb_3);
        final CheckBox mCb4 = helper.getView(R.id.cb_4);

        // The integer addition runs before the string concatenation, so adapter position 2 gives
        // "3." followed by the title.
        helper.setText(R.id.tv_title, helper.getAdapterPosition() + 1 + "." + item.getTitle());
        //选题，单选
        if (item.getIs_multiple() == 0) {
            // Any is_multiple value other than 0 takes the checkbox branch instead.
            helper.setVisible(R.id.rg_item, true);
            helper.setVisible(R.id.ll_item, false);
            // Each case shows one button per option and hides the rest, so a holder reused from a
            // question with more options loses the extras; a size outside 1 to 4 matches no case
            // and leaves the buttons as the previous binding set them.
            switch (item.getItems().size()) {
                case 1:
                    helper.setVisible(R.id.rb_1, true);
                    helper.setVisible(R.id.rb_2, false);
                    helper.setVisible(R.id.rb_3, false);
                    helper.setVisible(R.id.rb_4, false);
                    helper.setText(R.id.rb_1, item.getItems().get(0).getTitle());
                    break;
                case 2:
                    helper.setVisible(R.id.rb_1, true);
                    helper.setVisible(R.id.rb_2, true);
                    helper.setVisible(R.id.rb_3, false);
                    helper.setVisible(R.id.rb_4, false);
                    helper.setText(R.id.rb_1, item.getItems().get(0).getTitle());
                    helper.setText(R.id.rb_2, item.getItems().get(1).getTitle());
                    break;
                case 3:
                    helper.setVisible(R.id.rb_1, true);
                    helper.setVisible(R.id.rb_2, true);
                    helper.setVisible(R.id.rb_3, true);
                    helper.setVisible(R.id.rb_4, false);
                    helper.setText(R.id.rb_1, item.getItems().get(0).getTitle());
                    helper.setText(R.id.rb_2, item.getItems().get(1).getTitle());
                    helper.setText(R.id.rb_3, item.getItems().get(2).getTitle());
                    break;
                case 4:
                    helper.setVisible(R.id.rb_1, true);
                    helper.setVisible(R.id.rb_2, true);
                    helper.setVisible(R.id.rb_3, true);
                    helper.setVisible(R.id.rb_4, true);
                    helper.setText(R.id.rb_1, item.getItems().get(0).getTitle());
                    helper.setText(R.id.rb_2, item.getItems().get(1).getTitle());
                    helper.setText(R.id.rb_3, item.getItems().get(2).getTitle());
                    helper.setText(R.id.rb_4, item.getItems().get(3).getTitle());
                    break;
            }
        } else {
            helper.setVisible(R.id.rg_item, false);
            helper.setVisible(R.id.ll_item, true);
            // Same layout rules as the radio branch, applied to the four checkboxes inside
            // ll_item.
            switch (item.getItems().size()) {
                case 1:
                    helper.setVisible(R.id.cb_1, true);
                    helper.setVisible(R.id.cb_2, false);
                    helper.setVisible(R.id.cb_3, false);
                    helper.setVisible(R.id.cb_4, false);
                    helper.setText(R.id.cb_1, item.getItems().get(0).getTitle());
                    break;

                case 2:
                    helper.setVisible(R.id.cb_1, true);
                    helper.setVisible(R.id.cb_2, true);
                    helper.setVisible(R.id.cb_3, false);
                    helper.setVisible(R.id.cb_4, false);
                    helper.setText(R.id.cb_1, item.getItems().get(0).getTitle());
                    helper.setText(R.id.cb_2, item.getItems().get(1).getTitle());
                    break;
                case 3:
                    helper.setVisible(R.id.cb_1, true);
                    helper.setVisible(R.id.cb_2, true);
                    helper.setVisible(R.id.cb_3, true);
                    helper.setVisible(R.id.cb_4, false);
                    helper.setText(R.id.cb_1, item.getItems().get(0).getTitle());
                    helper.setText(R.id.cb_2, item.getItems().get(1).getTitle());
                    helper.setText(R.id.cb_3, item.getItems().get(2).getTitle());
                    break;
                case 4:
                    helper.setVisible(R.id.cb_1, true);
                    helper.setVisible(R.id.cb_2, true);
                    helper.setVisible(R.id.cb_3, true);
                    helper.setVisible(R.id.cb_4, true);
                    helper.setText(R.id.cb_1, item.getItems().get(0).getTitle());
                    helper.setText(R.id.cb_2, item.getItems().get(1).getTitle());
                    helper.setText(R.id.cb_3, item.getItems().get(2).getTitle());
                    helper.setText(R.id.cb_4, item.getItems().get(3).getTitle());

                    break;
            }
        }

        // Checked states are restored from commitMap before the listeners are set, so a recycled
        // holder shows only this question's recorded answer.
        radioGroup.setOnCheckedChangeListener(null);
        // The listener was detached just before, so clearing the group does not fire
        // onCheckedChanged and write into the entry of whichever question this holder showed
        // earlier.
        radioGroup.clearCheck();
        if (item.getIs_multiple() == 0) {
            // At most one button gets checked; the first index whose option id appears in the
            // stored answer wins.
            if (isChosen(item, 0)) radioGroup.check(R.id.rb_1);
            else if (isChosen(item, 1)) radioGroup.check(R.id.rb_2);
            else if (isChosen(item, 2)) radioGroup.check(R.id.rb_3);
            else if (isChosen(item, 3)) radioGroup.check(R.id.rb_4);
        }
        // For a single-choice question all four boxes end up unchecked. The boxes report changes
        // through click listeners, not check listeners, so these setChecked calls record nothing.
        mCb1.setChecked(item.getIs_multiple() != 0 && isChosen(item, 0));
        mCb2.setChecked(item.getIs_multiple() != 0 && isChosen(item, 1));
        mCb3.setChecked(item.getIs_multiple() != 0 && isChosen(item, 2));
        mCb4.setChecked(item.getIs_multiple() != 0 && isChosen(item, 3));

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change moves the question to the end of commitList, then the whole stored
                // answer is replaced, because a radio question keeps one option.
                commitList.remove(item.getId().toString());
                commitList.add(item.getId().toString());
                switch (checkedId) {
                    case R.id.rb_1:
                        // The trailing comma keeps a single-choice value in the same form as a
                        // multiple-choice one, so isChosen splits both the same way.
                        commitMap.put(item.getId().toString(), item.getItems().get(0).getId().toString() + ",");
                        break;

                    case R.id.rb_2:
                        commitMap.put(item.getId().toString(), item.getItems().get(1).getId().toString() + ",");
                        break;

                    case R.id.rb_3:
                        commitMap.put(item.getId().toString(), item.getItems().get(2).getId().toString() + ",");
                        break;

                    case R.id.rb_4:
                        commitMap.put(item.getId().toString(), item.getItems().get(3).getId().toString() + ",");
                        break;

                    // No known button matched, so the stored answer is left as it was.
                    default:
                        break;
                }
            }
        });

        mCb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the new state here, because a CheckBox toggles itself
                // before it dispatches the click.
                if (mCb1.isChecked()) {
                    commitList.remove(item.getId().toString());
                    commitList.add(item.getId().toString());
                    // The first checked box creates the entry and later ones append, so checking
                    // option ids 7 then 9 stores "7,9,".
                    if (commitMap.get(item.getId().toString()) == null) {
                        commitMap.put(item.getId().toString(), item.getItems().get(0).getId().toString() + ",");
                    } else {
                        commitMap.put(item.getId().toString(), commitMap.get(item.getId().toString()) + item.getItems().get(0).getId().toString() + ",");
                    }
                } else {
                    // Unchecking takes the question out of commitList unless other ids remain in
                    // commitMap, in which case it is added back as the newest answer.
                    commitList.remove(item.getId().toString());
                    // The entry exists because checking this box earlier created it. removeOption
                    // drops the whole id, so removing 7 from "7,9," leaves "9,".
                    commitMap.put(item.getId().toString(), removeOption(commitMap.get(item.getId().toString()), item.getItems().get(0).getId().toString()));
                    if (!commitMap.get(item.getId().toString()).isEmpty()) commitList.add(item.getId().toString());
                }
            }
        });

        // Same handling as the first box, for the option at index 1; each box appends or removes
        // only its own option id.
        mCb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCb2.isChecked()) {
                    commitList.remove(item.getId().toString());
                    commitList.add(item.getId().toString());
                    if (commitMap.get(item.getId().toString()) == null) {
                        commitMap.put(item.getId().toString(), item.getItems().get(1).getId().toString() + ",");
                    } else {
                        commitMap.put(item.getId().toString(), commitMap.get(item.getId().toString()) + item.getItems().get(1).getId().toString() + ",");
                    }
                } else {
                    commitList.remove(item.getId().toString());
                    commitMap.put(item.getId().toString(), removeOption(commitMap.get(item.getId().toString()), item.getItems().get(1).getId().toString()));
                    if (!commitMap.get(item.getId().toString()).isEmpty()) commitList.add(item.getId().toString());
                }
            }
        });

        // Same handling for the option at index 2.
        mCb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCb3.isChecked()) {
                    commitList.remove(item.getId().toString());
                    commitList.add(item.getId().toString());
                    if (commitMap.get(item.getId().toString()) == null) {
                        commitMap.put(item.getId().toString(), item.getItems().get(2).getId().toString() + ",");
                    } else {
                        commitMap.put(item.getId().toString(), commitMap.get(item.getId().toString()) + item.getItems().get(2).getId().toString() + ",");
                    }
                } else {
                    commitList.remove(item.getId().toString());
                    commitMap.put(item.getId().toString(), removeOption(commitMap.get(item.getId().toString()), item.getItems().get(2).getId().toString()));
                    if (!commitMap.get(item.getId().toString()).isEmpty()) commitList.add(item.getId().toString());
                }
            }
        });
        // Same handling for the option at index 3.
        mCb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCb4.isChecked()) {
                    commitList.remove(item.getId().toString());
                    commitList.add(item.getId().toString());
                    if (commitMap.get(item.getId().toString()) == null) {
                        commitMap.put(item.getId().toString(), item.getItems().get(3).getId().toString() + ",");
                    } else {
                        commitMap.put(item.getId().toString(), commitMap.get(item.getId().toString()) + item.getItems().get(3).getId().toString() + ",");
                    }
                } else {
                    commitList.remove(item.getId().toString());
                    commitMap.put(item.getId().toString(), removeOption(commitMap.get(item.getId().toString()), item.getItems().get(3).getId().toString()));
                    if (!commitMap.get(item.getId().toString()).isEmpty()) commitList.add(item.getId().toString());
                }
            }
        });
    }

    /**
     * Reports whether the option at index appears in the question's stored answer. String.split
     * drops trailing empty strings, so "7,9," yields 7 and 9. The size check makes asking about
     * the fourth button of a three-option question return false instead of throwing, and an empty
     * stored value matches no option.
     */
    private boolean isChosen(QuestionBean.Data item, int index) {
        String chosen = commitMap.get(item.getId().toString());
        if (chosen == null || index >= item.getItems().size()) return false;
        return Arrays.asList(chosen.split(",")).contains(item.getItems().get(index).getId().toString());
    }

    /**
     * Rebuilds the comma-terminated list without optionId, comparing whole tokens so that removing
     * 1 from "1,11," keeps "11,". Removing the only id returns an empty string, not null; chosen
     * itself must not be null.
     */
    private static String removeOption(String chosen, String optionId) {
        StringBuilder rest = new StringBuilder();
        for (String id : chosen.split(",")) {
            if (!id.isEmpty() && !id.equals(optionId)) rest.append(id).append(",");
        }
        return rest.toString();
    }

    /**
     * Returns the field itself, not a copy, so it reflects answers given after the call, and
     * changes made by the caller change what isChosen restores.
     */
    public Map<String, String> getCommitMap() {
        return commitMap;
    }

    /**
     * Also the field itself; its order is the order in which questions were last answered.
     */
    public List<String> getCommitList() {
        return commitList;
    }


}
