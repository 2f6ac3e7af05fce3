/*
 * Empty marker type that the messages fragment casts its Hilt component to.
 */
package com.sybelix.listing.ui.messages;

public interface MessagesFragmentComponent {
}
