// Stand-in for the Facebook LikeView (the real view needs Facebook's services and resources): an
// empty FrameLayout.
package com.facebook.share.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LikeView extends FrameLayout {

    public enum ObjectType {
        DEFAULT
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(Fragment fragment) {
    }

    public void setObjectIdAndType(String objectId, ObjectType objectType) {
    }
}
