/*
 * Displays majors as text rows, each with two TextViews holding the same name, and only one of
 * them is visible: the green one on the first row and the plain one on every other row. On the
 * first bind of a position, the adapter stores that holder and its two name views in public maps
 * keyed by the position as a string. It also attaches a click handler that passes the holder, the
 * position and the holder map to the registered listener, so the listener can restyle other rows
 * through the maps.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.Major;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MajorAdapter2 extends RecyclerView.Adapter<MajorAdapter2.MajorViewHolder> {

    private Context context;
    private List<Major> majors;
    private MajorItemClickListener listener;
    /**
     * Keys are positions turned into strings, so position 3 is stored under "3"; each key is
     * written once, on the first bind of that position.
     */
    public Map<String, MajorViewHolder> viewHolders = new HashMap<>();
    public Map<String, TextView> nameViews = new HashMap<>();
    public Map<String, TextView> greenNameViews = new HashMap<>();

    public MajorAdapter2(Context context, List<Major> majors) {
        this.context = context;
        this.majors = majors;
    }

    @Override
    public int getItemCount() {
        return majors.size();
    }

    public interface MajorItemClickListener {
        void onItemClick(MajorViewHolder majorViewHolder, int position, Map<String, MajorViewHolder> viewHolders);
    }

    public void setOnItemClickListener(MajorItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MajorViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Major major = majors.get(position);
        holder.name.setText(major.getName());
        holder.greenName.setText(major.getName());

        holder.name.setTag(position);
        // Because of this null check, registration and the click handler run once per position. A
        // later bind of the same position, even into a different holder, leaves the stored holder,
        // views and handler unchanged.
        if (viewHolders.get("" + position) == null) {
            nameViews.put("" + position, holder.name);
            greenNameViews.put("" + position, holder.greenName);
            viewHolders.put("" + position, holder);
            final MajorViewHolder finalHolder = holder;
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is used here without a check, so one must be registered before
                    // the first tap.
                    listener.onItemClick(finalHolder, position, viewHolders);
                }
            });
        }

        // Visibility is set on every bind, not only the first, so a recycled holder shows the
        // right variant for its current position.
        if (position == 0) {
            holder.greenName.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.GONE);
        } else {
            holder.greenName.setVisibility(View.GONE);
            holder.name.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MajorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_major_text, parent, false);
        return new MajorViewHolder(v);
    }

    public class MajorViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView name;
        public TextView greenName;

        public MajorViewHolder(View v) {
            super(v);
            container = v;
            name = v.findViewById(R.id.major_name);
            greenName = v.findViewById(R.id.major_name_green);
        }
    }
}
