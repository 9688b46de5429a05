// Stand-in for the old support-library ViewPager (android.support.v4.view), which clashes with
// AndroidX: the AndroidX ViewPager under the old name, so that its nested types (such as
// OnPageChangeListener) resolve through it.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
