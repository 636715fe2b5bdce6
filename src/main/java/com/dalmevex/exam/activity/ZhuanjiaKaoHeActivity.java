/*
 * Walks the user through the questions of one check category one at a time, lets them pick a score
 * for each from the question's option list, and posts all scores to the server. onCreate takes the
 * record from the launching intent, clears every score and shows the first question. currentIndex
 * is the shared position that the Next and Last handlers move and that showCurrentQuestion and its
 * radio listener read. A tapped option is written straight into the current question object, so
 * scores survive moving back and forth. Next will not leave an unscored question, and from the
 * last one it calls submitResults, which closes the activity on a 200 result.
 */
package com.dalmevex.exam.activity;

import com.androidnetworking.AndroidNetworking;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dalmevex.exam.R;
import com.dalmevex.exam.bean.ResultBean;
import com.dalmevex.exam.entity.CheckCategoryCheckRecord;
import com.dalmevex.exam.entity.CheckQuestionCheckRecord;

import app.util.ErrorHandler;
import app.util.GsonUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import com.androidnetworking.common.Priority;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

public class ZhuanjiaKaoHeActivity extends PhotoActivity {
    private CheckCategoryCheckRecord categoryRecord;
    /**
     * Scores are set on these objects in place, and submitResults reads them back from here.
     */
    private ArrayList<CheckQuestionCheckRecord> questions;
    /**
     * Zero-based index of the question on screen; it starts at 0 by field default.
     */
    private int currentIndex;
    Context context;
    @BindView(R.id.check_next)
    TextView check_next;
    @BindView(R.id.check_last)
    TextView check_last;
    @BindView(R.id.kaohe_title)
    TextView kaohe_title;
    @BindView(R.id.que_content)
    TextView que_content;
    @BindView(R.id.que_scores)
    RadioGroup que_scores;
    @BindView(R.id.projectName)
    TextView projectName;
    @Override
    public void onCustomActivityResult(int requestCode, int resultCode, Intent data) {

    }
    @Override
    public void onImagesSelected(List<File> imageFiles) {
        super.onImagesSelected(imageFiles);
    }

    @Override
    public void setImagePath(String imagePath) {
        super.setImagePath(imagePath);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanjia_kaohe);
        ButterKnife.bind(this);
        //状态栏颜色修改
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_bar_blue));
        context=this;
        //获取传入的考核记录，并清空各题分数
        Intent intent = getIntent();
        // Precondition: the intent must carry a "record" extra with a question list, because the
        // next line uses it directly.
        this.categoryRecord=(CheckCategoryCheckRecord) intent.getSerializableExtra("record");
        this.questions=this.categoryRecord.getQuestions();
        // Clearing scores means every question starts unscored, which both the Next check and
        // submitResults test for.
        for (CheckQuestionCheckRecord question:this.questions){
            question.setScore(null);
        }

        setupHeader();

    }



    @OnClick(R.id.iv_back)
    void onBack(View v) {
        finish();
    }
    @OnClick(R.id.check_next)
    void onNextClick(View v){
        // Next cannot advance past an unscored question. A category without questions submits at
        // once.
        if (!questions.isEmpty() && questions.get(currentIndex).getScore() == null){
            ToastUtils.showShort(context, "请先打分！");
            return;
        }
        // Example with 3 questions: at index 2, a scored question submits. At index 1 it advances
        // to 2, and because 1 equals size-2, the button first switches to the submit label.
        if (questions.isEmpty() || currentIndex == questions.size()-1){
            submitResults();
        }else{
            if (currentIndex == questions.size()-2){
                check_next.setText("提交");
            }
            check_last.setVisibility(View.VISIBLE);
            currentIndex = currentIndex+1;
            showCurrentQuestion();
        }
    }
    @OnClick(R.id.check_last)
    void onLastClick(View v){
        // Resets the Next label whenever stepping back from a valid index, since the new current
        // question is never the last. The decrement has no lower bound of its own; it relies on
        // check_last being hidden at index 0.
        if (currentIndex >0 && currentIndex <= questions.size()-1){
            check_next.setText("下一题");
        }
        currentIndex = currentIndex-1;
        showCurrentQuestion();
    }

    private void setupHeader(){
        kaohe_title.setText(categoryRecord.getCategory().getName());
        // With no questions only the submit button remains and showCurrentQuestion is never
        // called, so nothing indexes into the empty list.
        if (questions.size() == 0){
            check_next.setText("提交");
            check_last.setVisibility(View.GONE);
            return;
        }
        if (currentIndex == 0){
            check_last.setVisibility(View.GONE);
        }
        showCurrentQuestion();
    }

    private void showCurrentQuestion(){
        // The project name row is shown only when the question has one.
        if (questions.get(currentIndex).getQuestion().getProjectName() !=null){
            projectName.setVisibility(View.VISIBLE);
            projectName.setText(questions.get(currentIndex).getQuestion().getProjectName());
        }else{
            projectName.setVisibility(View.GONE);
        }
        que_content.setText(questions.get(currentIndex).getQuestion().getContent());
        // Buttons from the previous question are removed before the new options are added.
        que_scores.removeAllViews();
        JsonArray jsonArray = GsonUtils.parseJsonArray(questions.get(currentIndex).getQuestion().getOptions());
        // Iterates from the last option to the first, so options ["1","2","3"] appear as 3, 2, 1
        // in the group.
        for (int i = jsonArray.size()-1;i>=0;i--){
            JsonElement jsonElement = jsonArray.get(i);
            RadioButton radioButton = new RadioButton(context);
            // The button text is the element's plain value, whether given as a number or a string.
            // That text is exactly what gets stored and sent as the score.
            radioButton.setText(jsonElement.getAsString());
            radioButton.setButtonDrawable(null);  //  不显示按钮图片
            radioButton.setBackground(context.getResources().getDrawable(R.drawable.rotundity_white));
            radioButton.setTextColor(Color.parseColor("#51565D"));
            radioButton.setTextSize(15);
            radioButton.setGravity(Gravity.CENTER);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10,0,0,0);
            radioButton.setLayoutParams(params);
            que_scores.addView(radioButton);
        }
        // Replaced on every redraw. On each change it restyles all buttons, green for the checked
        // one and white for the rest, and saves the checked button's text as the current
        // question's score.
        que_scores.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton choise = findViewById(checkedId);
                for (int i=0;i<que_scores.getChildCount();i++){
                    RadioButton radioButton = (RadioButton) que_scores.getChildAt(i);
                    if (radioButton.isChecked() == true){
                        radioButton.setBackground(context.getResources().getDrawable(R.drawable.rotundity_green));
                        radioButton.setTextColor(Color.parseColor("#FFFFFF"));
                        questions.get(currentIndex).setScore(radioButton.getText().toString());
                    }else{
                        radioButton.setBackground(context.getResources().getDrawable(R.drawable.rotundity_white));
                        radioButton.setTextColor(Color.parseColor("#51565D"));
                    }

                }
            }
        });
        // Restores an earlier choice when revisiting a question. The listener is set above first,
        // so setChecked fires it and the restored button gets the green style too.
        for (int i=0;i<que_scores.getChildCount();i++){
            RadioButton radioButton = (RadioButton) que_scores.getChildAt(i);
            if (radioButton.getText().toString().equals(questions.get(currentIndex).getScore())){
                radioButton.setChecked(true);
            }

        }
        // Hides Last again on return to the first question; onNextClick only ever shows it.
        if (currentIndex == 0){
            check_last.setVisibility(View.GONE);
        }

    }


    private void submitResults() {
        JSONObject json = new JSONObject();
        try {
            json.put("cccrId",this.categoryRecord.getCccrId());
            JSONArray jsonArray = new JSONArray();
            // Each entry pairs the question's cqcrId with its score. A single unscored question
            // aborts the whole submit with a toast before any request is sent.
            for (CheckQuestionCheckRecord question:questions){
                JSONObject object = new JSONObject();
                object.put("cqcrId",question.getCqcrId());
                object.put("score",question.getScore());
                if (question.getScore() == null){
                    ToastUtils.showShort(context, "有题目没有打分，请先打分！");
                    return;
                }
                jsonArray.put(object);
            }
            json.put("questions",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The stored token goes in a header, and the JSON body carries cccrId plus the questions
        // array.
        AndroidNetworking.post("https://exam-service.example/app/train/practice/check/check")
                .addHeaders("token", SpUtils.getString2(context, "token"))
                .addJSONObjectBody(json).setContentType("application/json").setPriority(Priority.MEDIUM).build()

                .getAsOkHttpResponseAndString(new OkHttpResponseAndStringRequestListener() {

                    @Override
                    public void onError(ANError error) {
                        // Network failures are handed to ErrorHandler and the activity stays open,
                        // so Next can submit again.
                        ErrorHandler.handleNetworkError(context, error.getErrorDetail());
                    }


                    @Override
                    public void onResponse(Response resp, final String content) {
                        Log.e("response",content.toString());
                        ResultBean result = null;
                        try {
                            // A body that cannot be parsed leaves result null, and then nothing
                            // happens.
                            result = GsonUtils.parseResultBean(content);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (result != null) {
                            // Only code 200 closes the screen; any other code goes to ErrorHandler
                            // with the server's message.
                            if (result.getCode() == 200) {
                                finish();
                            } else {
                                ErrorHandler.handleApiError(context, result.getMessage(), result.getCode());
                            }
                        }

                    }
                });
    }
}
