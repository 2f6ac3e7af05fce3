/*
 * Holds its own copy of the same table: IMAGE, VIDEO, FILE and NA map to 1, 2, 3 and 4 by ordinal.
 * Any constant not listed, or missing at run time, keeps the default 0, which matches no case.
 */
package com.sybelix.chatbot.ui.chat;

/**
 * Second switch table mapping {@link AttachmentType} constants to case numbers.
 */
public abstract class ChatAttachmentSwitchMapAlt {
    public static final int[] $SwitchMap$com$sybelix$chatbot$ui$chat$AttachmentType;

    static {
        int[] is = new int[AttachmentType.values().length];
        try {
            is[AttachmentType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.FILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AttachmentType.NA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sybelix$chatbot$ui$chat$AttachmentType = is;
    }
}
