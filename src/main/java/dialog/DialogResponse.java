package dialog;

import com.xiaomi.ai.api.common.Instruction;

import kotlin.Pair;

/**
 * The reply of one dialog as it streams in: the text shown so far, the text spoken, the last
 * streamed message and the flags the instruction processor sets on it.
 */
public class DialogResponse {
    public final String dialogId;
    /** The text shown and the dialog it belongs to. */
    public Pair<String, String> displayTextPair;
    public final StringBuilder textBuffer = new StringBuilder();
    public final StringBuilder speechBuffer = new StringBuilder();
    public final StringBuilder textBuilder = new StringBuilder();
    /** The streamed content (markdown chunks) gathered so far. */
    public final StringBuilder buffer = new StringBuilder();
    public final StringBuilder displayText = new StringBuilder();
    public Object streamCard;
    /** The last streamed message instruction. */
    public Instruction<?> message;
    public boolean isFinished;
    public boolean isInterrupted;

    public DialogResponse(String dialogId) {
        this.dialogId = dialogId;
    }

    public StringBuilder textBuffer() {
        return textBuffer;
    }

    public StringBuilder contentBuilder() {
        return buffer;
    }

    public String extra() {
        return dialogId;
    }

    public String extraData() {
        return dialogId;
    }

    public void updateInstruction(Instruction<?> instruction) {
        message = instruction;
    }

    /**
     * Shows the given text as this dialog's reply; the second element names the dialog.
     */
    public void update(Pair<? extends CharSequence, String> content) {
        String text = content.getFirst().toString();
        displayText.setLength(0);
        displayText.append(text);
        displayTextPair = new Pair<>(text, content.getSecond());
    }

    public void updateContent(Pair<? extends CharSequence, String> content) {
        update(content);
    }
}
