/*
 * Starts each bank account screen through startScreen and checks the result. The list, opened as
 * if from the profile, must show the my_bank_accounts string as its action bar title. The add form
 * and the IFSC search must not be finishing.
 */
package com.sybelix.common.ui.activities.bankAccount

import app.res2.StringResources
import com.sybelix.common.ui.activities.bankAccount.bankaccountlist.BankAccountListActivity
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bank account screens: the list, the add form and the IFSC search. */
@RunWith(RobolectricTestRunner::class)
class BankAccountScreensTest {

    @Test
    fun bankAccountListStartsUnderItsTitle() {
        val list = startScreen(BankAccountListActivity::class.java) { putExtra("is_from_profile", true) }
        assertEquals(list.getString(StringResources.my_bank_accounts), list.supportActionBar!!.title)
    }

    @Test
    fun addBankAccountStartsWithoutAnAccountToEdit() {
        // No extra is passed, so there is no account for the form to edit.
        assertFalse(startScreen(AddBankAccountActivity::class.java).isFinishing)
    }

    @Test
    fun ifscSearchStarts() {
        assertFalse(startScreen(SearchIfscActivity::class.java).isFinishing)
    }
}
