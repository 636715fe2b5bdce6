/*
 * Displays a list of image URL strings in a RecyclerView. Each holder inflates one item layout,
 * and binding passes the URL at that position to Glide, which loads it into the holder's
 * ImageView. The list given to the constructor is kept as is, and its size is the item count.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;

import java.util.List;

import com.bumptech.glide.Glide;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private Context context;
    private List<String> urls;
    private ImageClickListener listener;

    public ImageAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public interface ImageClickListener {
    }


    public void setOnItemClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {
        // Glide ties the load to the constructor's context, and calling into() on a recycled
        // ImageView replaces that view's earlier request, so a fast scroll does not leave an older
        // image in place.
        Glide.with(context).load(urls.get(position)).into(holder.image);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_show, parent, false);
        return new ImageViewHolder(v);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }
}
