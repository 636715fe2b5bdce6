/*
 * Lists videos wrapped in VideoBean entries, each carrying a Video, a vcId and an error text. A
 * row shows the cover, name, teacher and a minutes-and-seconds duration. Tapping a row opens
 * VideoCourseDetailActivity when the video has a URL, and otherwise shows the entry's error in a
 * toast. Tapping the row's action view goes to the VideoItemClickListener instead.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.activity.VideoCourseDetailActivity;
import com.dalmevex.exam.entity.VideoBean;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 */
public class VideoAdapter2 extends RecyclerView.Adapter<VideoAdapter2.VideoViewHolder> {

    private Context context;
    private List<VideoBean> videos;
    private VideoItemClickListener itemClickListener;

    public VideoAdapter2(Context context, List<VideoBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public void setOnItemClickListener(VideoItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        final VideoBean video = videos.get(position);
        Glide.with(context).load(video.getVideo().getThumbUrl()).into(holder.coverView);
        holder.titleView.setText(video.getVideo().getName());
        holder.teacherView.setText(video.getVideo().getTeacher());
        // Each part is shown only when it is non-zero. For example, 125 gives "2分钟5秒", 120 gives
        // "2分钟", 45 gives "45秒", and 0 gives an empty string.
        String durationTip = (video.getVideo().getDuration() / 60 > 0 ? video.getVideo().getDuration() / 60 + "分钟" : "") + (video.getVideo().getDuration() % 60 > 0 ? video.getVideo().getDuration() % 60 + "秒" : "");
        holder.durationView.setText(durationTip);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null video URL means the video cannot be played, so the wrapper's error
                // message is shown instead of opening the detail screen.
                if (video.getVideo().getVideoUrl() == null) {
                    ToastUtils.showShort(context, video.getError());
                } else {
                    Intent intent = new Intent(context, VideoCourseDetailActivity.class);
                    // The "video" extra carries the csId, not the Video object.
                    intent.putExtra("video", video.getVideo().getCsId());
                    ArrayList list = new ArrayList<>();
                    // This writes the wrapper's vcId onto the shared Video object itself before it
                    // is sent, so the detail screen sees vcId both on the video and as its own
                    // extra.
                    video.getVideo().setVcId(video.getVcId());
                    list.add(video.getVideo());
                    // An ArrayList goes through putExtra's Serializable overload, so its Video
                    // element must be serializable for the intent to be delivered.
                    intent.putExtra("list", list);
                    intent.putExtra("vcId", video.getVcId());
                    context.startActivity(intent);
                }
            }
        });
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is used here, not getAdapterPosition, so it
                // can be stale if items shift without a rebind. The listener must be set before
                // the action view is tapped.
                itemClickListener.onItemClick(holder.actionView, position);
            }
        });
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_video, viewGroup, false);
        return new VideoViewHolder(view);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView teacherView;
        TextView durationView;
        TextView actionView;
        ImageView coverView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.nav_title);
            teacherView = itemView.findViewById(R.id.nurse_name);
            durationView = itemView.findViewById(R.id.minute);
            actionView = itemView.findViewById(R.id.cancel);
            coverView = itemView.findViewById(R.id.picture);
        }
    }

    public interface VideoItemClickListener {
        /**
         * Receives the action view and the row's bound position.
         */
        void onItemClick(View view, int position);
    }
}
