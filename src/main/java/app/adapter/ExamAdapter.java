/*
 * Lists exams with their name, enrollment window and a status label taken from the exam's
 * application and enrollment-check data. getStatusText decides the label, and getStatusColor turns
 * that same label into an ARGB text colour. onBindViewHolder hides the status view when there is
 * no label. A row tap passes the view and the bound position to the listener from
 * setOnItemClickListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.Exam;

import java.util.List;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.ExamViewHolder> {

    private Context context;
    private List<Exam> exams;

    public ExamAdapter(Context context, List<Exam> exams, int status){
        this.context = context;
        this.exams = exams;
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    public void setOnItemClickListener(ExamItemClickListener listener){
        this.listener = listener;
    }
    private ExamItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull ExamViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Exam exam = exams.get(position);
        holder.nameView.setText(exam.getName());
        String statusText = getStatusText(exam);
        // getStatusColor works its result out from getStatusText, so the colour always belongs to
        // the label shown. It is non-null whenever statusText is non-null, because it only returns
        // null for a null label.
        final Integer color = getStatusColor(exam);
        if(statusText == null){
            holder.statusView.setVisibility(View.GONE);
        }else{
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText(statusText);
            if(color != null)
                holder.statusView.setTextColor(color);
        }
        // Both enrollment dates are formatted as yyyy/MM/dd and joined with "～". If DateUtils
        // throws, the exception is printed and dateView keeps the text from the layout or from an
        // earlier binding.
        try {
            String startDate = DateUtils.convertDate(exam.getEnrollStartTime(),"yyyy/MM/dd");
            String endDate = DateUtils.convertDate(exam.getEnrollEndTime(),"yyyy/MM/dd");
            holder.dateView.setText("报名时间："+startDate + "～" + endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    /**
     * An existing application takes precedence over the enrollment check: payStatus 0 gives "待缴费",
     * and any other payStatus gives "已报名". Without an application, check status 0 gives "审核中", 2
     * gives "已驳回" and 1 gives "待缴费", while any other status or a missing check gives null. For
     * example, no application and a check with status 1 yields "待缴费".
     */
    private String getStatusText(Exam exam){
        if(exam == null)
            return null;
        if(exam.getApply() != null){
            if(exam.getApply().getPayStatus() == 0)
                return "待缴费";
            return "已报名";
        }
        if(exam.getEnrollCheck() == null)
            return null;
        switch (exam.getEnrollCheck().getStatus()){
            case 0:// 待审核
                return "审核中";
            case 2:// 已驳回
                return "已驳回";
            case 1:// 通过
                return "待缴费";
        }
        return null;
    }

    /**
     * Each of the four labels maps to a fully opaque ARGB colour int. The final return covers a
     * non-null label outside the four, which getStatusText never produces.
     */
    private Integer getStatusColor(Exam exam){
        String statusText = getStatusText(exam);
        if(statusText == null)
            return null;
        switch (statusText){
            case "审核中":
                return 0xFF9AA0A6;
            case "已驳回":
                return 0xFFFF5A5F;
            case "待缴费":
                return 0xFFFF8A00;
            case "已报名":
                return 0xFF0978AA;
        }
        return 0xFF0978AA;
    }

    @Override
    public ExamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_hot_zk, parent, false);
        return new ExamViewHolder(v);
    }

    public class ExamViewHolder extends RecyclerView.ViewHolder{

        TextView nameView;
        TextView dateView;
        TextView statusView;

        public ExamViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.training_name);
            dateView = itemView.findViewById(R.id.training_date);
            statusView = itemView.findViewById(R.id.apply_status);
        }
    }

    public interface ExamItemClickListener{
        void onItemClick(View v, int position);
    }

}
