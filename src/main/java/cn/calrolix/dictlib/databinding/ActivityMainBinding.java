/*
 * Holds typed references to the views of the activity_main layout so callers skip repeated
 * lookups. inflate builds the tree from R.layout.activity_main, optionally adds it to a parent,
 * and hands the root to bind. bind resolves each required child by ID and either returns a fully
 * populated instance or throws. The detail panel is wrapped in its own ViewDetailBinding, so that
 * binding's required views must also be present.
 */
package cn.calrolix.dictlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.calrolix.dictlib.R;

public final class ActivityMainBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the view it receives to RelativeLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final ImageButton btnFav;

    @NonNull
    public final ImageButton buttonSwap;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageButton ivButtonFrom;

    @NonNull
    public final ImageButton ivButtonTo;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvWord;

    @NonNull
    public final SearchView sv;

    @NonNull
    public final RelativeLayout topBanner;

    /**
     * A nested binding rather than a raw view, so the panel's children are reached as
     * viewDetail.btnCopy, viewDetail.tvTrans and so on.
     */
    @NonNull
    public final ViewDetailBinding viewDetail;

    /**
     * Private, so instances come only from bind, which passes references it has already checked
     * for null.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
            @NonNull ImageButton btnFav, @NonNull ImageButton buttonSwap,
            @NonNull RelativeLayout header, @NonNull ImageButton ivButtonFrom,
            @NonNull ImageButton ivButtonTo, @NonNull LinearLayout layoutSearch,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvWord, @NonNull SearchView sv,
            @NonNull RelativeLayout topBanner, @NonNull ViewDetailBinding viewDetail) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.btnFav = btnFav;
        this.buttonSwap = buttonSwap;
        this.header = header;
        this.ivButtonFrom = ivButtonFrom;
        this.ivButtonTo = ivButtonTo;
        this.layoutSearch = layoutSearch;
        this.progressBar = progressBar;
        this.rvWord = rvWord;
        this.sv = sv;
        this.topBanner = topBanner;
        this.viewDetail = viewDetail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attaching, so the returned
        // root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the call returns the layout root itself; a
        // given parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Passing true requires a non-null parent, otherwise parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Every failed lookup breaks past the return to the throw below, and id still holds the ID
        // that was being looked up at that moment.
        missingId: {
            id = R.id.adLayout;
            RelativeLayout adLayout = rootView.findViewById(id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.btnFav;
            ImageButton btnFav = rootView.findViewById(id);
            if (btnFav == null) {
                break missingId;
            }

            id = R.id.button_swap;
            ImageButton buttonSwap = rootView.findViewById(id);
            if (buttonSwap == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.ivButtonFrom;
            ImageButton ivButtonFrom = rootView.findViewById(id);
            if (ivButtonFrom == null) {
                break missingId;
            }

            id = R.id.ivButtonTo;
            ImageButton ivButtonTo = rootView.findViewById(id);
            if (ivButtonTo == null) {
                break missingId;
            }

            id = R.id.layoutSearch;
            LinearLayout layoutSearch = rootView.findViewById(id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvWord;
            RecyclerView rvWord = rootView.findViewById(id);
            if (rvWord == null) {
                break missingId;
            }

            id = R.id.sv;
            SearchView sv = rootView.findViewById(id);
            if (sv == null) {
                break missingId;
            }

            id = R.id.top_banner;
            RelativeLayout topBanner = rootView.findViewById(id);
            if (topBanner == null) {
                break missingId;
            }

            // Looked up as a plain View and bound separately; if ViewDetailBinding.bind finds one
            // of its children absent, its exception propagates from here naming that inner ID
            // instead.
            id = R.id.viewDetail;
            View viewDetail = rootView.findViewById(id);
            if (viewDetail == null) {
                break missingId;
            }
            ViewDetailBinding binding_viewDetail = ViewDetailBinding.bind(viewDetail);

            return new ActivityMainBinding((RelativeLayout) rootView, adLayout, btnFav, buttonSwap,
                    header, ivButtonFrom, ivButtonTo, layoutSearch, progressBar, rvWord, sv,
                    topBanner, binding_viewDetail);
        }
        // Reached only through a break; the numeric ID is turned into its resource name so the
        // message names the view, e.g. a missing rvWord is reported by the name of R.id.rvWord
        // rather than its integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
