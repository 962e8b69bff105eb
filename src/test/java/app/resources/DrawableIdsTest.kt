/*
 * Checks by reflection that three named static int fields of DrawableIds hold the listed values;
 * getInt(null) works because each field is static.
 */
package app.resources

import org.junit.Assert.assertEquals
import org.junit.Test

class DrawableIdsTest {
    @Test
    fun idsReadByNameKeepTheirValues() {
        val id = { name: String -> DrawableIds::class.java.getField(name).getInt(null) }
        assertEquals(2131230760, id("abc_ab_share_pack_mtrl_alpha"))
        assertEquals(2131231062, id("notify_panel_notification_icon_bg"))
        assertEquals(2131231085, id("tooltip_frame_light"))
    }
}
