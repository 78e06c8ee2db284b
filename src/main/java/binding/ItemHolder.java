/*
 * A view binding for item_holder. It looks up the play button and the chronometer once, in the
 * constructor, and exposes them as fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentanex.social.yehi.R;

/** View binding of {@code item_holder}: the saved voice's play button and its time. */
public final class ItemHolder implements ViewBinding {
    private final View rootView;
    public final ImageView playButton;
    public final Chronometer player;

    private ItemHolder(View rootView) {
        this.rootView = rootView;
        playButton = rootView.findViewById(R.id.play_button);
        player = rootView.findViewById(R.id.player);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding the root by hand gives the same root either
        // way. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_holder, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemHolder(root);
    }
}
