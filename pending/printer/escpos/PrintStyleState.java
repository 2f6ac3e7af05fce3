/*
 * Keeps the printer settings together with one style stack per attribute, each stored as an array
 * of byte arrays. The stacks are never changed in place: every push builds a new array through the
 * static helpers and puts it in the field, so the top is always the last element.
 */
package printer.escpos;

import device.PrinterSettings;

/** Stacks of printer style commands; each push appends a command and each peek returns the latest one */
public final class PrintStyleState {
    public static final String[] ALIGNMENTS = new String[]{"L", "C", "R"};
    public static final String[] STYLE_TAGS = new String[]{"font", "b", "u"};
    /**
     * A single static slot shared by every instance, not a per-object value.
     */
    public static String currentTag;

    public PrinterSettings state;
    public byte[][] alignStack;
    public byte[][] fontStack;
    public byte[][] boldStack;
    public byte[][] sizeStack;
    public byte[][] underlineStack;
    public byte[][] italicStack;

    /**
     * Returns the same array when it is empty; otherwise returns a new, shorter copy and leaves
     * the input array unchanged.
     */
    public static byte[][] withoutLast(byte[][] stack) {
        if (stack.length == 0) {
            return stack;
        }

        byte[][] newStack = new byte[stack.length - 1][];
        System.arraycopy(stack, 0, newStack, 0, stack.length - 1);
        return newStack;
    }

    /**
     * Copies only the element references, so the inner byte arrays are shared between the old and
     * new stacks.
     */
    public static byte[][] withAppended(byte[][] stack, byte[] newValue) {
        byte[][] newStack = new byte[stack.length + 1][];
        System.arraycopy(stack, 0, newStack, 0, stack.length);
        newStack[stack.length] = newValue;
        return newStack;
    }

    // Pushes
    public final void pushAlign(byte[] value) { this.alignStack = withAppended(this.alignStack, value); }
    /**
     * A push or peek on a stack field that is still null throws NullPointerException, so each
     * stack must be assigned before use.
     */
    public final void pushFont(byte[] value) { this.fontStack = withAppended(this.fontStack, value); }
    public final void pushBold(byte[] value) { this.boldStack = withAppended(this.boldStack, value); }
    public final void pushSize(byte[] value) { this.sizeStack = withAppended(this.sizeStack, value); }
    public final void pushUnderline(byte[] value) { this.underlineStack = withAppended(this.underlineStack, value); }

    // Peeks
    public final byte[] peekAlign() { return alignStack[this.alignStack.length - 1]; }
    /**
     * A peek on an empty stack throws ArrayIndexOutOfBoundsException.
     */
    public final byte[] peekFont() { return fontStack[this.fontStack.length - 1]; }
    public final byte[] peekBold() { return boldStack[this.boldStack.length - 1]; }
    public final byte[] peekUnderline() { return underlineStack[this.underlineStack.length - 1]; }

}
