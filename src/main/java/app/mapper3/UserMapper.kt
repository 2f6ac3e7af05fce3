/*
 * Copies id, name, email, gender and status from each network user entity into a new Users
 * instance. The results come back in input order as a mutable ArrayList.
 */
package app.mapper3

import com.sybelix.listing.datasource.network.models.users.UsersNetworkEntity
import users.Users

/**
 * Maps network user entities to domain models.
 */
object UserMapper  {

    fun  toUserModels(entities: List<UsersNetworkEntity>): ArrayList<Users> =
      entities.map { network ->
           Users().also {
               it.id =  network.id
               it.name = network.name
               it.email = network.email
               it.gender = network.gender
               it.status = network.status

           }
        }.toCollection(ArrayList())


}
