// Stand-in for html-textview (org.sufficientlysecure:html-textview), not served by any registry: told about a tapped link.
package org.sufficientlysecure.htmltextview;

import android.view.View;

public interface OnClickATagListener {
    void onClick(View widget, String href);
}
