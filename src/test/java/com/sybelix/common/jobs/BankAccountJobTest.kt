/*
 * Takes a signed-in business owner through the bank account screens: the list opened from the
 * profile with Green Farms chosen, the add form with its IFSC lookup and confirmation dialogs, and
 * the list again after back. Each stored effect is checked in the bankAccounts table of
 * StandIn.backend, down to the delete.
 */
package com.sybelix.common.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.R
import com.sybelix.common.ui.activities.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Bank accounts of the chosen business: an IFSC searched, an account added, listed and deleted. */
@RunWith(RobolectricTestRunner::class)
class BankAccountJobTest {

    @Test
    fun anAccountIsAddedWithTheSearchedBranchListedAndDeleted() {
        val owner = signInOwner()
        val list = fromProfile(com.project.sybelix.R.id.btn_bank_accounts, "Green Farms")
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.add_new_bank_account).visibility)
        list.findViewById<View>(R.id.add_new_bank_account).performClick()
        val add = next()

        add.findViewById<EditText>(R.id.zip_input).setText("XXXX0000001")
        add.findViewById<View>(R.id.avatar).performClick()
        // A refused IFSC is reported only by the enter_valid_ifsc toast, and the same form is
        // reused for the next lookup.
        await { ShadowToast.showedToast(add.getString(R.string.enter_valid_ifsc)) }
        add.findViewById<EditText>(R.id.zip_input).setText("HDFC0000240")
        add.findViewById<View>(R.id.avatar).performClick()
        // A found IFSC opens a dialog with the branch name; confirming it fills phone_input with
        // the bank name.
        assertEquals("Pune Camp", inDialog<TextView>(R.id.textview_ifsc_branch_name).text.toString())
        inDialog<View>(R.id.dialogButtonOk).performClick()
        assertEquals("HDFC Bank", add.findViewById<EditText>(R.id.phone_input).text.toString())

        add.findViewById<EditText>(R.id.state_input).setText("Ravi Kumar")
        add.findViewById<EditText>(R.id.name_input).setText("50100012345678")
        add.findViewById<EditText>(R.id.email_input).setText("50100012345678")
        add.findViewById<View>(R.id.button).performClick()
        // Two dialogs follow in turn. Only after the second one's button is the add screen
        // finishing and the account stored.
        inDialog<View>(R.id.btn_yes).performClick()
        inDialog<View>(R.id.btn_verify_bank_account).performClick()
        assertTrue(add.isFinishing)
        val stored = StandIn.backend.store.where("bankAccounts") { it.get("userId").asString == owner.get("_id").asString }.single()
        // A newly added account is stored with status pending.
        assertEquals(listOf("Ravi Kumar", "HDFC Bank", "pending"), listOf("accountHolderName", "bankName", "status").map { stored.get(it).asString })

        // back pauses and resumes the list screen, and the new row is awaited because it shows
        // only after that.
        list.back()
        val rows = list.findViewById<RecyclerView>(R.id.bank_account_rv)
        await { rows.childCount == 1 }
        assertEquals("HDFC Bank", rows.getChildAt(0).findViewById<TextView>(R.id.bank_account_tv).text.toString())
        rows.getChildAt(0).findViewById<View>(R.id.btn_delete).performClick()
        // In the delete dialog, btn_camera carries Cancel and btn_gallery carries Delete, which is
        // checked before the click.
        val delete = inDialog<TextView>(R.id.btn_gallery)
        assertEquals(listOf("Cancel", "Delete"), listOf(inDialog<TextView>(R.id.btn_camera), delete).map { it.text.toString() })
        delete.performClick()
        await { rows.childCount == 0 }
        assertEquals(0, rows.childCount)
        // Deleting removes the row on screen and the stored record by its _id.
        assertEquals(null, StandIn.backend.store.find("bankAccounts", stored.get("_id").asString))
    }
}
