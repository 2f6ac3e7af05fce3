/*
 * Carries the single ID number sent in a lookup request.
 */
package soltatec

data class SoltaTecRequest(val idNumber:String)
