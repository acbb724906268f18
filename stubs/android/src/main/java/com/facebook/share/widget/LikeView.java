// Stand-in for the Facebook LikeView (the real view needs Facebook's services and resources): a
// plain button with the word "Like" that does nothing more.
package com.facebook.share.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

public class LikeView extends FrameLayout {

    public enum ObjectType {
        DEFAULT
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button like = new Button(context);
        like.setText("Like");
        addView(like);
    }

    public void setFragment(Fragment fragment) {
    }

    public void setObjectIdAndType(String objectId, ObjectType objectType) {
    }
}
