/*
 * Binds the fragment_main layout: a list, a progress bar and an online search area with a button,
 * an icon and a label. inflate creates the view tree and bind resolves the six child views by ID
 * in a fixed order, returning an instance only when all are found and otherwise throwing a
 * NullPointerException naming the first absent one.
 */
package cn.calrolix.dictlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calrolix.dictlib.R;

public final class FragmentMainBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts its argument to RelativeLayout, so a root of another type
     * fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSearchOnline;

    @NonNull
    public final ImageView icSearchOnline;

    @NonNull
    public final RelativeLayout layoutSearchOnline;

    @NonNull
    public final ListView lvSearch;

    @NonNull
    public final ProgressBar progressbarSearch;

    @NonNull
    public final TextView tvOnlineSearch;

    /**
     * Private; bind is the only caller and passes only non-null references.
     */
    private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearchOnline,
            @NonNull ImageView icSearchOnline, @NonNull RelativeLayout layoutSearchOnline,
            @NonNull ListView lvSearch, @NonNull ProgressBar progressbarSearch,
            @NonNull TextView tvOnlineSearch) {
        this.rootView = rootView;
        this.btnSearchOnline = btnSearchOnline;
        this.icSearchOnline = icSearchOnline;
        this.layoutSearchOnline = layoutSearchOnline;
        this.lvSearch = lvSearch;
        this.progressbarSearch = progressbarSearch;
        this.tvOnlineSearch = tvOnlineSearch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root itself comes back; a non-null parent only
        // contributes layout parameters here.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        // A true attachToParent with a null parent makes parent.addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // A break from any check skips the return and lands on the throw, with id set to the view
        // that was not found; e.g. if lvSearch is absent, progressbar_search and tvOnlineSearch
        // are never looked up.
        missingId: {
            id = R.id.btnSearchOnline;
            Button btnSearchOnline = rootView.findViewById(id);
            if (btnSearchOnline == null) {
                break missingId;
            }

            id = R.id.ic_search_online;
            ImageView icSearchOnline = rootView.findViewById(id);
            if (icSearchOnline == null) {
                break missingId;
            }

            id = R.id.layoutSearchOnline;
            RelativeLayout layoutSearchOnline = rootView.findViewById(id);
            if (layoutSearchOnline == null) {
                break missingId;
            }

            id = R.id.lvSearch;
            ListView lvSearch = rootView.findViewById(id);
            if (lvSearch == null) {
                break missingId;
            }

            id = R.id.progressbar_search;
            ProgressBar progressbarSearch = rootView.findViewById(id);
            if (progressbarSearch == null) {
                break missingId;
            }

            id = R.id.tvOnlineSearch;
            TextView tvOnlineSearch = rootView.findViewById(id);
            if (tvOnlineSearch == null) {
                break missingId;
            }

            return new FragmentMainBinding((RelativeLayout) rootView, btnSearchOnline,
                    icSearchOnline, layoutSearchOnline, lvSearch, progressbarSearch,
                    tvOnlineSearch);
        }
        // Only reached after a break; the resource name of the absent ID is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
