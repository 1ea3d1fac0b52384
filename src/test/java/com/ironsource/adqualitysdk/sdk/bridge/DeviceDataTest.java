package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeviceDataTest {

    @Test
    @Config(qualifiers = "fr-rFR")
    public void collectorReadsAppAndDeviceDataFromItsContext() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DeviceInfoCollector collector = new DeviceInfoCollector(context, null);
        JSONObject json = new JSONObject();

        EnvironmentInfo.putFields(context, json);
        DeviceInfoUtils.putDeviceFields(context, json);
        DeviceInfoUtils.putContextFields(context, json);

        assertEquals("fr", EnvironmentInfo.getValue());
        assertEquals(context.getResources().getDisplayMetrics().widthPixels, json.getInt("screenWidth"));
        assertEquals(context.getPackageName(), json.getString("package"));
        assertTrue(json.has("timezone"));
        // The first key of the device JSON is a blanked string whose charset name is blanked too.
        assertThrows(UnsupportedEncodingException.class, () -> collector.buildDeviceJson(null, true, true, true));
    }
}
