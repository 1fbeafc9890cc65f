// Stand-in for the vendor UI library's edit action mode: sets the text or icon of one of its two buttons.
package miuix.view;

public interface EditActionMode {
    /** Sets button android.R.id.button1 or button2 to a text, or to a drawable when drawableId is not 0. */
    void setButton(int buttonId, CharSequence text, int drawableId);
}
