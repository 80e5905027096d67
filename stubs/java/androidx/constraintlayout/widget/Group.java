// Stand-in for ConstraintLayout's Group: it shows and hides the views it names.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The views are named by id in app:constraint_referenced_ids, comma separated, beside the group. */
public class Group extends View {
    private final String referencedIds;

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        referencedIds = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "constraint_referenced_ids");
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        View parent = (View) getParent();
        // A missing id list, or a name that matches no view in the parent, throws here;
        // ConstraintLayout's Group skips ids it cannot resolve.
        for (String name : referencedIds.split(",")) {
            int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
            parent.findViewById(id).setVisibility(visibility);
        }
    }
}
