/*
 * Binds each AddressBookResp to a row with an editable phone field, an editable name field and a
 * delete icon. Focus listeners record in indexPhone and indexName which row's field was last
 * focused. The text watchers write an edit back through the hosting InvitationSmsActivity's
 * saveEditTextValue only when their row matches that index, with flag 0 for phone and 1 for name.
 * The phone watcher also regroups the typed characters with spaces and moves the cursor. The
 * context passed in must be an InvitationSmsActivity, or the casts in the watchers throw
 * ClassCastException.
 */
package com.beltara.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.beltara.activity.InvitationSmsActivity;
import com.beltara.entity.AddressBookResp;
import com.beltara.listener.DelListener;

import java.util.List;

public class AddrBookAdapter extends BeeBaseAdapter {
    private DelListener listener;
    /**
     * Starts at -1 so that no watcher saves anything until a field in some row has gained focus;
     * the value is shared by all rows.
     */
    private int indexPhone = -1;
    private int indexName = -1;

    public AddrBookAdapter(Context mContext, List<AddressBookResp> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_phone = (EditText) cell.findViewById(R.id.txt_phone);
        holder.txt_name = (EditText) cell.findViewById(R.id.txt_book_name);
        holder.txt_del = (ImageView) cell.findViewById(R.id.txt_del);
        return holder;
    }

    @Override
    protected View bindData(final int position, View convertView, ViewGroup container, BeeCellHolder cellHolder) {
        final Holder holder = (Holder) cellHolder;
        // Watchers attached when this recycled view showed another row are removed first, so the
        // setText calls below do not fire them.
        if (holder.phoneWatcher != null) {
            holder.txt_phone.removeTextChangedListener(holder.phoneWatcher);
        }
        if (holder.nameWatcher != null) {
            holder.txt_name.removeTextChangedListener(holder.nameWatcher);
        }
        AddressBookResp book = (AddressBookResp) dataList.get(position);

        // The type selects the hint and text colors; a type other than 0, 1 or 2 leaves both
        // colors as the view already had them.
        if (book.getType() == 0) {
            holder.txt_phone.setHintTextColor(ContextCompat.getColor(mContext, R.color.task_cancel));
            holder.txt_phone.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_login));
        } else if (book.getType() == 1) {
            holder.txt_phone.setHintTextColor(ContextCompat.getColor(mContext, R.color.sms_edit));
        } else if (book.getType() == 2) {
            holder.txt_phone.setHintTextColor(ContextCompat.getColor(mContext, R.color.sms_edit));
            holder.txt_phone.setTextColor(ContextCompat.getColor(mContext, R.color.sms_edit));
        }
        if (StringUtils.isNotEmpty(book.getPhoneNum())) {
            holder.txt_phone.setText(book.getPhoneNum());

        } else {
            holder.txt_phone.setText("");
        }
        if (StringUtils.isNotEmpty(book.getName())) {
            holder.txt_name.setText(book.getName());

        } else {
            holder.txt_name.setText("");
        }
        // With a single row the delete icon is hidden, so this icon cannot remove the last entry.
        if (dataList.size() == 1) {
            holder.txt_del.setVisibility(View.GONE);
        } else {
            holder.txt_del.setVisibility(View.VISIBLE);

        }
        // Puts the cursor at the end of the bound phone text.
        holder.txt_phone.setSelection(holder.txt_phone.getText().length());

        holder.txt_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; a listener must have been set
                // through DelListener before any click.
                listener.onDel(position);
            }
        });
        holder.txt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Only gaining focus updates the index; losing focus keeps it, so later
                    // programmatic text changes on this row still save.
                    indexPhone = position;

                }
            }
        });
        holder.txt_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    indexName = position;
                }
            }
        });
        // The phone watcher from the previous bind is removed above and replaced here; the
        // position check in afterTextChanged limits saving to the focused row.
        holder.txt_phone.addTextChangedListener(holder.phoneWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int a, int before,
                                      int count) {
                Log.i("----position", indexPhone + "---" + position);

                // Empty text is left alone, so clearing the field never triggers a rewrite.
                if (s == null || s.length() == 0)
                    return;
                // Keeps every non-space character plus whatever sits at input indexes 3 and 8, and
                // inserts a space when the output reaches length 4 or 9. Example: "13812345678"
                // becomes "138 1234 5678".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)
                                && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }


                }
                // When the text is already formatted nothing is set, which stops the nested
                // onTextChanged caused by setText from rewriting again.
                if (!sb.toString().equals(s.toString())) {
                    // Cursor goes after the edited character, skipping forward over a space on
                    // insertion or back on deletion. Example: typing the fourth digit gives a=3,
                    // before=0, "138 1" has a space at 3, so the cursor lands at 5, after the new
                    // digit.
                    int index = a + 1;
                    if (a < sb.length() && sb.charAt(a) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    holder.txt_phone.setText(sb.toString());
                    // Clamped to the new length so setSelection never gets an index outside the
                    // text.
                    holder.txt_phone.setSelection(Math.max(0, Math.min(index, sb.length())));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saves only for the row whose phone field was last focused, passing flag 0 for
                // phone.
                if (position == indexPhone) {
                    ((InvitationSmsActivity) mContext).saveEditTextValue(position, s.toString(), 0);
                }
            }
        });
        holder.txt_name.addTextChangedListener(holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the name field, with flag 1.
                if (position == indexName) {
                    ((InvitationSmsActivity) mContext).saveEditTextValue(position, s.toString(), 1);
                }
            }
        });
        return convertView;
    }

    @Override
    public View createCellView() {
        // Inflated without a parent; the base adapter is left to attach the view.
        return mInflater.inflate(R.layout.add_phone_item, null);
    }

    /**
     * Holds the current watchers so the next bind of this view can remove them before attaching
     * new ones.
     */
    public class Holder extends BeeCellHolder {
        EditText txt_phone;
        EditText txt_name;
        ImageView txt_del;
        TextWatcher phoneWatcher;
        TextWatcher nameWatcher;
    }

    public void DelListener(DelListener listener) {
        this.listener = listener;
    }
}
