package com.jd.lib.developermode.databinding;

import android.app.Activity;

/**
 * The data-binding screen, opened by the bundle_dev_go_data_binding key. It has no content yet.
 */
public class DataBindingHomeActivity extends Activity {
}
