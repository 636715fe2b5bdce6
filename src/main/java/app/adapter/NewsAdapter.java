/*
 * Displays news items in one of two layouts that share a single item view. An item with a
 * thumbnail URL shows the image container: Glide loads the thumbnail, and the title and a
 * reformatted time are filled in. An item without one shows the plain container with its title and
 * the raw time. Both containers exist in every inflated view and each bind switches their
 * visibility, so one view type serves both kinds of row. Row taps go to the registered listener
 * with the position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.NewsDetail;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import app.util.DateUtils;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private Context context;
    private List<NewsDetail> news;
    private NewsItemClickListener listener;

    public NewsAdapter(Context context, List<NewsDetail> news) {
        new ArrayList<>();
        this.context = context;
        this.news = news;
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    public interface NewsItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(NewsItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {
        // Only a null thumbnail URL selects the plain layout. An empty string still takes the
        // image branch and is passed to Glide.
        if (news.get(position).getThumbUrl()!=null){
            holder.imageContainer.setVisibility(View.VISIBLE);
            holder.plainContainer.setVisibility(View.GONE);
            Glide.with(context).load(news.get(position).getThumbUrl()).into(holder.image);
            holder.title.setText(news.get(position).getTitle());
            // In this branch the creation time goes through DateUtils.convertDate with the pattern
            // yyyy/MM/dd HH:mm:ss. The plain branch below shows the stored string unchanged.
            holder.time.setText(DateUtils.convertDate(news.get(position).getCreateTime(),"yyyy/MM/dd HH:mm:ss"));
        }else{
            // Both branches set both containers' visibility, so a recycled holder never shows the
            // layout from its previous row alongside the current one.
            holder.imageContainer.setVisibility(View.GONE);
            holder.plainContainer.setVisibility(View.VISIBLE);
            holder.plainTitle.setText(news.get(position).getTitle());
            holder.plainTime.setText(news.get(position).getCreateTime());
        }

        // The handler is rebound on each bind so the captured position follows the holder after
        // recycling. A listener must already be registered when a row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_news, parent, false);
        return new NewsViewHolder(v);
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        ImageView image;
        LinearLayout imageContainer;

        TextView plainTitle;
        TextView plainTime;
        LinearLayout plainContainer;

        public NewsViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title1);
            time = view.findViewById(R.id.time1);
            image = view.findViewById(R.id.image);
            // view1 wraps the image, title1 and time1 views, and view2 wraps title2 and time2.
            // These are the two alternate containers switched in onBindViewHolder.
            imageContainer = view.findViewById(R.id.view1);
            plainTitle = view.findViewById(R.id.title2);
            plainContainer = view.findViewById(R.id.view2);
            plainTime = view.findViewById(R.id.time2);
        }
    }
}
