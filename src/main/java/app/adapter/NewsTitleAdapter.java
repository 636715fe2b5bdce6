/*
 * Shows a row of news category tabs whose widths split the screen width, less 20dp, evenly among
 * the titles. An indicator view is visible only under the selected tab. A tap stores the tab's
 * position as the selection, rebinds every row so the indicator moves, and then reports the tap to
 * the registered listener. The initial selection comes from the constructor, and a value outside
 * the list range shows no indicator.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.NewsTitleBean;

import java.util.ArrayList;
import java.util.List;

public class NewsTitleAdapter extends RecyclerView.Adapter<NewsTitleAdapter.NewsTitleViewHolder> {

    private Context context;
    private List<NewsTitleBean> titles;
    private NewsTitleClickListener listener;
    private int selectedPosition;

    public NewsTitleAdapter(Context context, List<NewsTitleBean> titles, int selectedPosition) {
        new ArrayList<>();
        this.context = context;
        this.titles = titles;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public interface NewsTitleClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(NewsTitleClickListener listener) {
        this.listener = listener;
    }

    // Screen width minus 20dp
    int computeItemWidth(Context context) {
        // density * 20 converts 20dp to pixels, and adding 0.5f before the int cast rounds to the
        // nearest pixel. On a 1080px-wide screen at density 3.0 this gives 1080 - 60 = 1020.
        return (context.getResources().getDisplayMetrics().widthPixels - (int) (context.getResources().getDisplayMetrics().density * 20 + 0.5f));
    }

    @Override
    public void onBindViewHolder(NewsTitleViewHolder holder, final int position) {
        holder.navTitle.setText(titles.get(position).getName());
        if (selectedPosition == position) {
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.indicator.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is updated before notifyDataSetChanged, so the rebind compares
                // every row against the new position.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public NewsTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_title, parent, false);
        if (titles != null) {
            if (titles.size() > 0) {
                // Integer division splits the width by the title count at creation time, so 1020px
                // across 4 titles gives 255px per tab. Views created earlier keep the width they
                // were given.
                v.getLayoutParams().width = computeItemWidth(parent.getContext()) / titles.size();
            }
        }
        return new NewsTitleViewHolder(v);
    }

    public class NewsTitleViewHolder extends RecyclerView.ViewHolder {
        TextView navTitle;
        TextView indicator;

        public NewsTitleViewHolder(View view) {
            super(view);
            navTitle = view.findViewById(R.id.nav_title);
            indicator = view.findViewById(R.id.line);


        }
    }
}
