/*
 * Main UI event that carries whether the current user is a business user, with equality based on
 * that value.
 */
package com.sybelix.trading.ui.main;

public final class SetBusinessSwitchView extends MainUiEvent {
   public final boolean isBusinessUser;

   public SetBusinessSwitchView(boolean isBusinessUser) {
      this.isBusinessUser = isBusinessUser;
   }

   @Override
   public final String toString() {
      return "SetBusinessSwitchView(isBusinessUser=" + this.isBusinessUser + ')';
   }

   @Override
   public final int hashCode() {
      // Hashes true to 1 and false to 0, matching equals, which compares only this flag.
      return this.isBusinessUser ? 1 : 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetBusinessSwitchView)) {
         return false;
      } else {
         // Two instances with the same flag are equal, for example two built with true.
         return this.isBusinessUser == ((SetBusinessSwitchView) other).isBusinessUser;
      }
   }
}
