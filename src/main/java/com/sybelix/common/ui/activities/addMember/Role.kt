/*
 * Member roles; each label is the display text matched against the selected role to find the enum
 * name, e.g. "Trading Manager" gives TradingManager.
 */
package com.sybelix.common.ui.activities.addMember

enum class Role(val label:String) {
    QcManager(label = "Qc Manager"),
    QcAnalyst(label = "Qc Analyst"),
    TradingManager(label = "Trading Manager"),
    Trader(label = "Trader"),
    Agent(label = "Agent"),
    ListingManager(label = "Listing Manager"),
    SlcmQcApprover(label = "Slcm Qc Approver"),
    SlcmQcViewer(label = "Slcm Qc Viewer"),
    OperationManager(label = "Operation Manager")
}
