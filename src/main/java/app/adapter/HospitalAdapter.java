/*
 * Lists hospitals by name. A row tap gives the listener the row view, the bound position and the
 * Hospital object itself. The keyword passed to the constructor is compared with each hospital
 * name during binding, and a match only writes a log line.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.Hospital;

import java.util.ArrayList;

public class HospitalAdapter extends RecyclerView.Adapter<HospitalAdapter.HospitalViewHolder> {

    private Context context;
    private ArrayList<Hospital> hospitals;
    private String keyword;

    /**
     * The arguments come in the order list, context, keyword. keyword must be non-null, because
     * equals is called on it for every row that is bound.
     */
    public HospitalAdapter(ArrayList<Hospital> hospitals, Context context, String keyword) {
        this.context = context;
        this.hospitals = hospitals;
        this.keyword= keyword;
    }

    public interface HospitalItemClickListener {
        void onItemClick(View v, int postion, Hospital hospital);
    }

    @Override
    public int getItemCount() {
        return hospitals.size();
    }

    public void setOnItemClickListener(HospitalItemClickListener listener) {
        this.listener = listener;
    }


    private HospitalItemClickListener listener;

    @Override
    public HospitalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the stored context field is not used for this.
        View   view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hospital_list, parent, false);
        return new HospitalViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final HospitalViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Hospital hospital = hospitals.get(position);
        // keyword.equals(...) is false when the hospital name is null, but it throws if keyword
        // itself is null.
        if (keyword.equals(hospital.getHospital())){
            Log.e("pitalListAdaptde",keyword+"ddd");



        }

        holder.nameView.setText(hospital.getHospital());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // holder.itemView is the same view that was tapped. position and hospital are the
                // values captured when this row was bound.
                listener.onItemClick(holder.itemView, position, hospital);
            }
        });
    }


    static class HospitalViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field hides the public itemView of RecyclerView.ViewHolder. The constructor sets it
         * to the same view, so both names refer to one object.
         */
        View itemView;
        private TextView nameView;


        public HospitalViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = itemView.findViewById(R.id.name);

        }
    }
}
