/*
 * Builds a course catalogue list. Each video shows its title, learner count, formatted duration
 * and a learned icon, and the entry at currentIndex is highlighted. currentIndex is fixed when the
 * adapter is built. setVideos only swaps the list reference, so the caller must notify the adapter
 * for the rows to change.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.Video;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private Context context;

    private List<Video> videos;

    /**
     * Index of the video to highlight; it is compared with each bound position, and no row is
     * highlighted if it is out of range.
     */
    private int currentIndex;

    public VideoAdapter(Context context, List<Video> videos, int currentIndex){
        this.context = context;
        this.videos = videos;
        this.currentIndex = currentIndex;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public void setOnItemClickListener(VideoItemClickListener listener){
        this.listener = listener;
    }
    private VideoItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder holder, final int position) {
        final Video video = videos.get(position);
        // The current row's title uses the green colour resource and every other title uses
        // black_word. Both branches set a colour, so a recycled row never keeps a stale highlight.
        if(position == currentIndex){
            holder.titleView.setTextColor(context.getResources().getColor(R.color.green));
        }else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.black_word));
        }
        holder.titleView.setText(video.getName());
        holder.personView.setText(video.getLearnNum() + "人已学");
        // The duration is split into whole minutes and leftover seconds, and a zero part is left
        // out. For example, 125 gives "2分钟5秒", 120 gives "2分钟", 45 gives "45秒", and 0 gives an
        // empty string.
        holder.durationView.setText((video.getDuration()/60 > 0 ?video.getDuration()/60 + "分钟" :"") + (video.getDuration()%60 > 0 ? video.getDuration()%60 + "秒" : ""));
        // timeView is cleared on every bind, so a recycled row never shows earlier text there.
        holder.timeView.setText("");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time and is passed with the row view.
                listener.onItemClick(holder.itemView, position);
            }
        });
        // The learned icon shows when getLearn() is non-null and is hidden otherwise.
        if(video.getLearn() == null){
            holder.learnedIcon.setVisibility(View.GONE);
        }else{
            holder.learnedIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_course_catalogue, parent, false);
        return new VideoViewHolder(v);
    }

    public interface VideoItemClickListener{
        void onItemClick(View view, int position);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder{

        TextView titleView;
        TextView durationView;
        TextView timeView;
        TextView personView;
        ImageView learnedIcon;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.nav_title);
            durationView = itemView.findViewById(R.id.duration);
            timeView = itemView.findViewById(R.id.time);
            personView = itemView.findViewById(R.id.person);
            learnedIcon = itemView.findViewById(R.id.learned_icon);
        }
    }

    /**
     * Replaces only the list reference. It does not notify RecyclerView and leaves currentIndex
     * unchanged, so the highlight stays on the same index in the new list.
     */
    public void setVideos(List<Video> videos){
        this.videos = videos;
    }

}
