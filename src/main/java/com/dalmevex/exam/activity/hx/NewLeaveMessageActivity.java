/*
 * Collects a name, phone, email, subject and message, and submits them as a new leave message
 * through the helpdesk TicketManager. findViews must run before bindListeners because the
 * listeners use the fields it assigns. Enter or the IME send action moves focus from name to phone
 * to email to subject, and tapping a row focuses its field. Send checks that the four contact
 * fields are filled, serializes a NewTicketBody with Gson and creates the message. The callbacks
 * return to the UI thread, where success locks the form and shows the sent text and failure shows
 * an alert dialog.
 */
package com.dalmevex.exam.activity.hx;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.domain.NewTicketBody;
import com.hyphenate.helpdesk.easeui.ui.BaseActivity;
import com.hyphenate.helpdesk.easeui.widget.AlertDialogFragment;
import com.hyphenate.helpdesk.manager.TicketManager;
import com.hyphenate.helpdesk.util.Log;
import com.dalmevex.exam.R;

import app.util.EventDispatcher;

/**
* 新建并提交一条留言
*/
public class NewLeaveMessageActivity extends BaseActivity implements View.OnClickListener {

	private final static String TAG = NewLeaveMessageActivity.class.getSimpleName();
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText emailEdit;
	private EditText themeEdit;
	private EditText contentEdit;
	private TextView detailText;
	/**
	 * Created lazily on the first submit and reused for later ones.
	 */
	private ProgressDialog progressDialog;
	private RelativeLayout nameLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout emailLayout;
	private RelativeLayout themeLayout;
	private RelativeLayout detailLayout;
	private RelativeLayout successLayout;
	private RelativeLayout sendLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Pan mode moves the window up so the focused field stays visible above the keyboard.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.em_activity_newleave);

		findViews();
		bindListeners();
	}

	private void bindListeners() {
		$(R.id.rl_back).setOnClickListener(this);
		$(R.id.rl_send).setOnClickListener(this);

		// event is null for IME actions, so the Enter check guards against that. Returning true
		// consumes the action so the field does not handle it as well.
		nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if(actionId == EditorInfo.IME_ACTION_SEND
					|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					phoneEdit.requestFocus();
					return true;
				}
				return false;
			}
		});
		phoneEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if(actionId == EditorInfo.IME_ACTION_SEND
					|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					emailEdit.requestFocus();
					return true;
				}
				return false;
			}
		});
		emailEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if(actionId == EditorInfo.IME_ACTION_SEND
					|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					themeEdit.requestFocus();
					return true;
				}
				return false;
			}
		});
		// The subject is the last field in the chain, so instead of moving focus it hides the
		// keyboard and drops focus.
		themeEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if(actionId == EditorInfo.IME_ACTION_SEND
					|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					themeEdit.clearFocus();
					return true;
				}
				return false;
			}
		});

		// Tapping anywhere on a row focuses its field.
		nameLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nameEdit.requestFocus();
			}
		});
		phoneLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phoneEdit.requestFocus();
			}
		});
		emailLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				emailEdit.requestFocus();
			}
		});
		themeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				themeEdit.requestFocus();
			}
		});
	}

	private void findViews() {
		sendLayout = (RelativeLayout) $(R.id.rl_new_leave_send);
		successLayout = (RelativeLayout) $(R.id.rl_new_leave_success);
		contentEdit = (EditText) $(R.id.et_new_leave_content);
		nameEdit = (EditText) $(R.id.et_name);
		nameLayout = (RelativeLayout) $(R.id.rl_name);
		phoneEdit = (EditText) $(R.id.et_phone);
		phoneLayout= (RelativeLayout) $(R.id.rl_phone);
		emailEdit = (EditText) $(R.id.et_email);
		emailLayout = (RelativeLayout) $(R.id.rl_email);
		themeEdit = (EditText) $(R.id.et_theme);
		themeLayout = (RelativeLayout) $(R.id.rl_theme);
		detailLayout = (RelativeLayout) $(R.id.rl_detail_content);
		detailText = (TextView) $(R.id.tv_detail);
		contentEdit.requestFocus();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_back:
				finish();
				break;
			case R.id.rl_send:
				// check inputs
				if(isInputEmpty()) {
					Toast.makeText(NewLeaveMessageActivity.this, R.string.new_leave_item_empty_value_toast, Toast.LENGTH_SHORT).show();
				} else {
					contentEdit.requestFocus();
					submitLeaveMessage();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * True when any of name, phone, email or subject is empty; the message content is not checked
	 * here. Text made only of spaces counts as filled.
	 */
	private boolean isInputEmpty() {
		if(nameEdit.getText().toString().length() == 0) {
			return true;
		}
		if(phoneEdit.getText().toString().length() == 0) {
			return true;
		}
		if(emailEdit.getText().toString().length() == 0) {
			return true;
		}
		if(themeEdit.getText().toString().length() == 0) {
			return true;
		}
		return false;
	}
	

	private void submitLeaveMessage() {
		//Checks if the user is logged in
		if(!ChatClient.getInstance().isLoggedInBefore()) {
			return;
		}

		// Not cancelable by back or outside taps, so it stays up until a callback dismisses it.
		if(progressDialog == null) {
			progressDialog = new ProgressDialog (this);
			progressDialog.setMessage(getString(R.string.leave_sending));
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		progressDialog.show();
		// Content and subject go into the ticket body, and name, email and phone into its creator.
		// Gson turns the whole body into the JSON string passed to createLeaveMessage.
		NewTicketBody newTicketBody = new NewTicketBody();
		newTicketBody.setContent(contentEdit.getText().toString());
		newTicketBody.setSubject(themeEdit.getText().toString());

		NewTicketBody.CreatorBean creatorBean = new NewTicketBody.CreatorBean();
		creatorBean.setEmail(emailEdit.getText().toString());
		creatorBean.setName(nameEdit.getText().toString());
		creatorBean.setPhone(phoneEdit.getText().toString());
		newTicketBody.setCreator(creatorBean);
		Gson gson=new Gson();
		TicketManager.getInstance().createLeaveMessage(gson.toJson(newTicketBody).toString(), "YOUR_PROJECT_ID", "YOUR_IM_SERVICE_NUMBER", new ValueCallBack<String>(){

			@Override
			public void onSuccess(final String value) {
				// Views are touched only inside runOnUiThread, since the callback is not assumed
				// to arrive on the main thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dismissProgress();
						// Announces the new ticket to EventDispatcher listeners with no payload.
						EventDispatcher.getInstance().dispatch("NewTicketEvent", null);
						Log.d(TAG, "value:" + value);
						sendLayout.setVisibility(View.GONE);
						contentEdit.setVisibility(View.GONE);
						successLayout.setVisibility(View.VISIBLE);
						// Removing the key listeners leaves the sent values visible but no longer
						// editable.
						nameEdit.setKeyListener(null);
						phoneEdit.setKeyListener(null);
						emailEdit.setKeyListener(null);
						themeEdit.setKeyListener(null);
						detailLayout.setVisibility(View.VISIBLE);
						// The content field is hidden, so its text is repeated in the detail view.
						detailText.setText(contentEdit.getText().toString());

					}
				});
			}
			
			@Override
			public void onError(int error, final String errorMsg) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dismissProgress();
						Log.e(TAG, "error:" + errorMsg);
						// No dialog is shown once the activity is closing.
						if (isFinishing()) {
							return;
						}
						showSubmitFailDialog();
					}
				});
			}
		});
	}

	private void dismissProgress() {
		// Does nothing when no dialog exists yet or it is already hidden; onDestroy relies on this
		// too.
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps an open progress dialog from outliving the activity's window.
		dismissProgress();
	}

	private void showSubmitFailDialog(){
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// An earlier failure dialog with the same tag is removed in the same transaction that
		// shows the new one, so repeated failures leave only one dialog.
		Fragment prev = getSupportFragmentManager().findFragmentByTag("dialogFragment");
		if (prev != null) {
			ft.remove(prev);

		}
		
		AlertDialogFragment dialogFragment = new AlertDialogFragment();
		dialogFragment.setTitleText(getString(R.string.new_leave_msg_sub_fail));
		dialogFragment.setContentText(getString(R.string.new_leave_msg_sub_fail_alert_content));
		dialogFragment.setRightBtnText(getString(R.string.new_leave_msg_alert_ok));
		dialogFragment.show(ft, "dialogFragment");
		
	}
}
