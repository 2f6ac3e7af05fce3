package callbacks;

/** Marks a row data binding that holds one item and the listener its clicks go to. */
public interface ItemBindingHost {
}
