/*
 * Shows an exam-start prompt. AnswerTipBuilder inflates the tip_answer layout, fills it from a
 * bound ExamLibSta and offers four selectable dots, each paired with one of the library's counts.
 * Tapping a dot highlights it, resets the other three and, through setBeginningStatus, records the
 * dot's index and a state of 0 or 1 from whether that count is positive. The begin button hands
 * state and index to BeginCallback and dismisses the dialog. bindExam and the callback setters
 * must run before create, because create reads their fields.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.ExamLibSta;

/**
 * A plain Dialog subclass; all layout and click handling come from AnswerTipBuilder.
 */
public class AnswerTipDialog extends Dialog {
    /**
     * 自定义Style的Dialog
     *
     * @param context  上下文
     * @param theme    Theme 主题
     */
    public AnswerTipDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Owns one dialog and one inflated view from construction on, so every create call wires and
     * returns that same dialog.
     */
    public static class AnswerTipBuilder {
        private Context context;
        /**
         * A non-null closeCallback only decides whether the close button gets a listener, and that
         * listener just dismisses without calling it.
         */
        private BeginCallback closeCallback, beginCallback;
        private AnswerTipDialog dialog;
        private LayoutInflater inflater;
        /**
         * Defaults 1 and 0 are what the begin button reports when no dot has been tapped.
         */
        private int beginState = 1, choiceIndex=0;
        private String title;
        private int count;
        private String navTitle;
        private int percent;
        private View contentView;
        private boolean autoDismiss = false;
        /**
         * Set by bindExam and read by the dot listeners when a dot is tapped. If it was never
         * bound, a tap throws NullPointerException.
         */
        ExamLibSta examLib;

        // Constructor
        public AnswerTipBuilder(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.dialog = new AnswerTipDialog(context, R.style.IOSAlertDialogStyle);
            // Inflating here lets setBeginningStatus restyle the begin button even before create
            // runs.
            this.contentView = this.inflater.inflate(R.layout.tip_answer, null);
        }

        public AnswerTipDialog create() {
            // get windowmanager
            WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            // add content view to dialog
            this.dialog.addContentView(this.contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //选择
            this.contentView.findViewById(R.id.point1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point1)).setBackground(context.getResources().getDrawable(R.mipmap.point));
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point2)).setBackground(context.getResources().getDrawable(R.mipmap.point1));
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point3)).setBackground(context.getResources().getDrawable(R.mipmap.point1));
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point4)).setBackground(context.getResources().getDrawable(R.mipmap.point1));
                    // Index 0 goes with the total question count. The other dots pair index 1, 2
                    // and 3 with the not-answered, correct and answered counts, each read at tap
                    // time.
                    setBeginningStatus(examLib.getTotalQuestionCount(), 0);
                }
            });
            //选择
            this.contentView.findViewById(R.id.point2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point2)).setBackground(context.getResources().getDrawable(R.mipmap.point));
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point1)).setBackground(context.getResources().getDrawable(R.mipmap.point1));
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point3)).setBackground(context.getResources().getDrawable(R.mipmap.point1));
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point4)).setBackground(context.getResources().getDrawable(R.mipmap.point1));
                    setBeginningStatus(examLib.getNotAnswerCount(), 1);
                }
            });
            //选择
            this.contentView.findViewById(R.id.point3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point3)).setBackground(context.getResources().getDrawable(R.mipmap.point));
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point2)).setBackground(context.getResources().getDrawable(R.mipmap.point1));
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point1)).setBackground(context.getResources().getDrawable(R.mipmap.point1));
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point4)).setBackground(context.getResources().getDrawable(R.mipmap.point1));
                    setBeginningStatus(examLib.getCorrectCount(), 2);
                }
            });
            //选择
            this.contentView.findViewById(R.id.point4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point4)).setBackground(context.getResources().getDrawable(R.mipmap.point));
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point2)).setBackground(context.getResources().getDrawable(R.mipmap.point1));
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point3)).setBackground(context.getResources().getDrawable(R.mipmap.point1));
                    ((ImageView)AnswerTipBuilder.this.contentView.findViewById(R.id.point1)).setBackground(context.getResources().getDrawable(R.mipmap.point1));
                    setBeginningStatus(examLib.getAnswerCount(), 3);
                }
            });

            //开始测试
            if (beginCallback != null) {
                // Gets a listener only when a begin callback was set before create. It reports the
                // current state and index, then dismisses.
                this.contentView.findViewById(R.id.beginning).setOnClickListener(new View.OnClickListener() {@Override
                    public void onClick(View v) {
                    beginCallback.onBegin(beginState, choiceIndex);
                    dialog.dismiss();
                }});
            }

            //关闭
            if (closeCallback != null) {
                this.contentView.findViewById(R.id.close_it).setOnClickListener(new View.OnClickListener() {@Override
                public void onClick(View v) {dialog.dismiss();}});
            }

            //填充数据
            ((TextView)this.contentView.findViewById(R.id.nav_title)).setText(navTitle);
            ((TextView)this.contentView.findViewById(R.id.title1)).setText(title);
            ((TextView)this.contentView.findViewById(R.id.title2)).setText(""+count);
            ((TextView)this.contentView.findViewById(R.id.title3)).setText(percent+"%");

            // set contentview to dialog
            this.dialog.setContentView(contentView);

            // avoid user to dismiss the dialog
            this.dialog.setCancelable(false);

            // set dialog width
            contentView.findViewById(R.id.linearlayout_all).setLayoutParams(new FrameLayout.LayoutParams((int)((double)display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

            // The dialog can no longer be cancelled by back presses or outside taps. Its root is
            // 80% of the display width, truncated, so 1080 px gives 864.
            return this.dialog;
        }

        /**
         * Set open button callback
         *
         * @var callback   BeginCallback
         *
         * @return AnswerTipBuilder
         */
        public AnswerTipBuilder setBeginCallback(BeginCallback callback) {
            this.beginCallback = callback;
            return this;
        }

        /**
         * Set open button state
         *
         *@param cnt   状态个数
         */
        public AnswerTipBuilder setBeginningStatus(int cnt,int index) {
            // The index is stored whatever the count. A count of 0 or less gives state 0 and the
            // background_green1 background; anything higher gives state 1 and background_green.
            // Tapping dot 2 when nothing is left unanswered therefore reports (0, 1).
            this.choiceIndex = index;
            if (cnt<=0){
                beginState = 0;
                ((TextView)this.contentView.findViewById(R.id.beginning)).setBackground(context.getResources().getDrawable(R.drawable.background_green1));
            }else {
                beginState = 1;
                ((TextView)this.contentView.findViewById(R.id.beginning)).setBackground(context.getResources().getDrawable(R.drawable.background_green));
            }
            return this;
        }

        /**
         * Set close button callback
         *
         * @var callback   BeginCallback
         *
         * @return AnswerTipBuilder
         */
        public AnswerTipBuilder setCloseCallback(BeginCallback callback) {
            this.closeCallback = callback;
            return this;
        }

        public AnswerTipBuilder bindExam(ExamLibSta examLib) {
            // Title, answered count and percent are copied once here. percent truncates, so an
            // accuracy of 0.876 shows as 87%.
            this.examLib = examLib;
            this.navTitle = examLib.getExamLibName();
            // The total count is followed by a fixed question-count suffix.
            this.title = examLib.getTotalQuestionCount()+"道题";
            this.count = examLib.getAnswerCount();
            this.percent = (int)(examLib.getAccuracy() * 100.0);
            return this;
        }

    }

    /**
     * Button callback Interface
     */
    public static interface BeginCallback {
        /**
         * Receives the begin state, 0 or 1, and the selected dot index, 0 to 3.
         */
        public void onBegin(int cnt,int index);
    }

}
