/*
 * Phone-number input that keeps digits grouped as three, four and four with single spaces, such as
 * 123 4567 8901, while the user types or deletes, capped at 13 characters (11 digits plus two
 * spaces). Each text change goes to insert when characters were added and to delete otherwise.
 * Both strip the spaces, rebuild the grouping and write it back with this watcher detached, so the
 * rewrite does not re-enter it. getNoSpaceText returns the digits without separators.
 */
package com.pribevan.xsb.loginregister.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

public class PhoneEditText extends EasyEditText {

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after EasyEditText's constructor, so the base watcher is registered first and this one
     * second.
     */
    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);//设置数字类型
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Insert handles any change that adds characters, including a replacement; delete
                // handles pure removals.
                if (count > 0) {
                    insert(s, start, count);
                } else {
                    delete(s, start, before);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            /**
             * 数据插入
             *
             * @param s
             * @param start 表示光标起始位置
             * @param count 表示一次性输入的字符个数
             */
            private void insert(CharSequence s, int start, int count) {
                String stating = s.toString();

                // Up to three characters need no separator.
                if (count == 0 || stating.length() < 4) {
                    return;
                }
                String trim = stating.replace(" ", "");
                StringBuilder result = new StringBuilder();
                result.append(trim);

                int length = trim.length();
                // Spaces go after the third digit and, from eight digits on, also after the
                // seventh; index 8 allows for the first space. For example, 12345678 becomes 123
                // 4567 8.
                if (length >= 4 && length <= 7) {
                    result.insert(3, " ");
                } else if (length > 7) {
                    result.insert(3, " ").insert(8, " ");
                }
                String action = result.toString();

                // Text that is already formatted is left untouched, keeping the cursor where the
                // editor put it.
                if (stating.equalsIgnoreCase(action)) {
                    return;
                }

                // The cursor goes after the inserted digits, counting the spaces placed before them.
                int digits = 0;
                for (int i = 0; i < start + count; i++) {
                    if (stating.charAt(i) != ' ') {
                        digits++;
                    }
                }
                // For example, typing an eighth digit into 123 4567 gives 123 45678 with start 8
                // and count 1; those nine characters hold 8 digits, so position is 8 + 2 = 10, the
                // end of 123 4567 8.
                int position = digits;
                if (digits > 3) {
                    position++;
                }
                if (digits > 7) {
                    position++;
                }

                // Detaching stops setText from calling insert again; the base EasyEditText watcher
                // still runs and refreshes the icon.
                removeTextChangedListener(this);
                setText(action);
                // The clamp keeps the cursor inside the rewritten text.
                setSelection(Math.min(position, length()));
                addTextChangedListener(this);
            }

            /**
             * 数据删除
             *
             * @param s
             * @param start 表示变化开始的位置
             * @param count 表示一次性删除的字符个数
             */
            private void delete(CharSequence s, int start, int count) {
                // count here is the number of removed characters; text shorter than four
                // characters is left as it is.
                if (count == 0 || s.toString().length() < 4) {
                    return;
                }
                String stating = s.toString();
                StringBuilder builder = new StringBuilder();
                builder.append(stating);
                // When a single character is removed next to a separator (3/4 or 8/9), the
                // character before it is also removed. A backspace on a space therefore deletes the
                // preceding digit, and the cursor moves back one.
                if (count == 1 && (start == 3 || start == 4)) {
                    builder.delete(start - 1, start); //光标前一个字符
                    start -= 1;
                } else if (count == 1 && (start == 8 || start == 9)) {
                    builder.delete(start - 1, start); //光标前一个字符
                    start -= 1;
                }
                // For example, removing the 8 from 123 4567 8 (start 9) also removes the space at
                // index 8, leaving 123 4567 with the cursor at 8.
                stating = builder.toString();
                stating = stating.replace(" ", "");
                int length = stating.length();
                StringBuilder result = new StringBuilder();
                result.append(stating);
                // Lengths 4 to 7 get one space, 8 or more get two, and three or fewer digits stay
                // unspaced.
                if (length == 4) {
                    result.insert(3, " ");
                } else if (length > 4 && length <= 7) {
                    result.insert(3, " ");
                } else if (length == 8) {
                    result.insert(3, " ").insert(8, " ");
                } else if (length > 8) {
                    result.insert(3, " ").insert(8, " ");
                }
                removeTextChangedListener(this);
                setText(result.toString());
                // The cursor goes to the start of the removal, shifted back by one when a
                // neighbouring character was also removed, clamped to the new length.
                setSelection(Math.min(start, length()));
                addTextChangedListener(this);
            }
        });
    }

    /**
     * Returns the text without ASCII spaces or ideographic spaces (U+3000), or an empty string
     * when the field is empty.
     */
    public String getNoSpaceText() {
        String text = getText().toString();
        if (!TextUtils.isEmpty(text)) {
            String trim = text.replace(" ", "");
            if (!TextUtils.isEmpty(trim)) {
                trim = trim.replace("\u3000", "");
            }
            return trim;
        }
        return "";
    }
}
