/*
 * Lists majors by name. A tap on a row's next layout starts ExamSpeListActivity for that major's
 * exam, passing type 1. Navigation happens inside the adapter itself; the listener interface it
 * stores declares no methods.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.activity.ExamSpeListActivity;
import com.dalmevex.exam.entity.Major;

import java.util.ArrayList;
import java.util.List;

public class MajorAdapter extends RecyclerView.Adapter<MajorAdapter.MajorViewHolder> {

    private Context context;
    private List<Major> majors;
    private ArrayList<Major> selectedMajors = new ArrayList<Major>();

    public MajorAdapter(Context context, List<Major> majors ) {
        this.context = context;
        this.majors = majors;

    }

    public interface MajorItemClickListener {

    }

    @Override
    public int getItemCount() {
        return majors.size();
    }

    public void setOnItemClickListener(MajorItemClickListener listener) {
        this.listener = listener;
    }

    private MajorItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull MajorViewHolder holder, int position) {
        final Major major = majors.get(position);
        holder.titleView.setText(major.getName());
        // Only nextLayout gets a listener, so taps elsewhere in the row do nothing from here. The
        // listener captures this binding's final major.
        holder.nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExamSpeListActivity.class);

                // The major's exam is sent under "exam", with "type" set to 1. putExtra with an
                // object needs Exam to be Serializable or Parcelable.
                intent.putExtra("exam", major.getExam());
                intent.putExtra("type",1);
                // If context is not an Activity, starting the activity needs
                // FLAG_ACTIVITY_NEW_TASK, which this intent does not add.
                context.startActivity(intent);
            }
        });

    }

    @Override
    public MajorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the adapter_exam layout, where nav_title holds the name and next is the
        // tappable area.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_exam, parent, false);
        return new MajorViewHolder(v);


    }


    public class MajorViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        LinearLayout nextLayout;

        public MajorViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.nav_title);
            nextLayout = itemView.findViewById(R.id.next);
        }
    }

}
