/*
 * Holds the inflated fragment_first root and its next_button. inflate looks the button up once, so
 * callers need no findViewById.
 */
package id.lanmevel.dkiqrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import id.lanmevel.dkiqrcode.R;

/**
 * The view binding of fragment_first, written by hand.
 */
public final class FragmentFirstBinding {
    private final View rootView;
    public final Button nextButton;

    private FragmentFirstBinding(View rootView, Button nextButton) {
        this.rootView = rootView;
        this.nextButton = nextButton;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static FragmentFirstBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_first, parent, attachToParent);
        // The cast fails if next_button is not a Button. A missing id leaves nextButton null
        // rather than raising an error.
        return new FragmentFirstBinding(root, (Button) root.findViewById(R.id.next_button));
    }
}
