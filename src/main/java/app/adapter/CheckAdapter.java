/*
 * Lists check-category records for ExamHisActivity, one row per record. Each row shows the
 * category name and either a pending label or the score over the full mark. A right-hand icon
 * appears only when the activity is in expert mode 1 and the shared practice record is not
 * finished. A row tap sends the view and the bound position to the listener given through
 * setOnItemClickListener, so that listener has to be set before rows can be tapped.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.activity.ExamHisActivity;
import com.dalmevex.exam.entity.CheckCategoryCheckRecord;
import com.dalmevex.exam.entity.PracticeCheckRecord;

import java.math.BigDecimal;
import java.util.List;

public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.CheckViewHolder> {

    /**
     * The concrete activity type is needed because binding reads getExpertMode() from it, and the
     * same object serves as the context for inflating rows.
     */
    private ExamHisActivity activity;
    private List<CheckCategoryCheckRecord> records;
    /**
     * A single practice record shared by every row; only its finish flag is read, and only in
     * expert mode 1.
     */
    private PracticeCheckRecord practiceRecord;

    public CheckAdapter(ExamHisActivity activity, List<CheckCategoryCheckRecord> records, PracticeCheckRecord practiceRecord){
        this.activity = activity;
        this.records = records;
        this.practiceRecord = practiceRecord;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setOnItemClickListener(CheckItemClickListener listener){
        this.listener = listener;
    }

    private CheckItemClickListener listener;

    public interface CheckItemClickListener{
        void onItemClick(View v, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CheckCategoryCheckRecord record = records.get(position);
        // A null score means the category has not been checked yet, so the row shows the "待考核"
        // label and no numbers.
        if(record.getScore() == null){
            holder.scoreView.setText("待考核");
        }else{
            // Score and full mark are both rounded to two decimals, half-up, with BigDecimal. For
            // example, a score of 87.456 with a full mark of 100 becomes "87.46分/100.00分".
            // getCategory() must be non-null here, and again on the next line.
            holder.scoreView.setText(BigDecimal.valueOf(record.getScore().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP) + "分/" + BigDecimal.valueOf(record.getCategory().getFullMark()).setScale(2, BigDecimal.ROUND_HALF_UP) + "分");
        }
        holder.nameView.setText(record.getCategory().getName());
        // The icon is visible only when the expert mode is 1 and getFinish() is false. Any other
        // mode hides it, and in mode 1 practiceRecord must be non-null.
        if(activity.getExpertMode() == 1){
            if(practiceRecord.getFinish()){
                holder.rightIcon.setVisibility(View.GONE);
            }else {
                holder.rightIcon.setVisibility(View.VISIBLE);
            }
        }else{
            holder.rightIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so a tap reports the row's index as
                // it was when this row was last bound.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.adapter_check, parent, false);
        return new CheckViewHolder(v);
    }

    public class CheckViewHolder extends RecyclerView.ViewHolder{

        TextView nameView;
        TextView scoreView;
        ImageView rightIcon;

        public CheckViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.category_name);
            scoreView = itemView.findViewById(R.id.category_status_score);
            rightIcon = itemView.findViewById(R.id.check_right);
        }
    }
}
