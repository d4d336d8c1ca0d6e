/*
 * Binds the view_detail layout: five image buttons, a progress bar, a scroll view, four layout
 * sections and five text views. It is used standalone through inflate and also nested, since
 * ActivityMainBinding.bind passes its viewDetail view here, so this bind must succeed against that
 * subtree too. bind resolves all sixteen children by ID in field order and either returns an
 * instance with every reference set or throws a NullPointerException naming the first one not
 * found.
 */
package cn.calrolix.dictlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calrolix.dictlib.R;

public final class ViewDetailBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the view it receives to RelativeLayout, so a root of another
     * type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnCopy;

    @NonNull
    public final ImageButton btnShare;

    @NonNull
    public final ImageButton btnSound;

    @NonNull
    public final ImageButton btnSoundTo;

    @NonNull
    public final ImageButton btnTrans;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final RelativeLayout layoutLangFrom;

    @NonNull
    public final RelativeLayout layoutLangTo;

    @NonNull
    public final LinearLayout layoutOnlineTranslate;

    @NonNull
    public final ProgressBar progressSound;

    @NonNull
    public final ScrollView svContainer;

    @NonNull
    public final TextView tvLangFrom;

    @NonNull
    public final TextView tvLangTo;

    @NonNull
    public final TextView tvResultMore;

    @NonNull
    public final TextView tvSynonym;

    @NonNull
    public final TextView tvTrans;

    /**
     * Private; bind is the only caller, passing all sixteen child references after checking each
     * for null.
     */
    private ViewDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnCopy,
            @NonNull ImageButton btnShare, @NonNull ImageButton btnSound,
            @NonNull ImageButton btnSoundTo, @NonNull ImageButton btnTrans,
            @NonNull LinearLayout layoutContainer, @NonNull RelativeLayout layoutLangFrom,
            @NonNull RelativeLayout layoutLangTo, @NonNull LinearLayout layoutOnlineTranslate,
            @NonNull ProgressBar progressSound, @NonNull ScrollView svContainer,
            @NonNull TextView tvLangFrom, @NonNull TextView tvLangTo,
            @NonNull TextView tvResultMore, @NonNull TextView tvSynonym, @NonNull TextView tvTrans) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnShare = btnShare;
        this.btnSound = btnSound;
        this.btnSoundTo = btnSoundTo;
        this.btnTrans = btnTrans;
        this.layoutContainer = layoutContainer;
        this.layoutLangFrom = layoutLangFrom;
        this.layoutLangTo = layoutLangTo;
        this.layoutOnlineTranslate = layoutOnlineTranslate;
        this.progressSound = progressSound;
        this.svContainer = svContainer;
        this.tvLangFrom = tvLangFrom;
        this.tvLangTo = tvLangTo;
        this.tvResultMore = tvResultMore;
        this.tvSynonym = tvSynonym;
        this.tvTrans = tvTrans;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root itself rather than the parent;
        // a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.view_detail, parent, false);
        // A true attachToParent with a null parent makes parent.addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDetailBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // The sixteen IDs are checked in field order and the first absent one ends the search, so
        // a layout lacking both btnShare and tvTrans is reported only for btnShare.
        missingId: {
            id = R.id.btnCopy;
            ImageButton btnCopy = rootView.findViewById(id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btnShare;
            ImageButton btnShare = rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnSound;
            ImageButton btnSound = rootView.findViewById(id);
            if (btnSound == null) {
                break missingId;
            }

            id = R.id.btnSoundTo;
            ImageButton btnSoundTo = rootView.findViewById(id);
            if (btnSoundTo == null) {
                break missingId;
            }

            id = R.id.btnTrans;
            ImageButton btnTrans = rootView.findViewById(id);
            if (btnTrans == null) {
                break missingId;
            }

            id = R.id.layoutContainer;
            LinearLayout layoutContainer = rootView.findViewById(id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.layoutLangFrom;
            RelativeLayout layoutLangFrom = rootView.findViewById(id);
            if (layoutLangFrom == null) {
                break missingId;
            }

            id = R.id.layoutLangTo;
            RelativeLayout layoutLangTo = rootView.findViewById(id);
            if (layoutLangTo == null) {
                break missingId;
            }

            id = R.id.layoutOnlineTranslate;
            LinearLayout layoutOnlineTranslate = rootView.findViewById(id);
            if (layoutOnlineTranslate == null) {
                break missingId;
            }

            id = R.id.progressSound;
            ProgressBar progressSound = rootView.findViewById(id);
            if (progressSound == null) {
                break missingId;
            }

            id = R.id.svContainer;
            ScrollView svContainer = rootView.findViewById(id);
            if (svContainer == null) {
                break missingId;
            }

            // Lookups search only the subtree under rootView, so when bound from
            // ActivityMainBinding these IDs resolve inside the detail panel, not elsewhere in the
            // activity layout.
            id = R.id.tvLangFrom;
            TextView tvLangFrom = rootView.findViewById(id);
            if (tvLangFrom == null) {
                break missingId;
            }

            id = R.id.tvLangTo;
            TextView tvLangTo = rootView.findViewById(id);
            if (tvLangTo == null) {
                break missingId;
            }

            id = R.id.tvResultMore;
            TextView tvResultMore = rootView.findViewById(id);
            if (tvResultMore == null) {
                break missingId;
            }

            id = R.id.tvSynonym;
            TextView tvSynonym = rootView.findViewById(id);
            if (tvSynonym == null) {
                break missingId;
            }

            id = R.id.tvTrans;
            TextView tvTrans = rootView.findViewById(id);
            if (tvTrans == null) {
                break missingId;
            }

            // Every argument is non-null here; the root cast still throws ClassCastException if
            // the root is not a RelativeLayout, even after all lookups succeeded.
            return new ViewDetailBinding((RelativeLayout) rootView, btnCopy, btnShare, btnSound,
                    btnSoundTo, btnTrans, layoutContainer, layoutLangFrom, layoutLangTo,
                    layoutOnlineTranslate, progressSound, svContainer, tvLangFrom, tvLangTo,
                    tvResultMore, tvSynonym, tvTrans);
        }
        // Reached only through a break; id holds the first ID not found and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
