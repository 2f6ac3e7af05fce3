/*
 * Defines the My Posts navigation entry as a static constant. Its route and label are fixed when
 * the class loads.
 */
package com.sybelix.doctor.ui.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.PersonOutlineKt;

public final class MyPostsNavItem extends NavItem
{
    /**
     * Created once in the static block. The public constructor can still build other instances
     * with different values.
     */
    public static final MyPostsNavItem MY_POSTS;

    static {
        MyPostsNavItem myPostsNavItem;
        PersonOutlineKt.getPersonOutline(Icons.Rounded.INSTANCE);
        myPostsNavItem = new MyPostsNavItem("MyPosts", "My Posts");
        MY_POSTS = myPostsNavItem;
    }

    public MyPostsNavItem(String route, String label) {
        super(route, label);
    }
}
