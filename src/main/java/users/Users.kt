/*
 * Mutable user record; every field defaults to null, so an instance can be built empty and filled
 * in later.
 */
package users

data class Users(

    var id:Int? = null,
    var name:String? = null,
    var email: String? = null,
    var gender:String? = null,
    var status:String? = null

)
