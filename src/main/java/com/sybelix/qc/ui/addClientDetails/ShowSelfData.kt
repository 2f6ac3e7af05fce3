/*
 * State that carries one ClientListModel in its default field.
 */
package com.sybelix.qc.ui.addClientDetails

import client.ClientListModel

data class ShowSelfData(val default: ClientListModel) : ClientDetailsState()
