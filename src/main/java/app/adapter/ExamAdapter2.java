/*
 * Lists exams with their name, their major and a status line. The status line is picked from the
 * flow status code through one of three code tables: one for majorType 1, one for other majors
 * whose apply examType is 0, and one for all remaining cases. In each table, code 0 shows the
 * study hours still needed, computed by formatRemainingRatio, and unlisted codes show "未知".
 * Tapping a row opens QuestionWebActivity in "record" mode for that exam, except at code 0. Each
 * exam needs a non-null flow status, and it needs a non-null apply whenever its branch reads it.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.activity.QuestionWebActivity;
import com.dalmevex.exam.entity.Exam;

import java.util.List;
import java.util.Locale;

public class ExamAdapter2 extends RecyclerView.Adapter<ExamAdapter2.ExamViewHolder> {

    private Context context;
    private List<Exam> exams;
    private ExamItemClickListener itemClickListener;

    public ExamAdapter2(Context context, List<Exam> exams) {
        this.context = context;
        this.exams = exams;
    }

    /**
     * 将剩余时长按每学时 2700 换算为还需的学时数，不足 0 时取 0
     *
     * @param needLearnDuration 应学时间
     * @param yetLearnDuration  已学时间
     * @return 保留两位小数的剩余学时
     */
    private String formatRemainingRatio(int needLearnDuration, int yetLearnDuration) {
        double left = (double) (needLearnDuration - yetLearnDuration);
        // For example, need 9000 and yet 3600 leave 5400, and 5400 / 2700 gives 2.0, formatted as
        // "2.00".
        double ratio = left / (45 * 60);
        // If more has been learned than needed, the negative ratio is clamped to 0, giving "0.00".
        ratio = Math.max(0D, ratio);
        // A fixed locale keeps '.' as the decimal separator whatever the device's default locale
        // is.
        return String.format(Locale.CHINA, "%.2f", ratio);
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    public void setOnItemClickListener(ExamItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ExamViewHolder holder, final int position) {
        final Exam exam = exams.get(position);
        holder.titleView.setText(exam.getName());
        // A missing major leaves the label with an empty name instead of failing.
        String tip1 = "专业：" + (exam.getMajor() == null ? "" : exam.getMajor().getName());
        holder.subtitleView.setText(tip1);
        String tip2;
        // In the majorType 1 table, codes 20 and 21 appear only here. Code 17 is its only
        // certificate code, and code 5 means the theory exam has passed.
        if (exam.getMajorType() == 1) {
            if (exam.getFlowStatus().getStatus() == 0) {
                tip2 = "状态：还需" + formatRemainingRatio(exam.getApply().getNeedLearnDuration(), exam.getApply().getYetLearnDuration()) + "学时开放考试";
            } else if (exam.getFlowStatus().getStatus() == 1) {
                tip2 = "状态：" + "考试进行中";
            } else if (exam.getFlowStatus().getStatus() == 2) {
                tip2 = "状态：" + "很遗憾，您未通过考试，请重新考试";
            } else if (exam.getFlowStatus().getStatus() == 3) {
                tip2 = "状态：" + "理论考试未通过，培训结束";
            } else if (exam.getFlowStatus().getStatus() == 5) {
                tip2 = "状态：" + "理论考试已通过，请进行实践考核";
            } else if (exam.getFlowStatus().getStatus() == 6) {
                tip2 = "状态：" + "实践考核中";
            } else if (exam.getFlowStatus().getStatus() == 7) {
                tip2 = "状态：" + "考核未通过，培训结束";
            } else if (exam.getFlowStatus().getStatus() == 20) {
                tip2 = "状态：" + "待实操审核";
            } else if (exam.getFlowStatus().getStatus() == 21) {
                tip2 = "状态：" + "实操考核未通过，培训结束";
            } else if (exam.getFlowStatus().getStatus() == 13) {
                tip2 = "状态：" + "理论考试未通过，培训结束";
            } else if (exam.getFlowStatus().getStatus() == 15) {
                tip2 = "状态：" + "暂未到学习时间";
            } else if (exam.getFlowStatus().getStatus() == 17) {
                tip2 = "状态：" + "查看证书";
            } else {
                tip2 = "状态：" + "未知";
            }
        } else {
            // For other major types, examType 0 uses the longest table, adding codes 4, 8, 14 and
            // 19, with both 11 and 17 as certificate codes. Here code 5 means an internship unit
            // has been chosen.
            if (exam.getApply().getExamType() == 0) {
                if (exam.getFlowStatus().getStatus() == 0) {
                    tip2 = "状态：还需" + formatRemainingRatio(exam.getApply().getNeedLearnDuration(), exam.getApply().getYetLearnDuration()) + "学时开放考试";
                } else if (exam.getFlowStatus().getStatus() == 1) {
                    tip2 = "状态：" + "考试进行中";
                } else if (exam.getFlowStatus().getStatus() == 2) {
                    tip2 = "状态：" + "很遗憾，您未通过考试，请重新考试";
                } else if (exam.getFlowStatus().getStatus() == 3) {
                    tip2 = "状态：" + "理论考试未通过，培训结束";
                } else if (exam.getFlowStatus().getStatus() == 4) {
                    tip2 = "状态：" + "理论考试通过";
                } else if (exam.getFlowStatus().getStatus() == 5) {
                    tip2 = "状态：" + "实习单位选择完成，请进行实践考核";
                } else if (exam.getFlowStatus().getStatus() == 6) {
                    tip2 = "状态：" + "实践考核中";
                } else if (exam.getFlowStatus().getStatus() == 7) {
                    tip2 = "状态：" + "考核未通过，培训结束";
                } else if (exam.getFlowStatus().getStatus() == 8) {
                    tip2 = "状态：" + "考核通过";
                } else if (exam.getFlowStatus().getStatus() == 13) {
                    tip2 = "状态：" + "理论考试未通过，培训结束";
                } else if (exam.getFlowStatus().getStatus() == 14) {
                    tip2 = "状态：" + "实习单位未选择，培训结束";
                } else if (exam.getFlowStatus().getStatus() == 15) {
                    tip2 = "状态：" + "暂未到学习时间";
                } else if (exam.getFlowStatus().getStatus() == 11 || exam.getFlowStatus().getStatus() == 17) {
                    tip2 = "状态：" + "查看证书";
                } else if (exam.getFlowStatus().getStatus() == 19) {
                    tip2 = "状态：" + "培训时间已到，论文审核未通过";
                } else {
                    tip2 = "状态：" + "未知";
                }
            } else {
                // For any examType other than 0, the short table keeps only the theory-exam codes
                // plus 15 and the certificate codes 11 and 17.
                if (exam.getFlowStatus().getStatus() == 0) {
                    tip2 = "状态：还需" + formatRemainingRatio(exam.getApply().getNeedLearnDuration(), exam.getApply().getYetLearnDuration()) + "学时开放考试";
                } else if (exam.getFlowStatus().getStatus() == 1) {
                    tip2 = "状态：" + "考试进行中";
                } else if (exam.getFlowStatus().getStatus() == 2) {
                    tip2 = "状态：" + "很遗憾，您未通过考试，请重新考试";
                } else if (exam.getFlowStatus().getStatus() == 3) {
                    tip2 = "状态：" + "理论考试未通过，培训结束";
                } else if (exam.getFlowStatus().getStatus() == 4) {
                    tip2 = "状态：" + "理论考试通过";
                } else if (exam.getFlowStatus().getStatus() == 13) {
                    tip2 = "状态：" + "理论考试未通过，培训结束";
                } else if (exam.getFlowStatus().getStatus() == 15) {
                    tip2 = "状态：" + "暂未到学习时间";
                } else if (exam.getFlowStatus().getStatus() == 11 || exam.getFlowStatus().getStatus() == 17) {
                    tip2 = "状态：" + "查看证书";
                } else {
                    tip2 = "状态：" + "未知";
                }
            }
        }
        // Whichever branch ran, tip2 is always assigned, because every chain ends in the "未知"
        // fallback.
        holder.statusView.setText(tip2);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 0 means study hours are still outstanding and the exam is not open yet, so
                // the tap is ignored.
                if (exam.getFlowStatus().getStatus() == 0) {
                    return;
                }
                Intent intent = new Intent(context, QuestionWebActivity.class);
                // The target activity reads these extras by key: the mode, the exam name used as
                // title, and the exam's erId.
                intent.putExtra("type", "record");
                intent.putExtra("title", exam.getName());
                intent.putExtra("erId", exam.getErId());
                // Codes 11 and 17 ("查看证书") add showCert.
                if (exam.getFlowStatus().getStatus() == 11 || exam.getFlowStatus().getStatus() == 17) {
                    intent.putExtra("showCert", true);
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Every row inflates the same layout; the position argument does not change it.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_test, viewGroup, false);
        return new ExamViewHolder(view);
    }

    public class ExamViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView subtitleView;
        TextView statusView;

        public ExamViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title1);
            subtitleView = itemView.findViewById(R.id.title2);
            statusView = itemView.findViewById(R.id.tip_view);
        }
    }

    public interface ExamItemClickListener {

    }
}
