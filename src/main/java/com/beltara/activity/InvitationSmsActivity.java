/*
 * Lets the user build a list of invitees, each a name and phone number typed in or picked from the
 * device contacts, check the numbers and submit them through InvitationModel. addressBookResps is
 * the working list, and list is the adapter's backing list. After each change, list is refilled as
 * a copy of addressBookResps, so both hold the same entry objects and edits made through
 * saveEditTextValue show up in both. Picking a contact goes through the system picker, an optional
 * READ_CONTACTS request, getPhoneContacts and then initBookResp. A successful submit returns
 * RESULT_OK and closes the screen.
 */
package com.beltara.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessListener;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.google.gson.Gson;
import com.beltara.adapter.AddrBookAdapter;
import com.beltara.entity.AddressBookResp;
import com.beltara.entity.SmsInviteResp;
import com.beltara.listener.DelListener;
import com.beltara.model.InvitationModel;

import java.util.ArrayList;
import java.util.List;

public class InvitationSmsActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "InvitationSmsActivity";
    private View fake_status_bar;
    private LinearLayout li_view;
    private ImageView mBack;
    private TextView mSubmit;
    private TextView mTitle;
    private RelativeLayout mAddrbook, mAddItem;
    /**
     * list backs the adapter and addressBookResps is the source of truth; every refresh copies the
     * latter into the former before notifyDataSetChanged.
     */
    private List<AddressBookResp> list, addressBookResps;
    private InvitationModel model;
    private AddrBookAdapter adapter;
    private final static int PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    private ListView mListView;
    /**
     * Holds the picked contact URI while the READ_CONTACTS request is pending, so
     * onRequestPermissionsResult can query it afterwards.
     */
    private Uri uri;
    /**
     * Result of saveEditName: -1 means nothing flagged, 1 means an entry has no phone, and 2 means
     * an entry's phone is not 11 characters long.
     */
    private int hint = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invitation_sms_activity);
        // prepareView must run first because prepareData adds to the lists and the adapter that
        // prepareView creates.
        prepareView();
        prepareData();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Reads the title only after prepareView has set its text.
        screenHotTitle = mTitle.getText().toString();
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("短信邀请");
        mSubmit = (TextView) findViewById(R.id.txt_submit);
        mSubmit.setOnClickListener(this);
        fake_status_bar = findViewById(R.id.fake_status_bar);
        li_view = (LinearLayout) findViewById(R.id.li_view);
        li_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSoftKeyboard(InvitationSmsActivity.this);
            }
        });
        mAddrbook = (RelativeLayout) findViewById(R.id.rl_addrbook);
        mAddrbook.setOnClickListener(this);

        // The footer holds the add-number row, so the add control sits below the last entry.
        LayoutInflater facotry1 = LayoutInflater.from(this);
        View footerView = facotry1.inflate(R.layout.sms_footer,null);
        mAddItem = (RelativeLayout) footerView.findViewById(R.id.rl_addphone);
        mAddItem.setOnClickListener(this);
        list = new ArrayList<>();
        addressBookResps = new ArrayList<>();
        adapter = new AddrBookAdapter(this, list);
        mListView = (ListView) findViewById(R.id.noscroll_listview);
        // The footer is added before setAdapter, which platform versions before KitKat require.
        mListView.addFooterView(footerView);
        mListView.setAdapter(adapter);
        adapter.DelListener(new DelListener() {
            @Override
            public void onDel(int position) {
                dismissSoftKeyboard(InvitationSmsActivity.this);
                // saveEditName(false) checks nothing; it only resets hint to -1.
                saveEditName(false);
                // Deletion is ignored while only one entry exists, so the last remaining row
                // cannot be removed.
                if (list.size()>1){
                    // position indexes addressBookResps, which matches the adapter's rows because
                    // list is a copy of it.
                    addressBookResps.remove(position);
                    list.clear();
                    list.addAll(addressBookResps);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        model = new InvitationModel(this);
        model.onSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int state, String message) {
                // State 0 means the invitations were accepted, so the caller gets RESULT_OK and
                // the screen closes. Any other state keeps the entries in place for another try.
                if (state==0){
                    ToastUtil.toastShow(InvitationSmsActivity.this,"提交成功");
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ToastUtil.toastShow(InvitationSmsActivity.this,"提交失败");
                }
            }
        });
    }

    /**
     * Appends one empty entry, then mirrors the list into the adapter; used for the first row and
     * for each tap on the add row.
     */
    private void prepareData() {
        AddressBookResp resp = new AddressBookResp();
        addressBookResps.add(resp);
        list.clear();
        list.addAll(addressBookResps);
        adapter.notifyDataSetChanged();
    }

    /**
     * With isTure false it only clears hint. With true it walks every entry: an empty phone gets
     * type 1 and sets hint to 1, and a non-empty phone whose length without spaces isn't 11 gets
     * type 2 and sets hint to 2. hint ends as the kind of the last flagged entry, so entries with
     * phones "" then "123" leave hint at 2.
     */
    private void saveEditName(boolean isTure) {
        hint = -1;
        if (isTure) {
            for (int i = 0; i < addressBookResps.size(); i++) {
                AddressBookResp addressBookResp = addressBookResps.get(i);
                if (addressBookResp != null) {
                    String phone = addressBookResp.getPhoneNum();
                    if (StringUtils.isEmpty(phone)) {
                        addressBookResp.setType(1);
                        hint = 1;
                    }
                    // Spaces are removed first, so "138 0013 8000" counts 11 characters and
                    // passes, while "1380013" counts 7 and is marked 2.
                    if (StringUtils.isNotEmpty(phone) && phone.toString().replace(" ", "").length() != 11) {
                        addressBookResp.setType(2);
                        hint = 2;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_submit:
                sendInvitationSMs();
                break;
            case R.id.img_back:
                finish();
                break;
            // Opens the system contact picker; its result arrives in onActivityResult with request
            // code 0.
            case R.id.rl_addrbook:
                // This local URI is separate from the uri field.
                Uri uri = Uri.parse("content://com.android.contacts/contacts");
                Intent intent = new Intent(Intent.ACTION_PICK, uri);
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_addphone:
                dismissSoftKeyboard(InvitationSmsActivity.this);
                saveEditName(false);
                prepareData();
                break;
            default:
                break;
        }
    }

    /**
     * 发送邀请短信
     */
    private void sendInvitationSMs() {
        // The checks run before the refresh so the adapter redraws entries with their new type
        // marks.
        saveEditName(true);
        list.clear();
        list.addAll(addressBookResps);
        adapter.notifyDataSetChanged();
        // Only one message is shown, chosen by hint, even when several entries fail.
        if (hint == 1){
            ToastUtil.toastShow(this,"请输入手机号码");
        }else if (hint == 2){
            ToastUtil.toastShow(this,"手机号码填写错误");
        }else {
            List<SmsInviteResp> smsInviteResps = new ArrayList<>();
            // Every entry is sent, including any with an empty name; only phones are checked
            // above.
            for (AddressBookResp resp:addressBookResps){
                SmsInviteResp smsInviteResp = new SmsInviteResp();
                smsInviteResp.setName(resp.getName());
                smsInviteResp.setPhone(resp.getPhoneNum());
                smsInviteResps.add(smsInviteResp);
            }
            model.sendInvitationSMs(smsInviteResps);
        }
    }

    /**
     * contacts holds the name and phone from getPhoneContacts. A pick matching an existing entry
     * by both name and phone changes nothing. Otherwise the contact fills the first entry whose
     * name and phone are both empty, or is appended as a new entry if no such entry exists, and
     * the adapter is then refreshed.
     */
    private void initBookResp(final String[] contacts){
        saveEditName(false);
        // -1 means no blank entry exists, so the contact will be appended.
        int position = -1;
        for (int i = 0; i < addressBookResps.size(); i++) {
            if (StringUtils.isEmpty(addressBookResps.get(i).getName()) && StringUtils.isEmpty(addressBookResps.get(i).getPhoneNum())){
                position = i;
                break;
            }
        }
        boolean isContain = false;
        for (AddressBookResp resp:addressBookResps){
            // A picked contact with no phone never counts as a duplicate, because contacts[1] must
            // be non-null to match.
            if(contacts[0].equals(resp.getName())&&contacts[1]!=null&&contacts[1].equals(resp.getPhoneNum())){
                isContain = true;
                break;
            }
        }
        if (!isContain){
            if (contacts!=null){
                if (position==-1){
                    AddressBookResp resp = new AddressBookResp();
                    resp.setName(contacts[0]);
                    resp.setPhoneNum(contacts[1]);
                    addressBookResps.add(resp);
                }else {
                    AddressBookResp resp = addressBookResps.get(position);
                    resp.setName(contacts[0]);
                    resp.setPhoneNum(contacts[1]);
                }
            }
            list.clear();
            list.addAll(addressBookResps);
            Log.i("--book",new Gson().toJson(list));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores an edited field into the entry at postion: type 0 sets the phone, type 1 sets the
     * name, and other values change neither field. The entry's type is first reset to 0, which
     * clears any mark left by saveEditName.
     */
    public void saveEditTextValue(int postion,String value,int type){
        AddressBookResp resp = addressBookResps.get(postion);
        resp.setType(0);
        if (resp != null) {
            if (type==0){
                resp.setPhoneNum(value);
            }else if (type==1){
                resp.setName(value);
            }
        }
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case (0):
                if (resultCode == Activity.RESULT_OK) {
                    // 获得联系人的ID号
                    Uri uri = data.getData();
                    // On API 23 and above, reading contacts needs a runtime grant. Without it, the
                    // URI is kept in the field and the read resumes in onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= 23) {
                        //验证是否许可权限
                        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
                            this.uri = uri;
                            return;
                        }
                    }
                    String[] contacts = getPhoneContacts(uri);
                    Log.d(TAG, "姓名:" + contacts[0] + " 手机号:" + contacts[1]);
                    initBookResp(contacts);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            // If the grant is refused, nothing is added and the URI stays in the field.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String[] contacts = getPhoneContacts(uri);
                initBookResp(contacts);
            }
        }
    }

    /**
     * Returns [display name, first phone number] for the picked contact, or null if the contact
     * query yields no cursor. Only the first matching phone row is used. contact[1] stays null
     * when the phone cursor is null or empty.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first row of the picked contact is read.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // DISPLAY_NAME and _ID come from the picked contact's row, and that _ID then selects
            // its phone rows through CONTACT_ID.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null && phone.moveToFirst()) {
                contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }
}
