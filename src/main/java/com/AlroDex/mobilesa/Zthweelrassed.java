/*
 * Lets the user enter or pick a phone number and an amount, confirm them in a dialog, then opens
 * the messaging app with a prepared message while showing ads. The contact button checks
 * READ_CONTACTS. If it is granted, the button launches the contact picker with
 * CONTACT_PICKER_RESULT; otherwise it requests the permission with code 23, and
 * onRequestPermissionsResult launches the picker on grant. onActivityResult reads the chosen
 * contact's numbers and fills EZRphone either directly or through a choice dialog. okdialog copies
 * the inputs into fields and shows ADok, whose buttons this activity handles in its own onClick,
 * which reads those fields.
 */
package com.AlroDex.mobilesa;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.READ_CONTACTS;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Zthweelrassed extends Activity implements DialogInterface.OnClickListener {

	/**
	 * Request code given to startActivityForResult for the picker; onActivityResult matches on it,
	 * and the permission branch reuses it, so both launches land in the same case.
	 */
	private static final int CONTACT_PICKER_RESULT = 0;
	protected static final int PICK_CONTACT = 0;
	EditText EZRamount;
	EditText EZRphone;
	Button ZBcontact , ZBok;
	/**
	 * Inputs copied in okdialog; the positive button builds the message from these fields, not
	 * from the EditTexts.
	 */
	String phone,amount;
	/**
	 * Confirmation dialog returned by builder.show(); onClick compares the clicked dialog against
	 * it by reference.
	 */
	AlertDialog ADok;
	int lenght = 0;
	private InterstitialAd mInterstitialAd;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zthweelrassed);

		EZRphone = findViewById(R.id.EZRphonenumber);
		EZRamount = findViewById(R.id.EZRraseedamount);
		ZBok = findViewById(R.id.ZBrassedok);
		ZBcontact = findViewById(R.id.ZBrassedcontact);

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
		mAdView.loadAd(adRequest);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");


		AdRequest adRequest2 = new AdRequest.Builder().build();

		// The interstitial is loaded up front because onClick calls show() right after the
		// messaging app is opened.
		mInterstitialAd.loadAd(adRequest2);

		ZBcontact.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker runs only with READ_CONTACTS granted, since the result handler
				// queries phone numbers; otherwise the permission is requested and the picker is
				// launched from onRequestPermissionsResult.
				if (isReadContactsAllowed()) {
					Intent i = new Intent(Intent.ACTION_PICK);
					i.setType(ContactsContract.Contacts.CONTENT_TYPE);
					startActivityForResult(i, CONTACT_PICKER_RESULT);
				}
				if (!isReadContactsAllowed()) {
					requestReadContactsPermission();

				}
			}
		});

		ZBok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				okdialog();
			}
		});

	}

	//GET NUMBER FROM PHONEBOOK AND PUT IT IN THE EDITTEXT=========================================

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {

		// Cancelled picks and other result codes leave the fields unchanged.
		if (resultCode == RESULT_OK) {

			switch (reqCode) {

			case (CONTACT_PICKER_RESULT): {
				Cursor c = null;
				// اجعله في Array List
				List<String> numbersArray = new ArrayList<String>();

				String phoneNo  = "";

				try {
					Uri result = data.getData();
					// The picked contact URI ends with the contact id, which filters the Phone
					// rows to that contact's numbers.
					String id = result.getLastPathSegment();
					c = getContentResolver().query(Phone.CONTENT_URI, null,
							Phone.CONTACT_ID + "=?", new String[] { id }, null);
					int phoneIdx = c.getColumnIndex(Phone.NUMBER);

					// Collects every number of the contact in cursor order; phoneNo ends up
					// holding the last one, or stays empty when the contact has none.
					if (c.moveToFirst()) {
						while (!c.isAfterLast()) {
							phoneNo = c.getString(phoneIdx);
							numbersArray.add(phoneNo);
							c.moveToNext();
						}
					}
				} catch (Exception e) {
					// keep whatever numbers were read before the failure
				} finally {
					// Closing and the dialog logic sit in finally, so the cursor is released and
					// whatever was collected is still used when the query throws.
					if (c != null) {
						c.close();
					}
					// convert ArrayList to Array
					final CharSequence[] items = numbersArray
							.toArray(new String[numbersArray.size()]);

					AlertDialog.Builder builder = new AlertDialog.Builder(
							Zthweelrassed.this);

					builder.setTitle("إختر الرقم");
					builder.setItems(items, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int item) {
							// Donne le Select la valeur
							String Phon = items[item].toString();
							// Dashes are stripped, e.g. 123-456-789 becomes 123456789.
							Phon = Phon.replace("-", "");
							EZRphone.setText(Phon);
						}
					});
					// enf of Builder

					AlertDialog alert = builder.create();
					// A choice dialog appears only for two or more numbers; one number is written
					// directly, and with none EZRphone is set to an empty string.
					if (numbersArray.size() > 1) {
						alert.show();
					} else {
						phoneNo = phoneNo.replace("-", "");
						EZRphone.setText(phoneNo);
					}

					phoneNo.length();
				}
				break;
			}
			}
		}
	}

	public void okdialog(){

		phone = EZRphone.getText().toString();
		amount = EZRamount.getText().toString();
		lenght = phone.length();

		// Both fields must be non-empty; no other check is made on the number or the amount.
		if ((lenght == 0) || (amount.length() <= 0)) {//IF LENGTH == 0 (EMPTY) show msg > Toast msg
			// Toast
			Toast.makeText(this, "برجاء ادخال رقم الموبايل والرصيد اولا", Toast.LENGTH_LONG).show();
		}else{
			//else create a negative button with My dialog (Message ,Title, ONGOOD, ONBAD, activity)>
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("تنبيه!!!!!");
			builder.setIcon(R.drawable.zainicon);
			// The message embeds the amount and the phone, so the user sees both values before
			// confirming.
			builder.setMessage("هل انت متأكد؟؟؟؟؟\n" + "تحويل " + amount
					+ "ريال\n" + "لرقم: " + phone + "\n");
			builder.setPositiveButton("نعم", this);
			builder.setNegativeButton("لا",this);
			// show() returns the dialog; keeping it in ADok lets onClick ignore clicks coming from
			// any other dialog.
			ADok = builder.show();

		}
	}

	//SEND SMS=========================================================

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// The activity is the listener for both buttons of ADok, so the identity check selects
		// that dialog.
		if (dialog == ADok) {

			switch (which) {

			case DialogInterface.BUTTON_POSITIVE:
				// The body has the form bt, phone, amount separated by spaces; e.g. phone 5551234
				// and amount 50 give bt 5551234 50.
				String msg = "bt " + phone + " "+ amount;
				// ACTION_VIEW with the mms-sms type opens the messaging app prefilled with the
				// address and body; the user still sends it from there.
				Intent smsIntent = new Intent(Intent.ACTION_VIEW);
				smsIntent.setType("vnd.android-dir/mms-sms");
				smsIntent.putExtra("address","702702");//to
				smsIntent.putExtra("sms_body",msg);//message
				startActivity(smsIntent);
				mInterstitialAd.show();
				break;

			case DialogInterface.BUTTON_NEGATIVE:
				
				ADok.dismiss();

				break;
			}//End of Switch
		}//End of If

	}//End of onClick
	
	
	private boolean isReadContactsAllowed() {
        return ContextCompat
                .checkSelfPermission(this, READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestReadContactsPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,READ_CONTACTS)) {
            // no rationale is shown
        }

        // Request code 23 must match the READ_CONTACTS branch in onRequestPermissionsResult, which
        // launches the picker on grant.
        ActivityCompat.requestPermissions(this, new String[]{READ_CONTACTS}, 23 /*READ_CONTACTS_PERMISSION_REQUEST_CODE*/);

    }

    private boolean isMakeCallsAllowed() {
        return ContextCompat
                .checkSelfPermission(this, CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 21, a grant shows a toast; a denial shows a non-cancelable dialog that
        // offers the app settings or closes the activity.
        if(requestCode == 21 /*MAKE_CALLS_PERMISSION_REQUEST_CODE*/){
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(Zthweelrassed.this, "يمكنك إستخدام الخدمة الآن", Toast.LENGTH_LONG).show();
            } else {
                // permission denied, boo!
                new AlertDialog.Builder(Zthweelrassed.this,R.style.progress)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .setTitle("Permission Required")
                        .setMessage("يجب السماح للبرنامج بطلب الأكواد")
                        .setNegativeButton("إعادة الطلب", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {

                                // Opens this app's details page in system settings so the user can
                                // grant the permission by hand.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Zthweelrassed.this.startActivity(intent);
                            }
                        })
                        .setPositiveButton("إغلاق", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {

                                finish();// To Close Activity
                            }
                        })
                        .show();
            }
        }

        if(requestCode == 23 /*READ_CONTACTS_PERMISSION_REQUEST_CODE*/){

            // An empty grantResults array, as on a cancelled request, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Intent i = new Intent(Intent.ACTION_PICK);
                i.setType(ContactsContract.Contacts.CONTENT_TYPE);
                // A grant continues straight into the picker, so the user need not tap the contact
                // button again.
                startActivityForResult(i, CONTACT_PICKER_RESULT);
            } else {
                // permission denied, boo!
                new AlertDialog.Builder(Zthweelrassed.this,R.style.progress)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .setTitle("Permission Required")
                        .setMessage("يجب السماح للبرنامج لقراءة جهات اللإتصال")
                        .setNegativeButton("إعادة الطلب", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {

                               Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                               Zthweelrassed.this.startActivity(intent);
                            }
                        })
                        .setPositiveButton("إغلاق", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {

                                finish();// To Close Activity
                            }
                        })
                        .show();
            }
        }
    }
}
