/*
 * An AddMemberSpec value carrying a category list whose element type is unchecked.
 */
package com.sybelix.common.ui.activities.addMember

data class ShowCategoryListDialog(val categoryList: List<*>) : AddMemberSpec()
