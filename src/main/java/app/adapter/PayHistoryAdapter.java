/*
 * Displays payment records, one row each, showing the exam name, the payment finish time
 * reformatted for display, and the paid amount rounded to two decimals. A tap on a row is passed
 * to the registered listener with the tapped view and the row position.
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
import com.dalmevex.exam.entity.Apply;

import java.math.BigDecimal;
import java.util.List;

import app.util.DateUtils;

public class PayHistoryAdapter extends RecyclerView.Adapter<PayHistoryAdapter.PayHistoryViewHolder> {

    private Context context;
    private List<Apply> applies;
    private PayHistoryItemClickListener listener;

    public PayHistoryAdapter(Context context, List<Apply> applies) {
        this.context = context;
        this.applies = applies;
    }

    @Override
    public int getItemCount() {
        return applies.size();
    }

    public interface PayHistoryItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(PayHistoryItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PayHistoryViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The holder may be recycled, so every TextView is written on every bind, including the
        // blank exam name below.
        Apply apply = applies.get(position);
        // When getExam() is null, the name is left empty rather than kept from an earlier row.
        if (apply.getExam()!=null){
            holder.trainingName.setText(apply.getExam().getName());
        } else {
            holder.trainingName.setText("");
        }
        // The finish time is parsed with the pattern yyyy-MM-dd HH:mm:ss and formatted back as
        // yyyy/MM/dd HH:mm:ss. The visible change is that dashes become slashes, while the time of
        // day is kept.
        holder.trainingDate.setText(DateUtils.formatDate(DateUtils.parseDate(apply.getPayFinishTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy/MM/dd HH:mm:ss"));
        // Rounding is half up to two places, so 12.345 shows as 12.35 and 30 shows as 30.00. With
        // scale 2, the string concatenation prints plain digits, not exponent form.
        holder.payPrice.setText("" + BigDecimal.valueOf(apply.getRealityPayMoney()).setScale(2, BigDecimal.ROUND_HALF_UP));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view passed here is the one the handler is set on, the row's itemView. A
                // listener must be registered before the first tap.
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public PayHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_pay_his, parent, false);
        return new PayHistoryViewHolder(v);
    }

    public class PayHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView trainingName;
        TextView trainingDate;
        TextView payPrice;

        public PayHistoryViewHolder(View view) {
            super(view);
            trainingName = view.findViewById(R.id.training_name);
            trainingDate = view.findViewById(R.id.training_date);
            payPrice = view.findViewById(R.id.pay_price);
        }
    }
}
