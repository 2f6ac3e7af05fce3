/*
 * Declares an empty repository class with no constructor parameters or members.
 */
package com.project.sybelix.business.repository

class DemoRepository
