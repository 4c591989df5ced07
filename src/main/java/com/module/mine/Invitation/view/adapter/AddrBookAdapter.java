/*
 * Binds each AddressBookResp to a row with a phone field, a name field and a delete icon. Edits go
 * back to the hosting InvitationSmsActivity through saveEditTextValue with field code 0 for phone
 * and 1 for name, so the constructor's context must be that activity. Delete clicks go to the
 * DelListener registered through DelListener(...). indexPhone and indexName are shared by all rows
 * and set by focus listeners, and the text watchers save only when their row matches. The phone
 * watcher regroups digits with spaces at indices 3 and 8.
 */
package com.module.mine.Invitation.view.adapter;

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
import com.module.mine.Invitation.bean.AddressBookResp;
import com.module.mine.Invitation.view.activity.InvitationSmsActivity;

import java.util.List;

public class AddrBookAdapter extends BeeBaseAdapter {

    /**
     * Position of the row whose phone field last gained focus, or -1 until one does; indexName
     * plays the same role for name fields.
     */
    private int indexPhone = -1;
    private int indexName = -1;
    private DelListener listener;

    public AddrBookAdapter(Context context, List<AddressBookResp> mList) {
        super(context, mList);
    }

    /**
     * Keeps the watchers this cell attached, so the next bind can detach them before the reused
     * cell gets new text.
     */
    public class Holder extends BeeCellHolder {
        EditText txt_phone;
        EditText txt_name;
        ImageView txt_del;
        TextWatcher phoneWatcher;
        TextWatcher nameWatcher;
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
    protected View bindData(final int position, View cell, ViewGroup parent, BeeCellHolder cellHolder) {
        final Holder holder = (Holder) cellHolder;
        final AddressBookResp map = (AddressBookResp) dataList.get(position);
        // Detaching first matters because setText below would otherwise fire watchers captured for
        // the cell's previous position, which could reformat the text or save it under the old
        // index.
        holder.txt_phone.removeTextChangedListener(holder.phoneWatcher);
        holder.txt_name.removeTextChangedListener(holder.nameWatcher);
        // Type 1 sets only the hint color; values other than 0, 1 and 2 change no color.
        if (map.getType() == 0) {
            holder.txt_phone.setHintTextColor(ContextCompat.getColor(mContext, R.color.task_cancel));
            holder.txt_phone.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_login));
        } else if (map.getType() == 1) {
            holder.txt_phone.setHintTextColor(ContextCompat.getColor(mContext, R.color.sms_edit));
        } else if (map.getType() == 2) {
            holder.txt_phone.setHintTextColor(ContextCompat.getColor(mContext, R.color.sms_edit));
            holder.txt_phone.setTextColor(ContextCompat.getColor(mContext, R.color.sms_edit));
        }
        if (StringUtils.isNotEmpty(map.getPhoneNum())) {
            holder.txt_phone.setText(map.getPhoneNum());
        } else {
            holder.txt_phone.setText("");
        }
        if (StringUtils.isNotEmpty(map.getName())) {
            holder.txt_name.setText(map.getName());
        } else {
            holder.txt_name.setText("");
        }
        // With a single row the icon is hidden, so the last entry can't be removed from here.
        if (dataList.size() == 1) {
            holder.txt_del.setVisibility(View.GONE);
        } else {
            holder.txt_del.setVisibility(View.VISIBLE);
        }
        // Puts the cursor after the bound text.
        holder.txt_phone.setSelection(holder.txt_phone.getText().length());
        holder.txt_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured at bind time; DelListener(...) must be called first,
                // as there is no null check.
                listener.onDel(position);
            }
        });

        //获取焦点
        holder.txt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                if (arg1) {
                    // Only the focused row may save, so rows without focus never store edits.
                    indexPhone = position;
                }
            }
        });
        holder.txt_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                if (arg1) {
                    indexName = position;
                }
            }

        });
        holder.txt_phone.addTextChangedListener(holder.phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            // Rebuilds the text with spaces only after the third and seventh digit. For
            // "13812345678", appending '1' makes "1381" (length 4), so a space is inserted before
            // it: "138 1". The same happens at length 9, giving "138 1234 5678". Spaces elsewhere
            // are dropped, and a space already at index 3 or 8 is kept.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String phone;
                Log.i("----position", indexPhone + "---" + position);
                //对文本内容改变监听
                if (charSequence == null || charSequence.length() == 0)
                    return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < charSequence.length(); i++) {
                    if (i != 3 && i != 8 && charSequence.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(charSequence.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // setText re-enters this method, but already formatted text rebuilds to itself, so
                // this check ends the recursion.
                if (!sb.toString().equals(charSequence.toString())) {
                    // start + 1 puts the cursor after the changed character. If a space now sits
                    // at start, typing skips past it and deleting steps back before it. For
                    // example, typing '5' into "138 1234" gives start 8, sb "138 1234 5" with a
                    // space at 8, and before 0, so index is 10.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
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
                    phone = sb.toString();
                    holder.txt_phone.setText(phone);
                    // Clamps the cursor to the range 0 to the text length.
                    holder.txt_phone.setSelection(Math.max(0, Math.min(index, phone.length())));

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the row that last had phone focus saves, so text set while binding other
                // rows is not stored.
                if (position == indexPhone) {
                    ((InvitationSmsActivity) mContext).saveEditTextValue(position, editable.toString(), 0);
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
                // Saves under field code 1; the same focus rule as for the phone applies, via
                // indexName.
                if (position == indexName) {
                    ((InvitationSmsActivity) mContext).saveEditTextValue(position, s.toString(), 1);
                }

            }
        });

        return cell;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_invitation_add_phone_item, null);
    }

    /**
     * 删除接口回调
     *
     * @param listener
     */
    public void DelListener(DelListener listener) {
        // The stored listener is called from the delete icon without a null check.
        this.listener = listener;
    }
}
