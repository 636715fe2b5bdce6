/*
 * Displays practice tests, each row showing the test name, the share of correct answers as a
 * percentage, and answered over total questions. A tap on the row's answer button reports the row
 * position to the registered listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.PracticeTestList;

import java.math.BigDecimal;
import java.util.List;

public class PracticeTestAdapter extends RecyclerView.Adapter<PracticeTestAdapter.PracticeTestViewHolder> {

    private Context context;
    private List<PracticeTestList> tests;
    private PracticeTestItemClickListener listener;

    public PracticeTestAdapter(Context context, List<PracticeTestList> tests) {
        this.context = context;
        this.tests = tests;
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    public interface PracticeTestItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(PracticeTestItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PracticeTestViewHolder holder, final int position) {
        PracticeTestList practiceTestList = tests.get(position);
        holder.navTitle.setText(practiceTestList.getName());
        // A zero question count skips the division and shows "0", with no percent sign.
        if (practiceTestList.getQuestionCnt() != 0) {
            holder.precision
                    .setText((int)(practiceTestList.getIsCorrectNum()*1.0 / practiceTestList.getQuestionCnt()*100)+"%");

            // The ratio is rounded half up to two decimals before it is multiplied by 100, so the
            // percentage comes out in whole steps. For example, 2 correct of 3 gives 0.67, then
            // 67.00, shown as "67.00%"; 1 of 8 gives 0.13 and "13.00%".
            BigDecimal precision = (new BigDecimal(practiceTestList.getIsCorrectNum()).divide(
                    BigDecimal.valueOf(practiceTestList.getQuestionCnt()), 2, BigDecimal.ROUND_HALF_UP
            )).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);

            holder.precision.setText(precision.toPlainString() + "%");
        } else {
            holder.precision.setText("0");
        }
        // This runs in both branches and shows answered over total, for example "5/20".
        holder.answer.setText(practiceTestList.getAnswerNum() + "/" + practiceTestList.getQuestionCnt());

        // Only the answer button gets a handler, so taps elsewhere on the row are not reported.
        // The listener receives the itemView, not the button, and must be registered before the
        // first tap.
        holder.toAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public PracticeTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_practice_test, parent, false);
        return new PracticeTestViewHolder(v);
    }

    public class PracticeTestViewHolder extends RecyclerView.ViewHolder {
        TextView navTitle;
        TextView precision;
        TextView answer;
        TextView toAnswer;

        public PracticeTestViewHolder(View view) {
            super(view);
            navTitle = view.findViewById(R.id.nav_title);
            precision = view.findViewById(R.id.precision);
            answer = view.findViewById(R.id.answer);
            toAnswer = view.findViewById(R.id.to_answer);


        }
    }
}
