/*
 * Closes the search-photo screen when the view it is attached to, here the back icon, is clicked.
 */
package com.dalberix.dxw.search;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SearchPhotoActivity activity;

    BackClickListener(SearchPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
