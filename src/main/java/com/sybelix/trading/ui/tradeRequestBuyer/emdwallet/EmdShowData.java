/*
 * Immutable EMD wallet state holding four double amounts and an int marketEmd, with field-by-field
 * equals, hashCode and toString.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.emdwallet;

public final class EmdShowData extends EmdWalletState {
    public final double amountPaid;
    public final double amountToPay;
    public final double cashWallet;
    public final double emdRequired;
    public final int marketEmd;

    public EmdShowData(double emdRequired, double amountPaid, double cashWallet, double amountToPay, int marketEmd) {
        this.emdRequired = emdRequired;
        this.amountPaid = amountPaid;
        this.cashWallet = cashWallet;
        this.amountToPay = amountToPay;
        this.marketEmd = marketEmd;
    }

    public int hashCode() {
        // Folds each field as result = (hash(field) + result) * 31 in declaration order, with
        // marketEmd added last and not multiplied; with all amounts 0.0 and marketEmd 5, the
        // result is 5.
        int result = Double.hashCode(this.emdRequired) * 31;
        result = (Double.hashCode(this.amountPaid) + result) * 31;
        result = (Double.hashCode(this.cashWallet) + result) * 31;
        result = (Double.hashCode(this.amountToPay) + result) * 31;
        return Integer.hashCode(this.marketEmd) + result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ShowData(EMDRequried=");
        builder.append(this.emdRequired);
        builder.append(", amountPaid=");
        builder.append(this.amountPaid);
        builder.append(", cashWallet=");
        builder.append(this.cashWallet);
        builder.append(", amountToPay=");
        builder.append(this.amountToPay);
        builder.append(", marketEMD=");
        return builder.append(this.marketEmd).append(')').toString();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmdShowData)) {
            return false;
        }
        EmdShowData emdShowData = (EmdShowData) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // bit-based Double.hashCode so that equal objects hash alike.
        return Double.compare(this.emdRequired, emdShowData.emdRequired) == 0 && Double.compare(this.amountPaid, emdShowData.amountPaid) == 0 && Double.compare(this.cashWallet, emdShowData.cashWallet) == 0 && Double.compare(this.amountToPay, emdShowData.amountToPay) == 0 && this.marketEmd == emdShowData.marketEmd;
    }
}
