/*
 * Displays question entries with the library name, a question-type label, the content and the
 * creation time, and each row has a cancel button and an answer button. Both buttons report to the
 * same listener method. The listener tells them apart by the view it receives, which is the tapped
 * button itself, along with the row position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.SubjectDetail;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {

    private Context context;
    private List<SubjectDetail> subjects;
    private SubjectItemClickListener listener;

    public SubjectAdapter(Context context, List<SubjectDetail> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public interface SubjectItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(SubjectItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, final int position) {
        SubjectDetail subjectDetail = subjects.get(position);
        holder.title.setText(subjectDetail.getLibName());
        // Only type values 0 and 1 set a label here. Any other value leaves the TextView with
        // whatever text it already holds.
        if (subjectDetail.getType() == 0) {
            holder.type.setText("单项选择题");
        } else if (subjectDetail.getType() == 1) {
            holder.type.setText("多项选择题");
        }
        holder.content.setText(subjectDetail.getContent());
        // The creation time is shown exactly as stored, with no date formatting.
        holder.time.setText(subjectDetail.getCreateTime());

        // The handlers are reset on every bind so the captured position matches the current row. A
        // listener must be registered before either button is tapped.
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing holder.cancel rather than the row view lets the listener tell the two
                // buttons apart by the view it receives.
                listener.onItemClick(holder.cancel, position);
            }
        });
        holder.answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(holder.answer, position);
            }
        });
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_subject, parent, false);
        return new SubjectViewHolder(v);
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView type;
        TextView content;
        TextView cancel;
        TextView time;
        TextView answer;

        public SubjectViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.nav_title);
            type = view.findViewById(R.id.subject_type);
            content = view.findViewById(R.id.contexts);
            cancel = view.findViewById(R.id.cancel);
            time = view.findViewById(R.id.time);
            answer = view.findViewById(R.id.answer);
        }
    }
}
