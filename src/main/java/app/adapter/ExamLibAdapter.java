/*
 * Binds ExamLib entries to rows showing a thumbnail, the name, an answered-over-total count, a
 * lock icon and an enrollment-end notice. onCreateViewHolder chooses the row layout from
 * isListLayout, which the constructor sets to false, so rows are inflated from adapter_examlib. A
 * row tap passes the view and the bound position to the listener given through
 * setOnItemClickListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.ExamLib;

import java.util.List;

public class ExamLibAdapter extends RecyclerView.Adapter<ExamLibAdapter.ExamLibViewHolder> {

    private Context context;
    private List<ExamLib> examLibs;
    private boolean isListLayout;

    public ExamLibAdapter(Context context, List<ExamLib> examLibs){
        this.context = context;
        this.examLibs = examLibs;
        isListLayout = false;
    }

    @Override
    public int getItemCount() {
        return examLibs.size();
    }

    public interface ExamLibItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ExamLibItemClickListener listener){
        this.listener = listener;
    }
    private ExamLibItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull ExamLibViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ExamLib examLib = examLibs.get(position);
        Glide.with(context).load(examLib.getThumbUrl()).into(holder.thumbView);
        holder.nameView.setText(examLib.getName());
        // Shows answered over total questions; for example, 12 answered out of 50 reads
        // "已答题：12/50".
        holder.answerCountView.setText("已答题：" + examLib.getAnswerQuestions() + "/" + examLib.getTotalQuestions());
        // The lock is hidden only when the entry has both an exam and an application. If either
        // one is missing, the lock shows.
        if(examLib.getExam() != null && examLib.getApply() != null)
            holder.lockIcon.setVisibility(View.GONE);
        else
            holder.lockIcon.setVisibility(View.VISIBLE);
        // The enrollment-end notice shows only when there is no application but there is an exam.
        // The end time is concatenated as its own string form, followed by "报名结束".
        if(examLib.getApply() != null) {
            holder.enrollEndTimeView.setVisibility(View.GONE);
        }else if(examLib.getExam() != null) {
            holder.enrollEndTimeView.setText(examLib.getExam().getEnrollEndTime()+"报名结束");
            holder.enrollEndTimeView.setVisibility(View.VISIBLE);
        }else {
            holder.enrollEndTimeView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public ExamLibViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is fixed at inflation time, so changing isListLayout only affects rows
        // created afterwards.
        int layoutId = isListLayout ? R.layout.adapter_examlib_list : R.layout.adapter_examlib;
        View v = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ExamLibViewHolder(v);
    }

    public class ExamLibViewHolder extends RecyclerView.ViewHolder{

        ImageView thumbView;
        TextView nameView;
        TextView answerCountView;
        ImageView lockIcon;
        TextView enrollEndTimeView;

        public ExamLibViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.exam_lib_thumb);
            nameView = itemView.findViewById(R.id.tv_exam_name);
            answerCountView = itemView.findViewById(R.id.tv_answer_num);
            lockIcon = itemView.findViewById(R.id.lock_exam_lib);
            enrollEndTimeView = itemView.findViewById(R.id.enroll_end_time);
        }
    }

}
