/*
 * Builds a list of name and phone entries for SMS invitations and sends them. New rows start
 * blank, typed values come back through saveEditTextValue, and picked contacts fill rows through
 * initBookResp. addressBookResps is the master list, and list is a copy for the adapter that is
 * rebuilt from it after each change. Submitting checks that each phone has 11 characters once
 * spaces are removed, then passes the entries to InvitationModel. The outcome arrives as a
 * SendInvitationSmsEvent. Picking a contact goes through onActivityResult, and on Android M and
 * later may wait for the contacts permission before the contact is read.
 */
package com.module.mine.Invitation.view.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineInvitationSmsBinding;
import com.google.gson.Gson;
import com.module.mine.Invitation.bean.AddressBookResp;
import com.module.mine.Invitation.bean.SmsInviteResp;
import com.module.mine.Invitation.event.SendInvitationSmsEvent;
import com.module.mine.Invitation.model.InvitationModel;
import com.module.mine.Invitation.view.adapter.AddrBookAdapter;
import com.module.mine.Invitation.view.adapter.DelListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :  短信邀请
 *
 */
@Route(path = "/mine/invitation/InvitationSmsActivity")
public class InvitationSmsActivity extends ToolbarBaseActivity implements View.OnClickListener {
    private static final String TAG = InvitationQrActivity.class.getSimpleName();
    /**
     * Sent with requestPermissions and matched in onRequestPermissionsResult so the parked contact
     * uri is read only after this request is answered.
     */
    private final static int PERMISSIONS_REQUEST_READ_CONTACTS = 1;

    ActivityMineInvitationSmsBinding mBind;

    private RelativeLayout mAddItem;
    private AddrBookAdapter adapter;

    /**
     * Backing list of the adapter; it is only replaced wholesale with clear and addAll from
     * addressBookResps, so positions in both lists match.
     */
    private List<AddressBookResp> list = new ArrayList<>();
    /**
     * Holds the picked contact while the permission dialog is open; onRequestPermissionsResult
     * reads it back.
     */
    private Uri uri;
    /**
     * Values: -1 none, 1 a phone is empty, 2 a phone has the wrong length; set by
     * saveEditName(true) and read right after in sendInvitationSMs.
     */
    private int hint = -1;//手机号码校验结果的提示标记

    private InvitationModel model;
    private List<AddressBookResp> addressBookResps = new ArrayList<>();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-activity context.
     */
    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, InvitationSmsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_invitation_sms, null, false);
        screenHotTitle = "短信邀请";
        setCenterView(mBind.getRoot(), screenHotTitle);
        model = new InvitationModel(mContext.getApplicationContext());
        initUI();
        // initData must follow initUI because it calls adapter.notifyDataSetChanged, and the
        // adapter is created in initUI.
        initData();
    }

    private void initUI() {
        mBind.tvSubmit.setOnClickListener(this);
        mBind.rlAddressBook.setOnClickListener(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_mine_invitation_sms_footer, null);
        mAddItem = view.findViewById(R.id.rl_addphone);
        mAddItem.setOnClickListener(this);

        adapter = new AddrBookAdapter(this, list);
        // The footer is added before setAdapter, which older ListView versions require for footers
        // to show.
        mBind.listview.addFooterView(view);
        mBind.listview.setAdapter(adapter);

        // Deletion removes the row from the master list and re-copies it; when only one row is
        // left the tap is ignored, so at least one row always remains.
        adapter.DelListener(new DelListener() {
            @Override
            public void onDel(int position) {
                dismissSoftKeyboard(InvitationSmsActivity.this);
                // With false this only resets hint to -1; no row is checked or marked.
                saveEditName(false);
                if (list.size() > 1) {
                    addressBookResps.remove(position);
                    list.clear();
                    list.addAll(addressBookResps);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Appends one blank entry on each call: once at start and again for each footer tap, so two
     * rows become three.
     */
    private void initData() {
        AddressBookResp addressBookResp = new AddressBookResp();
        addressBookResps.add(addressBookResp);
        list.clear();
        list.addAll(addressBookResps);
        adapter.notifyDataSetChanged();
    }

    /**
     * 提交时校验手机号码是否为空或有误
     */
    private void saveEditName(boolean isSubmit) {
        hint = -1;//无任何的提示标记
        if (isSubmit) {
            for (int i = 0; i < addressBookResps.size(); i++) {
                AddressBookResp resp = addressBookResps.get(i);
                if (resp != null) {
                    String phone = resp.getPhoneNum();
                    if (StringUtils.isEmpty(phone)) {
                        resp.setType(1);
                        hint = 1; //手机号为空时
                    }
                    if (StringUtils.isNotEmpty(phone)) {
                        // Only spaces are removed, so "138 0000 0000" counts as 11 and passes;
                        // dashes would still be counted.
                        if (phone.toString().replace(" ", "").length() != 11) {
                            resp.setType(2);
                            hint = 2; //填写手机号码有误
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlAddressBook:  //通讯录
                toAddress();
                break;
            case R.id.rl_addphone://添加号码
                dismissSoftKeyboard(this);
                saveEditName(false);
                initData();
                break;
            case R.id.tvSubmit: //提交
                sendInvitationSMs();
                break;
            case R.id.img_back: //返回
                finish();
                break;
        }
    }

    /**
     * 发送邀请
     */
    private void sendInvitationSMs() {
        //先更新数据，然后在判断是否输入有误
        saveEditName(true);
        // Refreshing before the hint check lets the adapter show the type marks just set.
        list.clear();
        list.addAll(addressBookResps);
        adapter.notifyDataSetChanged();

        if (hint == 1) {
            ToastUtil.toastShow(this, "请输入手机号码");
            return;
        } else if (hint == 2) {
            ToastUtil.toastShow(this, "手机号码填写错误");
            return;
        }
        List<SmsInviteResp> inviteList = new ArrayList<>();
        // The phone is sent as typed, spaces included; the strip above applies only to the length
        // check.
        for (AddressBookResp request : addressBookResps) {
            SmsInviteResp resp = new SmsInviteResp();
            resp.setName(request.getName());
            resp.setPhone(request.getPhoneNum());
            inviteList.add(resp);
        }
        // The reply is handled in onSendInvitationSmsEvent.
        model.sendInvitationSMs(inviteList);
    }

    /**
     * 从通讯录选择联系人
     */
    private void toAddress() {
        // Request code 0 is the one onActivityResult accepts.
        Uri uri = Uri.parse("content://com.android.contacts/contacts");
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        startActivityForResult(intent, 0);
    }


    /**
     * 数据回显
     *
     * @param str
     */
    private void initBookResp(String[] str) {
        saveEditName(false);
        int addIndex = -1;  //添加位置默认在最后
        // Set to 1 when the picked name and phone already exist in a row.
        int ss = 0;
        for (int i = 0; i < addressBookResps.size(); i++) {  //查找集合位置
            AddressBookResp resp = addressBookResps.get(i);
            if (StringUtils.isEmpty(resp.getName()) && StringUtils.isEmpty(resp.getPhoneNum())) {
                addIndex = i;
                break;
            }
        }

        for (AddressBookResp book : addressBookResps) {
            if (str[0].equals(book.getName()) && str[1] != null && str[1].equals(book.getPhoneNum())) {
                ss = 1;
            }
        }

        if (ss == 0) {
            if (str != null) {
                if (addIndex == -1) { //集合里面没有
                    AddressBookResp resp = new AddressBookResp();
                    resp.setName(str[0]);
                    resp.setPhoneNum(str[1]);
                    addressBookResps.add(resp);
                } else {  //集合里面已有
                    AddressBookResp resp = addressBookResps.get(addIndex);
                    resp.setName(str[0]);
                    resp.setPhoneNum(str[1]);
                }
            }
            list.clear();
            list.addAll(addressBookResps);

            Log.i("--book", new Gson().toJson(list));
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 保存值
     */
    public void saveEditTextValue(int position, String value, int type) {
        AddressBookResp r = addressBookResps.get(position);
        r.setType(0);  //清除提示属性
        if (r != null) {
            if (type == 0) { //修改手机号码
                r.setPhoneNum(value);
            } else if (type == 1) { //修改名字
                r.setName(value);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                Uri contactData = data.getData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
                    uri = contactData;
                } else {
                    String[] contact = getPhoneContacts(contactData);
                    Log.d(TAG, "姓名:" + contact[0] + " 手机号:" + contact[1]);
                    initBookResp(contact);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            // If permission is denied, nothing is read and the parked uri stays unused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String[] contact = getPhoneContacts(uri);
                initBookResp(contact);
            }
        }
    }

    /**
     * 得到手机通讯录联系人信息
     **/
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            contact[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            //获取联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The contact id is concatenated straight into the selection text.
            Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            //联系人可能没有手机号码
            if (phones != null && phones.moveToFirst()) {
                contact[1] = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            if (phones != null) {
                phones.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    /**
     * Delivered on the main thread. 1 shows loading, 2 reports success and finishes with
     * RESULT_OK, 3 shows the server message from arg4 and leaves the list for editing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendInvitationSmsEvent(SendInvitationSmsEvent msg) {
        switch (msg.getWhat()) {
            case 1: //开始请求
                showLoading();
                break;
            case 2: //请求成功
                hideLoading();
                ToastUtils.showLong(mContext, "提交成功");
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, msg.getArg4());  //服务器返回的错误
                break;
        }
    }
}
