/*
 * Shows a list of video courses, one row each. A row holds the video's thumbnail, an optional
 * logo, the name, the teacher, the duration, a lock icon and a learned marker. Glide loads both
 * images with the same placeholder. The logo comes from one coverUrl shared by every row, while
 * each other value comes from that row's Video. A tap on the whole row goes to the
 * CourseItemClickListener with the holder's current adapter position.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.Video;

import java.util.List;

/**
 * 视频课程列表
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {

    /**
     * This single URL feeds the logo of every row; when it is null, no logo load is started.
     */
    public String coverUrl;
    private Context context;
    private List<Video> videos;
    private CourseItemClickListener itemClickListener;

    public CourseAdapter(Context context, List<Video> videos, String coverUrl) {
        this.context = context;
        this.videos = videos;
        this.coverUrl = coverUrl;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public void setOnItemClickListener(CourseItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final CourseViewHolder holder, int position) {
        final Video video = videos.get(position);

        // 加载视频的封面图
        RequestOptions optionsThumb = new RequestOptions().placeholder(R.drawable.video_placeholder);
        Glide.with(context).load(video.getThumbUrl()).apply(optionsThumb).into(holder.coverView);

        // With a null coverUrl, logoView is left untouched, so it shows whatever image it already
        // held.
        if (coverUrl != null) {
            Glide.with(context).load(coverUrl).apply(optionsThumb).into(holder.logoView);
        }


        // 视频的名称
        holder.titleView.setText(video.getName());
        holder.teacherView.setText("讲师：" + video.getTeacher());
        // canBrowse decides the look: a browsable video gets the dark title colour and no lock,
        // otherwise the title turns grey and the lock icon appears.
        if (video.isCanBrowse()) {
            holder.titleView.setTextColor(Color.parseColor("#51565D"));
            holder.lockIcon.setVisibility(View.GONE);
        } else {
            holder.titleView.setTextColor(Color.parseColor("#9EA3A7"));
            holder.lockIcon.setVisibility(View.VISIBLE);
        }
        // 视频的时长
        int duration = video.getDuration();
        // Integer division already truncates, so Math.floor does not change the value. For
        // example, 125 gives min 2 and sec 5, which is shown as "2:5" because seconds are not
        // zero-padded.
        int min = (int) Math.floor(duration / 60);
        int sec = duration % 60;
        holder.totalView.setText("时长：" + min + ":" + sec);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the index matches the list even
                // after items move without a rebind. The listener is called without a null check,
                // so setOnItemClickListener must be called before any row is tapped.
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        // Any non-null learn record counts as learned and shows the marker; null hides it.
        if (video.getLearn() == null) {
            holder.learnedIcon.setVisibility(View.GONE);
        } else {
            holder.learnedIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_video_course, viewGroup, false);
        return new CourseViewHolder(view);
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {

        // 视频列表的参数
        TextView titleView;
        TextView teacherView;
        ImageView coverView;
        TextView totalView;
        ImageView lockIcon;
        ImageView learnedIcon;
        ImageView logoView;

        public CourseViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.nav_title);
            teacherView = itemView.findViewById(R.id.teacher);
            coverView = itemView.findViewById(R.id.picture);
            totalView = itemView.findViewById(R.id.total);
            lockIcon = itemView.findViewById(R.id.lock);
            learnedIcon = itemView.findViewById(R.id.learned_icon);
            logoView = itemView.findViewById(R.id.logo);
        }
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface CourseItemClickListener {
        void onItemClick(View view, int position);
    }
}
