/*
 * Shows a list of work certificates, one row each, with the certificate number as the title and
 * the certificate image loaded by Glide. Each row can be expanded or collapsed. The holder
 * constructor starts a row collapsed, with the image and the down icon hidden and only the up icon
 * showing. Tapping the up icon reveals the image and the down icon. Tapping the down icon hides
 * them again.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.entity.WorkCertification;

import java.util.List;

/**
 * 证书列表
 */
public class CertificationAdapter extends RecyclerView.Adapter<CertificationAdapter.CertificationViewHolder> {

    private Context context;
    private List<WorkCertification> certifications;
    private CertificationCallback itemClickListener;

    public CertificationAdapter(Context context, List<WorkCertification> certifications) {
        this.context = context;
        // The adapter keeps the caller's list object rather than a copy, so the caller's later
        // changes to it are what the row count and bindings read.
        this.certifications = certifications;
    }

    @Override
    public int getItemCount() {
        // Calls size() on the list given to the constructor, so that list must be non-null.
        return certifications.size();
    }

    public void setOnItemClickListener(CertificationCallback onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final CertificationViewHolder holder, int position) {
        // The row is rebuilt from the entry at this position; the URL and number are passed
        // straight to Glide and setText.
        final WorkCertification certification = certifications.get(position);
        // 证书图片
        Glide.with(context).load(certification.getCertificateUrl()).into(holder.imageView);
        holder.titleView.setText(certification.getCertificateNumber());
        // The down icon collapses the row: it hides the image, hides itself and brings back the up
        // icon.
        holder.downIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.imageView.setVisibility(View.GONE);
                holder.downIcon.setVisibility(View.GONE);
                holder.upIcon.setVisibility(View.VISIBLE);
            }
        });
        // The up icon expands the row, the mirror of the listener above.
        holder.upIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.downIcon.setVisibility(View.VISIBLE);
                holder.upIcon.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public CertificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_work, viewGroup, false);
        return new CertificationViewHolder(view);
    }

    public class CertificationViewHolder extends RecyclerView.ViewHolder {

        // 证书列表的参数
        TextView titleView;
        ImageView imageView;
        ImageView downIcon;
        ImageView upIcon;

        public CertificationViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.nav_title);
            downIcon = itemView.findViewById(R.id.down);
            upIcon = itemView.findViewById(R.id.up);
            imageView = itemView.findViewById(R.id.image);
            // The collapsed look is set only here, not in onBindViewHolder, so a reused holder
            // keeps whatever expanded or collapsed state its previous row left.
            imageView.setVisibility(View.GONE);
            downIcon.setVisibility(View.GONE);
        }
    }

    public interface CertificationCallback {
    }
}
