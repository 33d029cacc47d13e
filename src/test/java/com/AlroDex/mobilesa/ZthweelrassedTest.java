/*
 * Drives the Zthweelrassed activity as a user would. Before each test, a setup step starts it
 * through the package's launch intent. The click and press helpers run the main looper after each
 * tap, so toasts, dialogs and started intents can be read back from Robolectric's shadows. The
 * tests cover the SMS transfer flow, contact picking against a contacts provider that the test
 * registers, and the answers to the contacts and call permission requests. Ad calls are checked
 * only through the "Ads" log tag.
 */
package com.AlroDex.mobilesa;

import static android.Manifest.permission.READ_CONTACTS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZthweelrassedTest {

	/**
	 * Built again by start() before each test, so typed text and started intents do not carry over
	 * from one test to the next.
	 */
	private Zthweelrassed activity;

	@Before
	public void start() {
		// The activity is started as the launcher does: through the package's launch intent.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.AlroDex.mobilesa");
		// Fails early if the manifest's launcher entry names another class, since every test here
		// assumes this activity is the one launched.
		assertEquals(Zthweelrassed.class.getName(), launch.getComponent().getClassName());
		// setup() runs the lifecycle through resume and makes the window visible, which the
		// isShown() checks below rely on.
		activity = Robolectric.buildActivity(Zthweelrassed.class, launch).setup().get();
	}

	@Test
	public void startShowsTheFormAndLoadsBothAds() {
		for (int id : new int[] { R.id.EZRphonenumber, R.id.EZRraseedamount, R.id.ZBrassedcontact,
				R.id.ZBrassedok, R.id.adView }) {
			assertTrue(activity.findViewById(id).isShown());
		}
		// The AdView and InterstitialAd classes shown here log each call under the tag "Ads", so
		// these substrings prove that starting the activity requested both ads, with the banner
		// naming the test device it was given.
		String logs = adLogs();
		assertTrue(logs, logs.contains("banner loadAd, test devices [YOUR_TEST_DEVICE_ID]"));
		assertTrue(logs, logs.contains("interstitial loadAd YOUR_INTERSTITIAL_AD_UNIT_ID"));
	}

	@Test
	public void transferNeedsBothFieldsThenYesSendsTheSmsAndNoDismisses() {
		// Each pair leaves one field empty, first the phone and then the amount; either case must
		// give the same toast and open no dialog.
		for (String[] fields : new String[][] { { "", "10" }, { "0501234567", "" } }) {
			fill(fields[0], fields[1]);
			click(R.id.ZBrassedok);
			assertEquals("برجاء ادخال رقم الموبايل والرصيد اولا", ShadowToast.getTextOfLatestToast());
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}

		fill("0501234567", "10");
		AlertDialog dialog = confirm();
		String message = shadowOf(dialog).getMessage().toString();
		// The confirmation text must contain both the amount and the number typed.
		assertTrue(message, message.contains("10") && message.contains("0501234567"));
		press(dialog, AlertDialog.BUTTON_POSITIVE);

		// Yes hands the message to the SMS app: address 702702 and body "bt <number> <amount>",
		// here "bt 0501234567 10".
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("702702", sms.getStringExtra("address"));
		assertEquals("bt 0501234567 10", sms.getStringExtra("sms_body"));
		assertTrue(adLogs().contains("interstitial show"));

		// getNextStartedActivity removes the intent it returns, so after the SMS intent above was
		// taken, null here means No started nothing.
		dialog = confirm();
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void pickedContactFillsThePhoneField() {
		// With READ_CONTACTS already granted, the contacts button goes straight to the picker,
		// which pick() asserts each time.
		shadowOf(activity.getApplication()).grantPermissions(READ_CONTACTS);
		// Contact 2 has one number, contact 3 has two, and contact 1 has none.
		contacts(new String[] { "2", "050-123-4567" }, new String[] { "3", "050-111-1111" },
				new String[] { "3", "055-222-2222" });

		pick("2", Activity.RESULT_OK);
		// The dashes in 050-123-4567 are removed before the number is put in the field.
		assertEquals("0501234567", phoneField());

		// A cancelled result leaves the field as it was.
		pick("1", Activity.RESULT_CANCELED);
		assertEquals("0501234567", phoneField());

		// With two numbers a chooser lists them; item 1 is the second row, 055-222-2222, which
		// reaches the field as 0552222222.
		pick("3", Activity.RESULT_OK);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("إختر الرقم", shadowOf(chooser).getTitle().toString());
		shadowOf(chooser).clickOnItem(1);
		assertEquals("0552222222", phoneField());

		// A contact with no number clears the field rather than keeping the old one.
		pick("1", Activity.RESULT_OK);
		assertEquals("", phoneField());
	}

	@Test
	public void contactsPermissionIsAskedThenOpensThePickerOrShowsTheDialog() {
		// With no grant yet, the tap asks for READ_CONTACTS with request code 23 instead of
		// opening the picker.
		click(R.id.ZBrassedcontact);
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(23, request.requestCode);
		assertArrayEquals(new String[] { READ_CONTACTS }, request.requestedPermissions);
		// The only activity started is the system's permission request, not the picker.
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
				shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

		// Answering that request with a grant opens the picker at once.
		activity.onRequestPermissionsResult(23, request.requestedPermissions,
				new int[] { PackageManager.PERMISSION_GRANTED });
		assertPickerStarted();

		// An interrupted request (no results) counts as a denial.
		checkDenialDialog(23, new int[0]);
	}

	@Test
	public void callPermissionAnswerShowsToastOrDialog() {
		// Request code 21 is the call permission; a grant gives only a toast and no dialog.
		activity.onRequestPermissionsResult(21, new String[] { "android.permission.CALL_PHONE" },
				new int[] { PackageManager.PERMISSION_GRANTED });
		assertEquals("يمكنك إستخدام الخدمة الآن", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		checkDenialDialog(21, new int[] { PackageManager.PERMISSION_DENIED });
	}

	/** The denial dialog: "إعادة الطلب" opens this app's details in Settings, "إغلاق" closes the activity. */
	private void checkDenialDialog(int requestCode, int[] grantResults) {
		// Each call shows a new dialog, so the second call below answers a fresh one, not the one
		// already pressed.
		activity.onRequestPermissionsResult(requestCode, new String[0], grantResults);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Permission Required", shadowOf(dialog).getTitle().toString());
		// The negative button opens this app's page in the system settings and keeps the activity
		// running.
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals(Uri.parse("package:com.AlroDex.mobilesa"), settings.getData());
		assertFalse(activity.isFinishing());

		activity.onRequestPermissionsResult(requestCode, new String[0], grantResults);
		// The positive button of the second dialog finishes the activity.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	private void fill(String phone, String amount) {
		((EditText) activity.findViewById(R.id.EZRphonenumber)).setText(phone);
		((EditText) activity.findViewById(R.id.EZRraseedamount)).setText(amount);
	}

	private String phoneField() {
		return ((EditText) activity.findViewById(R.id.EZRphonenumber)).getText().toString();
	}

	/**
	 * Idling the main looper runs whatever the click posted, so its toast, dialog or started
	 * activity can be checked right after.
	 */
	private void click(int id) {
		activity.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	private AlertDialog confirm() {
		click(R.id.ZBrassedok);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private String adLogs() {
		// Returned as the text of the log list, so callers can search it with contains().
		return ShadowLog.getLogsForTag("Ads").toString();
	}

	private Intent assertPickerStarted() {
		ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_TYPE, picker.intent.getType());
		// The picker is started with request code 0, and receiveResult in pick() answers it with
		// that same code.
		assertEquals(0, picker.requestCode);
		return picker.intent;
	}

	/** Taps the contacts button and answers the picker with the contact of the given id. */
	private void pick(String contactId, int resultCode) {
		click(R.id.ZBrassedcontact);
		Intent picker = assertPickerStarted();
		// The activity has to take the id from this URI, since the provider below matches the
		// first selection argument against the given ids.
		Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
		// Delivers the answer to the activity's onActivityResult, as if the picker had returned.
		shadowOf(activity).receiveResult(picker, resultCode, new Intent().setData(contact));
	}

	/** Gives the phone's contacts provider the rows {contact id, number}. */
	private static void contacts(final String[]... rows) {
		// Registered under the contacts authority so the activity's phone queries reach it; the
		// asserts fix the exact URI and the "contact_id=?" style selection that the activity must
		// use.
		ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
			@Override
			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
				assertEquals(Phone.CONTENT_URI, uri);
				assertEquals(Phone.CONTACT_ID + "=?", selection);
				MatrixCursor cursor = new MatrixCursor(new String[] { Phone.NUMBER });
				// Keeps only rows whose id equals the first selection argument, in the order
				// given; an id with no rows gives an empty cursor.
				for (String[] row : rows) {
					if (row[0].equals(args[0])) {
						cursor.addRow(new Object[] { row[1] });
					}
				}
				return cursor;
			}

			@Override public boolean onCreate() { return true; }
			@Override public String getType(Uri uri) { return null; }
			@Override public Uri insert(Uri uri, ContentValues values) { return null; }
			@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
			@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
		});
	}
}
