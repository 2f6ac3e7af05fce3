/*
 * Checks that UserMapper.toUserModels turns each network user into a Users record with the same
 * five values, keeping list order.
 */
package app.mapper3

import com.sybelix.listing.datasource.network.models.users.UsersNetworkEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import users.Users

class UserMapperTest {
    @Test
    fun copiesTheFiveFieldsInInputOrder() {
        // The second entry has a null id, which must come through as null rather than a default.
        val result = UserMapper.toUserModels(
            listOf(
                UsersNetworkEntity(7, "Asha", "asha@example.com", "female", "active"),
                UsersNetworkEntity(null, "Ravi", "ravi@example.com", "male", "inactive")
            )
        )
        assertEquals(
            listOf(
                Users(7, "Asha", "asha@example.com", "female", "active"),
                Users(null, "Ravi", "ravi@example.com", "male", "inactive")
            ),
            result
        )
    }
}
