/*
 * Shows image-text items as a thumbnail with a placeholder, a learner count, and a lock icon for
 * items that cannot be browsed. A row tap reports the holder's adapter position read at the moment
 * of the tap instead of a position captured at bind time, so moves since the last bind are
 * reflected.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.ImageText;

import java.util.List;

public class ImageTextAdapter extends RecyclerView.Adapter<ImageTextAdapter.ImageTextViewHolder> {

    private Context context;

    private List<ImageText> imageTexts;

    public ImageTextAdapter(Context context, List<ImageText> imageTexts){
        this.context = context;
        this.imageTexts = imageTexts;
    }

    public interface ImageTextItemClickListener{
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return imageTexts.size();
    }

    public void setOnItemClickListener(ImageTextItemClickListener listener){
        this.listener = listener;
    }

    private ImageTextItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull ImageTextViewHolder holder, int position) {
        final ImageText imageText = imageTexts.get(position);
        // The placeholder drawable is shown while Glide loads the thumbnail, and a new load into a
        // recycled view replaces its pending request.
        Glide.with(context).load(imageText.getThumbUrl()).apply(new RequestOptions().placeholder(R.drawable.image_text_placeholder)).into(holder.imageView);
        // The count is set only when it is non-null. When it is null, a reused row keeps the text
        // from its earlier binding.
        if(imageText.getLearnNum() != null)
            holder.learnNumView.setText("学习人数：" + imageText.getLearnNum());
        // The lock icon shows exactly when isCanBrowse() is false, and both branches set
        // visibility so recycled rows stay correct.
        if(imageText.isCanBrowse()){
            holder.lockIcon.setVisibility(View.GONE);
        }else{
            holder.lockIcon.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) if the item has been
                // removed before layout catches up, so the listener may receive -1.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ImageTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_image_text_list, parent, false);
        return new ImageTextViewHolder(v);
    }

    public class ImageTextViewHolder extends RecyclerView.ViewHolder{

        LinearLayout firstLayout;
        ImageView imageView;
        ImageView lockIcon;
        TextView learnNumView;

        public ImageTextViewHolder(View itemView){
            super(itemView);
            firstLayout = itemView.findViewById(R.id.first_view);
            imageView = itemView.findViewById(R.id.image);
            lockIcon = itemView.findViewById(R.id.lock);
            learnNumView = itemView.findViewById(R.id.learn_num);
        }
    }

}
