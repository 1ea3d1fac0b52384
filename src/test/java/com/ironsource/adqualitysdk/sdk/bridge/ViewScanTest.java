/*
 * Each test builds a small view tree as an Activity's content, runs a ViewScanner through the scan
 * helper, and compares the delivered list with the expected order. The helper idles the worker
 * looper, where the scan runs, before the main looper, where the listener is called, so delivered
 * is complete when the assertions run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * ViewScanner's scan: runs on the worker, keeps views of the type under the root (nested ones
 * too) minus excluded classes, adds a matching root last and delivers on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewScanTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Collects every list passed to onViewsFound; it is compared whole, so both content and order
     * matter.
     */
    private final List<View> delivered = new ArrayList<>();

    private void scan(Class<? extends View> type, ViewScanner.ScanConfig config, View root) {
        new ViewScanner(type, config, new ViewScanner.ScanListener() {
            @Override
            public void onViewsFound(List<View> views) {
                delivered.addAll(views);
            }
        }).scan(activity, root);
        shadowOf(ThreadHelper.getWorkerHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void findsViewsOfATypeUnderTheRootWithoutExcludedClasses() {
        LinearLayout root = new LinearLayout(activity);
        TextView label = new TextView(activity);
        CheckBox box = new CheckBox(activity);
        FrameLayout frame = new FrameLayout(activity);
        TextView nested = new TextView(activity);
        frame.addView(nested);
        root.addView(label);
        root.addView(box);
        root.addView(frame);
        activity.setContentView(root);

        // The last argument excludes CheckBox by class name; CheckBox is a TextView subclass, so
        // without it box would be found too.
        scan(TextView.class, new ViewScanner.ScanConfig(true, null, null,
                Collections.singletonList(CheckBox.class.getName())), root);

        // Expected order is label, then nested from inside frame: box is excluded and frame is no
        // TextView.
        assertEquals(Arrays.<View>asList(label, nested), delivered);
    }

    @Test
    public void matchingRootComesAfterItsDescendants() {
        LinearLayout root = new LinearLayout(activity);
        LinearLayout inner = new LinearLayout(activity);
        root.addView(inner);
        activity.setContentView(root);

        scan(LinearLayout.class, new ViewScanner.ScanConfig(true, null, null, null), root);

        // inner is found first and the root, itself a LinearLayout, is appended after it.
        assertEquals(Arrays.<View>asList(inner, root), delivered);
    }
}
