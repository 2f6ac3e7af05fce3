/*
 * Defines the Agri Posts navigation entry as a static constant. Its route and label are fixed when
 * the class loads.
 */
package com.sybelix.doctor.ui.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ChatKt;

public final class AgriPostsNavItem extends NavItem
{
    /**
     * Created once in the static block. The public constructor can still build other instances
     * with different values.
     */
    public static final AgriPostsNavItem AGRI_POSTS;

    static {
        AgriPostsNavItem agriPostsNavItem;
        ChatKt.getChat(Icons.Rounded.INSTANCE);
        agriPostsNavItem = new AgriPostsNavItem("AgriPosts", "Agri Posts");
        AGRI_POSTS = agriPostsNavItem;
    }

    public AgriPostsNavItem(String route, String label) {
        super(route, label);
    }
}
