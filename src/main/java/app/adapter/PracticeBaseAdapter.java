/*
 * Lets the user pick up to three training bases from a list, in order of preference. Click
 * handlers are created once per holder in onCreateViewHolder and read the current position from a
 * view tag that onBindViewHolder writes, so one handler serves whichever row the holder is
 * showing. Tapping the radio button toggles a base's checked flag. updateSelection keeps the
 * checked positions in order, numbers the checked bases by that order, and writes their ids as a
 * comma-joined string into the activity's selectedBases field.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.activity.PracticeBaseActivity;
import com.dalmevex.exam.entity.TrainBase;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;

public class PracticeBaseAdapter extends RecyclerView.Adapter<PracticeBaseAdapter.BaseViewHolder> {
    private PracticeBaseActivity activity;
    private List<TrainBase> trainBases;
    private BaseItemClickListener listener;
    /**
     * Holds positions in the order they were checked. Its size is what enforces the limit of
     * three.
     */
    private List<Integer> checkedPositions = new ArrayList<>();

    public PracticeBaseAdapter(PracticeBaseActivity activity, List<TrainBase> trainBases) {
        this.activity = activity;
        this.trainBases = trainBases;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.adapter_practice_base, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(v);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position tag is written in onBindViewHolder, so a holder is read here only
                // after it has been bound at least once.
                int position = (int) holder.itemView.getTag(R.id.practice_base_adapter_position);
                listener.onItemClick(view, position);
            }
        });
        holder.radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) holder.itemView.getTag(R.id.practice_base_adapter_position);
                TrainBase trainBase = holder.itemView.getTag(R.id.practice_base_adapter) == null ? null : (TrainBase) holder.itemView.getTag(R.id.practice_base_adapter);
                // The checked state is read from the data, not the widget. A RadioButton tap never
                // unchecks it, so the full rebind below is what clears the widget when a checked
                // base is tapped again.
                if (trainBases.get(position).isChecked()) {
                    trainBases.get(position).setChecked(false);
                    updateSelection(position, false);
                    notifyDataSetChanged();
                } else {
                    // With three positions already held, a fourth tap shows a toast and leaves the
                    // base unchecked. The rebind below then resets the radio button, which the tap
                    // itself had turned on.
                    if (checkedPositions.size() >= 3) {
                        ToastUtils.showShort(activity, "最多选择3个单位");
                        trainBases.get(position).setChecked(false);
                    } else {
                        trainBases.get(position).setChecked(true);
                        updateSelection(position, true);
                    }
                }
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return trainBases.size();
    }

    public interface BaseItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(BaseItemClickListener listener) {
        this.listener = listener;
    }

    // Renumbers the checked bases and rebuilds the comma-separated id list on the activity
    public void updateSelection(int position, boolean add) {
        // A position is added only when its base goes from unchecked to checked, so each position
        // appears at most once and the loop removes at most one matching entry.
        if (add) {
            checkedPositions.add(Integer.valueOf(position));
        } else {
            for (int i = 0; i < checkedPositions.size(); i++) {
                if (checkedPositions.get(i) == position) {
                    checkedPositions.remove(i);
                }
            }
        }

        // The string is rebuilt from scratch on every call, and it stays null when nothing is
        // checked. For example, checked positions [4, 1] whose bases have ids 17 and 9 get indexes
        // 1 and 2 and produce "17,9".
        activity.selectedBases = null;
        int index = 1;
        for (Integer pos : checkedPositions) {
            // Unchecked bases keep their old checkedIndex, but the bind shows the number only
            // while isChecked is true.
            trainBases.get(pos).setCheckedIndex(index);
            if (activity.selectedBases == null) {
                activity.selectedBases = "" + trainBases.get(pos).getTbId();
            } else {
                activity.selectedBases = activity.selectedBases + "," + trainBases.get(pos).getTbId();
            }
            index++;
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        TrainBase trainBase = trainBases.get(position);
        // Both tags are refreshed on every bind, so the handlers created in onCreateViewHolder
        // always act on the row currently shown.
        holder.itemView.setTag(R.id.practice_base_adapter_position, position);
        holder.itemView.setTag(R.id.practice_base_adapter, trainBase);
        holder.baseName.setText(trainBase.getName());
        if (trainBase.isChecked()) {
            holder.radio.setChecked(true);
            holder.indexText.setVisibility(View.VISIBLE);
            // The label shows the 1-based checkedIndex assigned by updateSelection, so removing an
            // earlier choice moves later bases up one place.
            holder.indexText.setText("第" + trainBase.getCheckedIndex() + "志愿");
        } else {
            holder.radio.setChecked(false);
            holder.indexText.setVisibility(View.GONE);
        }
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView baseName;
        TextView indexText;
        RadioButton radio;

        public BaseViewHolder(View view) {
            super(view);
            baseName = view.findViewById(R.id.base_name);
            radio = view.findViewById(R.id.base_radio);
            indexText = view.findViewById(R.id.intent_base_index);
        }
    }
}
