/*
 * Shows a list of JSON objects in a RecyclerView, one inflated app_row view per element. Each row
 * shows the element's name and opens its link through an ACTION_VIEW intent when tapped. The
 * adapter holds the list it was given and reads it live in getItemCount and in binding, and every
 * element must be a JSONObject or binding throws a ClassCastException.
 */
package adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.charactermod.R;

import org.json.JSONObject;

import java.util.List;

/**
 * One row per app: its name, and a tap opens its link.
 */
public final class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppHolder> {

    /**
     * Typed as List<?> because elements are only cast to JSONObject when a row is bound.
     */
    final public List<?> apps;

    public AppsAdapter(List<?> apps) {
        this.apps = apps;
    }

    @Override
    public final AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(AppHolder holder, int position) {
        // The row's root view must be a TextView, as the cast of itemView below requires; app is
        // final so the click listener can capture it.
        final JSONObject app = (JSONObject) apps.get(position);
        ((TextView) holder.itemView).setText(app.optString("name"));
        // A new listener is set on every bind and replaces the one left from the row's previous
        // position, so a recycled row opens the link of the app it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.optString("link"))));
            }
        });
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }

    public static final class AppHolder extends RecyclerView.ViewHolder {
        public AppHolder(View itemView) {
            super(itemView);
        }
    }
}
