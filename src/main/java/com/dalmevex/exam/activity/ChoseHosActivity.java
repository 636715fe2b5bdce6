/*
 * Lets the user search hospitals by name and hands the chosen one back to the caller. Text typed
 * into nurseName is debounced through searchHandler, which either empties the list for blank input
 * or calls searchHospitals. The response refills the hospitals list, and the adapter is told to
 * redraw. Tapping a row puts its name and id into the result intent and finishes the activity. The
 * shouDongShuRu view opens a popup that dims the window until it is dismissed, and keyboard and
 * focus listeners hide that view while the keyboard is up.
 */
package com.dalmevex.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.Hospital;

import com.androidnetworking.AndroidNetworking;

import app.adapter.HospitalAdapter;

import com.androidnetworking.common.Priority;

import java.util.ArrayList;

import com.androidnetworking.error.ANError;

import app.util.GsonUtils;
import app.util.KeyboardObserver;
import app.util.ToastUtils;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import statusbar.StatusBarUtils;

public class ChoseHosActivity extends PhotoActivity implements View.OnClickListener {
    @BindView(R.id.hos_search_back)
    ImageView back;

    @BindView(R.id.nothing)
    LinearLayout nothing;

    @BindView(R.id.hospital_list)
    RecyclerView hospital_list;

    @BindView(R.id.hos_search)
    TextView hos_search;

    @BindView(R.id.nurseName)
    EditText nurseName;

    @BindView(R.id.hos_backg)
    LinearLayout hos_backg;

    @BindView(R.id.shouDongShuRu)
    TextView shouDongShuRu;  //手动输入按钮

    /**
     * This same list instance is handed to HospitalAdapter in setupHospitalList; it is changed in
     * place and followed by notifyDataSetChanged, never replaced.
     */
    private ArrayList<Hospital> hospitals = new ArrayList<>();
    private String selectText = "";
    private HospitalAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * Reset to 1 before each debounced search; in this class it only appears in the log line.
     */
    private int pageNum = 1;
    /**
     * Taken from the "hospital" intent extra and passed to the adapter; it is null when the caller
     * sends no such extra.
     */
    private String selectHospital = "";

    @Override
    public void onClick(View v) {
        int buttonId = v.getId();
        switch (buttonId) {
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chose_hospital);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        selectHospital = getIntent().getStringExtra("hospital");
        // initListeners ends by calling setupHospitalList, so the adapter exists before the
        // handler or a search response can call notifyDataSetChanged on it.
        initListeners();

    }

    @OnClick(R.id.hos_search)
    void onHosSearchClick(View view) {
        searchHospitals();
    }

    @OnClick(R.id.shouDongShuRu)
    void onShouDongShuRuClick(View view) {
        showSearchPopup();
    }

    private void initListeners() {
        // Hides the shouDongShuRu view while the keyboard is up; when the keyboard hides, it waits
        // 50 ms before showing the view again.
        KeyboardObserver.observe(this, new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                shouDongShuRu.setVisibility(View.GONE);

            }

            @Override
            public void onKeyboardHidden(int height) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shouDongShuRu.setVisibility(View.VISIBLE);
                    }
                }, 50);
            }
        });

        // Losing focus restores the view as well, independent of the keyboard callbacks.
        nurseName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    shouDongShuRu.setVisibility(View.VISIBLE);
                }
            }
        });

        nurseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // debounce: search only after typing pauses for 500 ms
                searchHandler.removeMessages(1);
                // Each change cancels the pending message 1 and queues a new one, so keystrokes at
                // 0, 200 and 400 ms yield a single search at 900 ms.
                searchHandler.sendEmptyMessageDelayed(1, 500);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(nurseName, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                ChoseHosActivity.this.finish();
            }
        });

        setupHospitalList();
    }

    /**
     * Created when the activity is constructed, so it handles messages on the main looper. Message
     * 1 carries no data; the text is read only when the message is handled.
     */
    private Handler searchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Blank input shows the nothing view and empties the list without a network call.
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing by default.
            if (nurseName.getText().toString().length() == 0) {

                nothing.setVisibility(View.VISIBLE);
                hos_backg.setBackgroundColor(Color.parseColor("#F4F7F7"));
                hospitals.clear();
                adapter.notifyDataSetChanged();

                return false;
            } else {
                pageNum = 1;
                searchHospitals();
                return false;
            }
        }
    });

    /**
     * Sends the current nurseName text as queryParam. Each call replaces the list rather than
     * appending to it, because onResponse clears it first.
     */
    private void searchHospitals() {
        Log.e("ffff", nurseName.getText().toString() + "--" + pageNum);
        AndroidNetworking.get("https://exam-server.example/app/hospital/hospitals")
                .addQueryParameter("queryParam", nurseName.getText().toString())
                .setPriority(Priority.MEDIUM)
                .build().getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {
            @Override
            public void onError(ANError errorCode) {
                // Network failures only show a toast; the list keeps whatever it last showed.
                ToastUtils.showRepeatedly(Toast.makeText(ChoseHosActivity.this, "系统繁忙", Toast.LENGTH_LONG), 1000);
            }

            @Override
            public void onResponse(Response response, String responseText) {
                // Cleared before parsing, so every branch below starts from an empty list.
                hospitals.clear();
                try {
                    ResultBean resultBean = GsonUtils.parseResultBean(responseText);
                    Log.e("onResponse: ffff", resultBean.toString());
                    // Only code 200 with a non-empty parsed list shows results. An empty list or
                    // any other code shows the nothing view, the grey background and a toast.
                    if (resultBean.getCode() == 200) {
                        ArrayList<Hospital> hospitalList = GsonUtils.parseHospitalList(resultBean.getData().toString());
                        if (hospitalList == null || hospitalList.isEmpty()) {
                            nothing.setVisibility(View.VISIBLE);
                            hos_backg.setBackgroundColor(Color.parseColor("#F4F7F7"));
                            ToastUtils.showShort(ChoseHosActivity.this, "没有找到医院，请重新输入！");
                            hospitals.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            hospitals.addAll(hospitalList);
                            nothing.setVisibility(View.GONE);
                            hos_backg.setBackground(getResources().getDrawable(R.mipmap.white_back));
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        nothing.setVisibility(View.VISIBLE);
                        hos_backg.setBackgroundColor(Color.parseColor("#F4F7F7"));
                        ToastUtils.showShort(ChoseHosActivity.this, "没有找到医院，请重新输入");
                        hospitals.clear();
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    // Parse failures are printed and otherwise ignored.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds a vertical list over hospitals. Tapping an item returns that hospital to the caller
     * with RESULT_OK.
     */
    public void setupHospitalList() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        hospital_list.setLayoutManager(lm);
        adapter = new HospitalAdapter(hospitals, this, selectHospital);
        hospital_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new HospitalAdapter.HospitalItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Hospital hospital) {
                Intent intent = new Intent();
                intent.putExtra("hosName", hospital.getHospital());
                // The id is sent as a string, for example id 42 becomes "42", so the caller must
                // read it with getStringExtra.
                intent.putExtra("hosId", hospital.getId() + "");
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }

    /**
     * Precondition: popupWindow must already be assigned, because the dismiss listener is attached
     * to it. Alpha 0.7 dims the whole activity window, and the listener sets it back to 1 when the
     * popup closes.
     */
    private void dimWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() { //添加pop窗口关闭事件
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void showSearchPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.hos_search_pop, null, false);

        // The fourth argument true makes the popup focusable.
        popupWindow = new PopupWindow(
                root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // Must come after the popup is created, because dimWindow registers its dismiss listener
        // on this popup.
        dimWindow();

        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_learning, null);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);

        Button agreement_know = root.findViewById(R.id.button_agree);//已读并同意
        // The button only dismisses the popup; the dismiss listener then restores the window
        // alpha.
        agreement_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }
}
