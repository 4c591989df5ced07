/*
 * Asks the user to confirm in a CardCustomDialog before dialing a number or opening an SMS compose
 * screen, and opens the system contact-insert screen prefilled with card details. Each dialog
 * method fills in the title, the number and the button labels, then wires the close icon and both
 * buttons. Only the confirm button fires an Intent, and only after isPhoneDevice finds a telephony
 * radio. makePermissionsPhoneCall checks for the radio and, from Android M on, for the CALL_PHONE
 * runtime permission before it hands off to makePhoneCall, whose ACTION_CALL needs that
 * permission.
 */
package com.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract.Intents.Insert;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.view.CardCustomDialog;
import com.evlenor.propertybi.R;

public class PhoneCallHelper
{
	/**
	 * getPhoneType returns PHONE_TYPE_NONE, which is 0, when the device has no telephony radio, so
	 * any other type counts as a phone.
	 */
	public static boolean isPhoneDevice(final Context aContext)
	{
		final TelephonyManager mTelephonyManager = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
		
		return 0 != mTelephonyManager.getPhoneType();
	}

	/**
	 * If view is given, it is marked selected while the dialog is open. Both text buttons clear
	 * the mark, but the close icon only cancels the dialog.
	 */
	public static void makePhoneCall(String aTel, Activity aContext, View view)
	{
		final CardCustomDialog dialog = new CardCustomDialog(aContext, R.style.giveto_dialog_theme);
		dialog.show();
		TextView title=(TextView)dialog.findViewById(R.id.dialog_title);
		title.setText("拨打电话");
		TextView tips=(TextView)dialog.findViewById(R.id.dialog_content);
		tips.setText(aTel);
		ImageView dialog_img_cancel=(ImageView)dialog.findViewById(R.id.dialog_img_cancel);
		dialog_img_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		Button bt1=(Button)dialog.findViewById(R.id.dialog_button_ok);
		bt1.setText("拨打");
		if (view!=null){
			view.setSelected(true);
		}
		bt1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				if (view!=null){
					view.setSelected(false);
				}
				if(!isPhoneDevice(aContext))
				{
					Toast.makeText(aContext, "设备不支持拨打电话", Toast.LENGTH_SHORT).show();
					return;
				}
				// ACTION_CALL dials at once, with no confirmation from the dialer. The number
				// 12345 becomes the URI tel:12345.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+aTel));
				aContext.startActivity(intent);
			}
		});
		Button bt2=(Button)dialog.findViewById(R.id.dialog_button_cancel);
		bt2.setText("取消");
		bt2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				if (view!=null){
					view.setSelected(false);
				}
			}
		});
	}

	/**
	 * A device without a radio gets a toast and no dialog. From Android M on, a missing CALL_PHONE
	 * grant only triggers the permission request with code 123 and returns without a dialog, so
	 * dialing after the grant depends on the Activity's onRequestPermissionsResult.
	 */
	public static void makePermissionsPhoneCall(final String tel, final Activity context, View view) {
		if(!isPhoneDevice(context))
		{
			Toast.makeText(context, "设备不支持拨打电话", Toast.LENGTH_SHORT).show();
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.checkSelfPermission(context,
					android.Manifest.permission.CALL_PHONE)
					!= PackageManager.PERMISSION_GRANTED) {
				context.requestPermissions(
						new String[]{Manifest.permission.CALL_PHONE},
						123);
			} else {
				makePhoneCall(tel, context, view);
			}
		} else {
			makePhoneCall(tel, context, view);
		}
	}

	/**
	 * The confirm button opens the messaging app addressed to aTel through an smsto: URI with an
	 * empty body, so the user writes and sends the text there. This method takes any Context and
	 * marks no view.
	 */
	public static void makePhoneMSG(final String aTel, final Context aContext)
	{
		final CardCustomDialog dialog = new CardCustomDialog(aContext, R.style.giveto_dialog_theme);
		dialog.show();
		TextView title=(TextView)dialog.findViewById(R.id.dialog_title);
		title.setText("发送短信");
		TextView tips=(TextView)dialog.findViewById(R.id.dialog_content);
		tips.setText(aTel);
		ImageView dialog_img_cancel=(ImageView)dialog.findViewById(R.id.dialog_img_cancel);
		dialog_img_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		Button bt1=(Button)dialog.findViewById(R.id.dialog_button_ok);
		bt1.setText("发送");
		bt1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				if(!isPhoneDevice(aContext))
				{
					Toast.makeText(aContext, "设备不支持短信", Toast.LENGTH_SHORT).show();
					return;
				}
				Uri smsToUri = Uri.parse("smsto:" + aTel);
				Intent mIntent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
				mIntent.putExtra("sms_body", "");
				aContext.startActivity(mIntent);
			}
		});
		Button bt2=(Button)dialog.findViewById(R.id.dialog_button_cancel);
		bt2.setText("取消");
		bt2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}
	
	/**
	 * Nothing is saved here; the user confirms on the contacts screen. The work number fills the
	 * primary phone slot, the mobile number the secondary slot, and the third slot is set blank.
	 */
	public static void saveContact(Context context,String name,String company,String email,String phoneWork,String phoneMobile,String position)
	{
		Intent i = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"),"contacts"));
		i.setType("vnd.android.cursor.dir/person");
		i.putExtra(Insert.NAME, name);
		i.putExtra(Insert.COMPANY, company);
		i.putExtra(Insert.EMAIL, email);
		i.putExtra(Insert.PHONE, phoneWork);//工作电话
		i.putExtra(Insert.SECONDARY_PHONE, phoneMobile);//移动电话
		i.putExtra(Insert.TERTIARY_PHONE, "");
		i.putExtra(Insert.JOB_TITLE, position);//职位
		context.startActivity(i);
	}
}
