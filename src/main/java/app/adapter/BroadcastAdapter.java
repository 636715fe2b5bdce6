/*
 * Binds a list of BroadCast entries to rows of the adapter_broadcast layout. Each entry's status
 * code picks the row's texts, button label, button background and click behaviour. RecyclerView
 * calls onCreateViewHolder to inflate a row and cache its child views once, then calls
 * onBindViewHolder for each position to fill those cached views from broadcasts.get(position). The
 * constructor keeps the caller's list reference, so rows show whatever that list holds when they
 * are bound.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.util.DateUtils;

import com.dalmevex.exam.R;
import com.dalmevex.exam.activity.WebViewActivity;
import com.dalmevex.exam.entity.BroadCast;

import java.util.List;

public class BroadcastAdapter extends RecyclerView.Adapter<BroadcastAdapter.BroadcastViewHolder> {

    private Context context;

    private List<BroadCast> broadcasts;

    public BroadcastAdapter(Context context, List<BroadCast> broadcasts){
        this.context = context;
        this.broadcasts = broadcasts;
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed to the constructor, so that list must be
        // non-null. RecyclerView only binds positions 0 to size-1, so a change in the list's size
        // has to be followed by a notify call on the adapter before the next layout pass.
        return broadcasts.size();
    }

    public void setOnItemClickListener(BroadcastItemClickListener listener){
        this.listener = listener;
    }

    private BroadcastItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull BroadcastViewHolder holder, int position) {
        // Rows are recycled, so every branch below sets both layouts, the teacher line, the total
        // line, the button text and the button background again. A status other than 0, 1 or 2
        // matches no branch, and a reused row then keeps everything an earlier binding set.
        final BroadCast broadcast = broadcasts.get(position);
        // Glide loads the thumbnail asynchronously and ties the request to the lifecycle of
        // context. Loading into a recycled ImageView replaces any request still pending for that
        // view, so a late image from an earlier row does not appear here.
        Glide.with(context).load(broadcast.getThumbUrl()).into(holder.pictureView);
        holder.titleView.setText(broadcast.getName());
        // Status 1 is the live case, as the Chinese comment below says, and it is the only branch
        // that makes a row tap open the stream.
        if(broadcast.getStatus() == 1){
            //正在直播
            holder.firstLayout.setVisibility(View.GONE);
            holder.secondLayout.setVisibility(View.VISIBLE);
            holder.teacherView.setText("讲师：" + broadcast.getTeacher());
            holder.totalView.setText("直播中...");
            holder.actionButton.setText("立即观看");
            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.background_green));
            // The anonymous listener captures this binding's final broadcast, so a tap opens
            // WebViewActivity with that entry's live URL under "url" and its name under "title".
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, which this intent does not set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", broadcast.getLiveUrl());
                    intent.putExtra("title", broadcast.getName());
                    context.startActivity(intent);
                }
            });
        }else if(broadcast.getStatus() == 0){
            //即将开始
            holder.firstLayout.setVisibility(View.GONE);
            holder.secondLayout.setVisibility(View.VISIBLE);
            holder.teacherView.setText("讲师：" + broadcast.getTeacher());
            // DateUtils.convertDate formats the start time with the pattern "MM-dd HH:mm", giving
            // month-day and 24-hour time, after the "直播：" prefix.
            holder.totalView.setText("直播：" + DateUtils.convertDate(broadcast.getStartTime(), "MM-dd HH:mm"));
            holder.actionButton.setText("即将开始");
            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_16));
            // A reused row must not keep a live broadcast's click.
            holder.itemView.setOnClickListener(null);
            // The action button gets a listener only when the entry has no reservation. When a
            // reservation exists, the button keeps whatever listener an earlier binding of this
            // holder left on it.
            if(broadcast.getReservation() == null){
                //没有预约
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }else if(broadcast.getStatus() == 2){
            //已结束
            holder.firstLayout.setVisibility(View.GONE);
            holder.secondLayout.setVisibility(View.VISIBLE);
            holder.teacherView.setText("讲师：" + broadcast.getTeacher());
            holder.totalView.setText("直播：" + DateUtils.convertDate(broadcast.getStartTime(), "MM-dd HH:mm"));
            holder.actionButton.setText("已结束");
            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.background_gray_16));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public BroadcastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that the parent only supplies layout params; RecyclerView
        // attaches the row view itself, and attaching it here would make it fail.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_broadcast, parent, false);
        return new BroadcastViewHolder(v);
    }

    public interface BroadcastItemClickListener{

    }

    /**
     * Looks up each child view once, when the row is inflated, so that every later bind only sets
     * values and does not search the view tree again.
     */
    public class BroadcastViewHolder extends RecyclerView.ViewHolder{

        TextView titleView;
        TextView teacherView;
        ImageView pictureView;
        TextView totalView;
        LinearLayout firstLayout;
        LinearLayout secondLayout;
        TextView teacherView1;
        TextView actionButton;
        TextView totalView1;

        public BroadcastViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.nav_title);
            teacherView = itemView.findViewById(R.id.teacher);
            pictureView = itemView.findViewById(R.id.picture);
            totalView = itemView.findViewById(R.id.total);
            firstLayout = itemView.findViewById(R.id.view1);
            secondLayout = itemView.findViewById(R.id.view2);
            teacherView1 = itemView.findViewById(R.id.teacher1);
            // The status button is a TextView with the id appointment. Its text and background are
            // rewritten on every bind.
            actionButton = itemView.findViewById(R.id.appointment);
            totalView1 = itemView.findViewById(R.id.total1);
        }
    }

}
