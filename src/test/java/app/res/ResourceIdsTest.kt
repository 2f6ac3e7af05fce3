/*
 * Looks up ids held in StringIds and DrawableRes in the app's resource table by type and entry
 * name, and compares one against the generated R id.
 */
package app.res

import app.resources4.StringIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The numbers that the code's id classes hold name the same resources in the linked app. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    /**
     * The application's Resources map each id back to its type and entry name.
     */
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun heldIdsResolveToTheirNamedResources() {
        assertEquals("search_menu_title", resources.getResourceEntryName(StringIds.search_menu_title))
        // Besides the name, the held id must give the same text as the R field.
        assertEquals(resources.getString(com.project.sybelix.R.string.search_menu_title), resources.getString(StringIds.search_menu_title))
        assertEquals("drawable", resources.getResourceTypeName(DrawableRes.abc_ab_share_pack_mtrl_alpha))
        assertEquals("abc_ab_share_pack_mtrl_alpha", resources.getResourceEntryName(DrawableRes.abc_ab_share_pack_mtrl_alpha))
    }
}
