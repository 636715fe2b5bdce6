/*
 * Shows feedback records read-only, one row per record with its content and creation time, and
 * with no click handling. getItemCount treats a null list as empty, so with a null list there are
 * no rows and onBindViewHolder is never called.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.FeedbackRecord;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {

    private final Context context;
    /**
     * final fixes the list reference. To update the rows, the caller changes this same list and
     * then notifies the adapter.
     */
    private final List<FeedbackRecord> records;

    public FeedbackAdapter(Context context, List<FeedbackRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackViewHolder holder, int position) {
        FeedbackRecord record = records.get(position);
        holder.contentView.setText(record.getContent());
        // getCreateTime() is shown as it comes from the record, with no date formatting.
        holder.timeView.setText(record.getCreateTime());
    }

    @NonNull
    @Override
    public FeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_feedback_history, parent, false);
        return new FeedbackViewHolder(v);
    }

    /**
     * Being a static nested class, the holder keeps no reference to the adapter instance.
     */
    static class FeedbackViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        TextView timeView;

        FeedbackViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.feedback_content);
            timeView = itemView.findViewById(R.id.feedback_time);
        }
    }
}
