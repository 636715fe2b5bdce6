/*
 * Displays messages as rows with each message's title and creation time. A tap on any row is
 * reported to the registered listener with that row's position. The list given to the constructor
 * is read again on every bind, so changes to it appear once the adapter is notified.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.Message;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    private Context context;
    private List<Message> messages;
    private MessageItemClickListener listener;

    public MessageAdapter(Context context, List<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public interface MessageItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(MessageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, final int position) {
        // The creation time is shown exactly as the message stores it, with no date formatting.
        holder.time.setText(messages.get(position).getCreateTime());
        holder.title.setText(messages.get(position).getTitle());

        // A new handler is set on every bind, so the captured position always matches the row this
        // recycled holder now shows. A listener must be registered before the first tap, because
        // it is called without a check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_message, parent, false);
        return new MessageViewHolder(v);
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;

        public MessageViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title1);
            time = view.findViewById(R.id.time);
        }
    }
}
