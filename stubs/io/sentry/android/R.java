// Stand-in for the minified build's merged R class that the code names io.sentry.android.R: the id
// it reads is lifecycle-viewmodel's view-tree tag, under the value aapt gave it.
package io.sentry.android;

public final class R {
    public static final class id {
        public static final int view_tree_view_model_store_owner =
            androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner;
    }
}
