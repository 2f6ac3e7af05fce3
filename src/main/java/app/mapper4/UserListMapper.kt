/*
 * Turns a list of network user records into app Users, copying id, name, email, gender and status
 * for each one in order. An empty input gives an empty list.
 */
package app.mapper4

import com.sybelix.listing.datasource.network.models.users.UsersNetworkEntity
import app.user.model.Users

class UserListMapper {
    companion object {
        @JvmStatic
        fun mapUsers(
            entities: List<UsersNetworkEntity>
        ): ArrayList<Users> {
            return entities.map {
                Users(
                    id = it.id,
                    name = it.name,
                    email = it.email,
                    gender = it.gender,
                    status = it.status
                )
            } as ArrayList<Users>
        }
    }
}
