// Stand-in for the design library's TextInputLayout: a vertical frame around the input whose
// error text, once set and enabled, shows in red under the field.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatec.myhospopd.R;

public class TextInputLayout extends LinearLayout {
    private TextView errorView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setError(CharSequence error) {
        // Stays hidden until setErrorEnabled, unlike the library's setError.
        errorView().setText(error);
    }

    public void setErrorEnabled(boolean enabled) {
        errorView().setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private TextView errorView() {
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setTextColor(getResources().getColor(R.color.colorError));
            errorView.setVisibility(View.GONE);
            addView(errorView);
        }
        return errorView;
    }
}
