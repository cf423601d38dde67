/*
 * On a successful fetch, appends every array element to the activity's apps list, then builds a
 * new AppsAdapter over that list and sets it on the recycler view.
 */
package listeners;

import com.android.volley.Response;
import com.seltatix.charactermod.menus2.AppsActivity;

import org.json.JSONArray;

import adapters.AppsAdapter;

/**
 * Fills the screen's list with the fetched apps and shows them.
 */
public final class AppsResponseListener implements Response.Listener<JSONArray> {

    final public AppsActivity activity;

    public AppsResponseListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            // Appends rather than replaces. An element that is not an object becomes null through
            // optJSONObject and is still added.
            activity.apps.add(response.optJSONObject(i));
        }
        activity.adapter = new AppsAdapter(activity.apps);
        activity.appsRecyclerView.setAdapter(activity.adapter);
    }
}
