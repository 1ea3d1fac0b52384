/*
 * Builds a column holding two CheckBoxes around an empty FrameLayout, sets it as the activity's
 * content, and checks that collectViews finds both from the activity and that findFirstInActivity
 * returns the first one in layout order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void collectsViewsOfATypeUnderTheContentRoot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout column = new LinearLayout(activity);
        CheckBox first = new CheckBox(activity);
        CheckBox second = new CheckBox(activity);
        column.addView(first);
        column.addView(new FrameLayout(activity));
        column.addView(second);
        activity.setContentView(column);

        List<CheckBox> found = new ArrayList<>();
        // Matches are added to the list passed in, so found must exist beforehand.
        ViewUtils.collectViews(activity, CheckBox.class, false, null, null, found);

        assertEquals(2, found.size());
        // Of the two matches, the one added to column first is returned.
        assertSame(first, ViewUtils.findFirstInActivity(activity, CheckBox.class, -1, null, null));
    }
}
